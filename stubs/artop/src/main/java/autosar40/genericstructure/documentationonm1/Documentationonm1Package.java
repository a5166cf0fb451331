// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.documentationonm1;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface Documentationonm1Package extends EPackage {
    String eNAME = "documentationonm1";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/gs/dom";

    String eNS_PREFIX = "documentationonm1";

    Documentationonm1Package eINSTANCE = (Documentationonm1Package) MetaModel.pkg(eNS_URI);

    EClass getDocumentation();

    interface Literals {
        EClass DOCUMENTATION = eINSTANCE.getDocumentation();
    }
}
