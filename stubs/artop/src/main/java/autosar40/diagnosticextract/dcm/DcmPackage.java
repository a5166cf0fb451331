// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DcmPackage extends EPackage {
    String eNAME = "dcm";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm";

    String eNS_PREFIX = "dcm";

    DcmPackage eINSTANCE = (DcmPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
