// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.ControldtcsettingPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.DiagnosticControlDTCSetting;
import autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.DiagnosticControlDTCSettingClass;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class ControldtcsettingPackageImpl extends ArPackageImpl implements ControldtcsettingPackage {
    public ControldtcsettingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticControlDTCSetting.class).sup(DiagnosticServiceInstance.class)
            .ref("dtcSettingClass", DiagnosticControlDTCSettingClass.class)
            .attr("dtcSettingParameter", Long.class);
        type(DiagnosticControlDTCSettingClass.class).sup(DiagnosticServiceClass.class);
    }

    @Override
    public EClass getDiagnosticControlDTCSetting() {
        return eclass("DiagnosticControlDTCSetting");
    }

    @Override
    public EReference getDiagnosticControlDTCSetting_DtcSettingClass() {
        return reference("DiagnosticControlDTCSetting", "dtcSettingClass");
    }

    @Override
    public EAttribute getDiagnosticControlDTCSetting_DtcSettingParameter() {
        return attribute("DiagnosticControlDTCSetting", "dtcSettingParameter");
    }

    @Override
    public EClass getDiagnosticControlDTCSettingClass() {
        return eclass("DiagnosticControlDTCSettingClass");
    }
}
