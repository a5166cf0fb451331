// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface SecurityaccessPackage extends EPackage {
    String eNAME = "securityaccess";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/securityaccess";

    String eNS_PREFIX = "securityaccess";

    SecurityaccessPackage eINSTANCE = (SecurityaccessPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticSecurityAccess();

    EReference getDiagnosticSecurityAccess_SecurityAccessClass();

    EAttribute getDiagnosticSecurityAccess_RequestSeedId();

    EReference getDiagnosticSecurityAccess_SecurityLevel();

    /**
     * No accessor for sharedTimer here, unlike Artop's generated package.
     */
    EClass getDiagnosticSecurityAccessClass();

    interface Literals {
        EClass DIAGNOSTIC_SECURITY_ACCESS = eINSTANCE.getDiagnosticSecurityAccess();
        EReference DIAGNOSTIC_SECURITY_ACCESS__SECURITY_ACCESS_CLASS = eINSTANCE.getDiagnosticSecurityAccess_SecurityAccessClass();
        EAttribute DIAGNOSTIC_SECURITY_ACCESS__REQUEST_SEED_ID = eINSTANCE.getDiagnosticSecurityAccess_RequestSeedId();
        EReference DIAGNOSTIC_SECURITY_ACCESS__SECURITY_LEVEL = eINSTANCE.getDiagnosticSecurityAccess_SecurityLevel();
        EClass DIAGNOSTIC_SECURITY_ACCESS_CLASS = eINSTANCE.getDiagnosticSecurityAccessClass();
    }
}
