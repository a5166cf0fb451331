// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.impl;

import autosar40.diagnosticextract.dcm.DiagnosticSecurityLevel;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.DiagnosticSecurityAccess;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.DiagnosticSecurityAccessClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.SecurityaccessPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class SecurityaccessPackageImpl extends ArPackageImpl implements SecurityaccessPackage {
    public SecurityaccessPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticSecurityAccess.class).sup(DiagnosticServiceInstance.class)
            .ref("securityAccessClass", DiagnosticSecurityAccessClass.class)
            .attr("requestSeedId", Long.class)
            .ref("securityLevel", DiagnosticSecurityLevel.class);
        type(DiagnosticSecurityAccessClass.class).sup(DiagnosticServiceClass.class)
            .attr("sharedTimer", Boolean.class);
    }

    @Override
    public EClass getDiagnosticSecurityAccess() {
        return eclass("DiagnosticSecurityAccess");
    }

    @Override
    public EReference getDiagnosticSecurityAccess_SecurityAccessClass() {
        return reference("DiagnosticSecurityAccess", "securityAccessClass");
    }

    @Override
    public EAttribute getDiagnosticSecurityAccess_RequestSeedId() {
        return attribute("DiagnosticSecurityAccess", "requestSeedId");
    }

    @Override
    public EReference getDiagnosticSecurityAccess_SecurityLevel() {
        return reference("DiagnosticSecurityAccess", "securityLevel");
    }

    @Override
    public EClass getDiagnosticSecurityAccessClass() {
        return eclass("DiagnosticSecurityAccessClass");
    }
}
