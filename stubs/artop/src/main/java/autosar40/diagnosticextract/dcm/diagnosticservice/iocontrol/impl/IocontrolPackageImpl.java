// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.iocontrol.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.iocontrol.DiagnosticIOControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.iocontrol.DiagnosticIoControlClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.iocontrol.IocontrolPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class IocontrolPackageImpl extends ArPackageImpl implements IocontrolPackage {
    public IocontrolPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticIOControl.class).sup(DiagnosticServiceInstance.class)
            .ref("ioControlClass", DiagnosticIoControlClass.class)
            .ref("dataIdentifier", DiagnosticDataIdentifier.class)
            .attr("freezeCurrentState", Boolean.class)
            .attr("resetToDefault", Boolean.class)
            .attr("shortTermAdjustment", Boolean.class);
        type(DiagnosticIoControlClass.class).sup(DiagnosticServiceClass.class);
    }

    @Override
    public EClass getDiagnosticIOControl() {
        return eclass("DiagnosticIOControl");
    }

    @Override
    public EClass getDiagnosticIoControlClass() {
        return eclass("DiagnosticIoControlClass");
    }
}
