// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticevent.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticClearEventBehaviorEnum;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticConnectedIndicator;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticConnectedIndicatorBehaviorEnum;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticEvent;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticeventPackage;
import autosar40.diagnosticextract.dem.diagnosticindicator.DiagnosticIndicator;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycle;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class DiagnosticeventPackageImpl extends ArPackageImpl implements DiagnosticeventPackage {
    public DiagnosticeventPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(DiagnosticClearEventBehaviorEnum.class);
        enumType(DiagnosticConnectedIndicatorBehaviorEnum.class);
        type(DiagnosticEvent.class).sup(DiagnosticCommonElement.class)
            .attr("clearEventBehavior", DiagnosticClearEventBehaviorEnum.class)
            .contains("connectedIndicators", DiagnosticConnectedIndicator.class)
            .contain("eventFailureCycleCounterThreshold", PositiveIntegerValueVariationPoint.class);
        type(DiagnosticConnectedIndicator.class).sup(Identifiable.class)
            .attr("behavior", DiagnosticConnectedIndicatorBehaviorEnum.class)
            .ref("healingCycle", DiagnosticOperationCycle.class)
            .contain("healingCycleCounterThreshold", PositiveIntegerValueVariationPoint.class)
            .ref("indicator", DiagnosticIndicator.class);
    }

    @Override
    public EClass getDiagnosticEvent() {
        return eclass("DiagnosticEvent");
    }

    @Override
    public EClass getDiagnosticConnectedIndicator() {
        return eclass("DiagnosticConnectedIndicator");
    }

    @Override
    public EReference getDiagnosticConnectedIndicator_HealingCycle() {
        return reference("DiagnosticConnectedIndicator", "healingCycle");
    }

    @Override
    public EReference getDiagnosticConnectedIndicator_Indicator() {
        return reference("DiagnosticConnectedIndicator", "indicator");
    }
}
