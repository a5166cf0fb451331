// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface CppimplementationdatatypePackage extends EPackage {
    String eNAME = "cppimplementationdatatype";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/cppimplementationdatatype";

    String eNS_PREFIX = "cppimplementationdatatype";

    CppimplementationdatatypePackage eINSTANCE = (CppimplementationdatatypePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
