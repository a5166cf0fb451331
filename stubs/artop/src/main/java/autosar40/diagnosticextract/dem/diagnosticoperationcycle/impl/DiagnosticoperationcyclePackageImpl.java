// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticoperationcycle.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycle;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycleRefConditional;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycleTypeEnum;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticoperationcyclePackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class DiagnosticoperationcyclePackageImpl extends ArPackageImpl implements DiagnosticoperationcyclePackage {
    public DiagnosticoperationcyclePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(DiagnosticOperationCycleTypeEnum.class);
        type(DiagnosticOperationCycle.class).sup(DiagnosticCommonElement.class)
            .attr("automaticEnd", Boolean.class)
            .attr("cycleAutostart", Boolean.class)
            .attr("cycleStatusStorage", Boolean.class)
            .attr("type", DiagnosticOperationCycleTypeEnum.class);
        type(DiagnosticOperationCycleRefConditional.class).sup(ARObject.class)
            .ref("diagnosticOperationCycle", DiagnosticOperationCycle.class);
    }

    @Override
    public EClass getDiagnosticOperationCycle() {
        return eclass("DiagnosticOperationCycle");
    }

    @Override
    public EClass getDiagnosticOperationCycleRefConditional() {
        return eclass("DiagnosticOperationCycleRefConditional");
    }
}
