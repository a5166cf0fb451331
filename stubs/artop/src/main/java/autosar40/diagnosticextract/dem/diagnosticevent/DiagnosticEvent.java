// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticevent;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticEvent extends DiagnosticCommonElement {
    DiagnosticClearEventBehaviorEnum getClearEventBehavior();
    boolean isSetClearEventBehavior();
    EList<DiagnosticConnectedIndicator> getConnectedIndicators();
    PositiveIntegerValueVariationPoint getEventFailureCycleCounterThreshold();
}
