// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticevent;

import autosar40.diagnosticextract.dem.diagnosticindicator.DiagnosticIndicator;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycle;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

public interface DiagnosticConnectedIndicator extends Identifiable {
    DiagnosticConnectedIndicatorBehaviorEnum getBehavior();
    DiagnosticOperationCycle getHealingCycle();
    PositiveIntegerValueVariationPoint getHealingCycleCounterThreshold();
    DiagnosticIndicator getIndicator();
}
