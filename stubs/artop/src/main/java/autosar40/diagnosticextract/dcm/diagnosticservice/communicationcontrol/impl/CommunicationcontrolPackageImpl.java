// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.CommunicationcontrolPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.DiagnosticComControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.DiagnosticComControlClass;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class CommunicationcontrolPackageImpl extends ArPackageImpl implements CommunicationcontrolPackage {
    public CommunicationcontrolPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticComControl.class).sup(DiagnosticServiceInstance.class)
            .ref("comControlClass", DiagnosticComControlClass.class)
            .attr("customSubFunctionNumber", Long.class);
        type(DiagnosticComControlClass.class).sup(DiagnosticServiceClass.class);
    }

    @Override
    public EClass getDiagnosticComControl() {
        return eclass("DiagnosticComControl");
    }

    @Override
    public EReference getDiagnosticComControl_ComControlClass() {
        return reference("DiagnosticComControl", "comControlClass");
    }

    @Override
    public EAttribute getDiagnosticComControl_CustomSubFunctionNumber() {
        return attribute("DiagnosticComControl", "customSubFunctionNumber");
    }

    @Override
    public EClass getDiagnosticComControlClass() {
        return eclass("DiagnosticComControlClass");
    }
}
