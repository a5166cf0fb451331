// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.impl;

import autosar40.diagnosticextract.dcm.DiagnosticSession;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.DiagnosticSessionControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.DiagnosticSessionControlClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.SessioncontrolPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class SessioncontrolPackageImpl extends ArPackageImpl implements SessioncontrolPackage {
    public SessioncontrolPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticSessionControl.class).sup(DiagnosticServiceInstance.class)
            .ref("sessionControlClass", DiagnosticSessionControlClass.class)
            .ref("diagnosticSession", DiagnosticSession.class);
        type(DiagnosticSessionControlClass.class).sup(DiagnosticServiceClass.class);
    }

    @Override
    public EClass getDiagnosticSessionControl() {
        return eclass("DiagnosticSessionControl");
    }

    @Override
    public EReference getDiagnosticSessionControl_SessionControlClass() {
        return reference("DiagnosticSessionControl", "sessionControlClass");
    }

    @Override
    public EReference getDiagnosticSessionControl_DiagnosticSession() {
        return reference("DiagnosticSessionControl", "diagnosticSession");
    }

    @Override
    public EClass getDiagnosticSessionControlClass() {
        return eclass("DiagnosticSessionControlClass");
    }
}
