// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dcm.DiagnosticAccessPermission;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.CommonservicePackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class CommonservicePackageImpl extends ArPackageImpl implements CommonservicePackage {
    public CommonservicePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticServiceInstance.class).abstractClass().sup(DiagnosticCommonElement.class)
            .ref("accessPermission", DiagnosticAccessPermission.class);
        type(DiagnosticServiceClass.class).abstractClass().sup(DiagnosticCommonElement.class)
            .ref("accessPermission", DiagnosticAccessPermission.class);
    }

    @Override
    public EClass getDiagnosticServiceInstance() {
        return eclass("DiagnosticServiceInstance");
    }

    @Override
    public EClass getDiagnosticServiceClass() {
        return eclass("DiagnosticServiceClass");
    }
}
