// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.fim;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface FimPackage extends EPackage {
    String eNAME = "fim";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/fim";

    String eNS_PREFIX = "fim";

    FimPackage eINSTANCE = (FimPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
