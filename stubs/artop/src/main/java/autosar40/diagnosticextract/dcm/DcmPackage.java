// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DcmPackage extends EPackage {
    String eNAME = "dcm";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm";

    String eNS_PREFIX = "dcm";

    DcmPackage eINSTANCE = (DcmPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticAccessPermission();

    EClass getDiagnosticSecurityLevel();

    EAttribute getDiagnosticSecurityLevel_AccessDataRecordSize();

    EClass getDiagnosticSession();

    EAttribute getDiagnosticSession_P2ServerMax();

    EAttribute getDiagnosticSession_P2StarServerMax();

    interface Literals {
        EClass DIAGNOSTIC_ACCESS_PERMISSION = eINSTANCE.getDiagnosticAccessPermission();
        EClass DIAGNOSTIC_SECURITY_LEVEL = eINSTANCE.getDiagnosticSecurityLevel();
        EAttribute DIAGNOSTIC_SECURITY_LEVEL__ACCESS_DATA_RECORD_SIZE = eINSTANCE.getDiagnosticSecurityLevel_AccessDataRecordSize();
        EClass DIAGNOSTIC_SESSION = eINSTANCE.getDiagnosticSession();
        EAttribute DIAGNOSTIC_SESSION__P2_SERVER_MAX = eINSTANCE.getDiagnosticSession_P2ServerMax();
        EAttribute DIAGNOSTIC_SESSION__P2_STAR_SERVER_MAX = eINSTANCE.getDiagnosticSession_P2StarServerMax();
    }
}
