// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.DiagnosticEcuReset;
import autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.DiagnosticEcuResetClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.EcuresetPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class EcuresetPackageImpl extends ArPackageImpl implements EcuresetPackage {
    public EcuresetPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticEcuReset.class).sup(DiagnosticServiceInstance.class)
            .ref("ecuResetClass", DiagnosticEcuResetClass.class)
            .attr("customSubFunctionNumber", Long.class);
        type(DiagnosticEcuResetClass.class).sup(DiagnosticServiceClass.class);
    }

    @Override
    public EClass getDiagnosticEcuReset() {
        return eclass("DiagnosticEcuReset");
    }

    @Override
    public EReference getDiagnosticEcuReset_EcuResetClass() {
        return reference("DiagnosticEcuReset", "ecuResetClass");
    }

    @Override
    public EAttribute getDiagnosticEcuReset_CustomSubFunctionNumber() {
        return attribute("DiagnosticEcuReset", "customSubFunctionNumber");
    }

    @Override
    public EClass getDiagnosticEcuResetClass() {
        return eclass("DiagnosticEcuResetClass");
    }
}
