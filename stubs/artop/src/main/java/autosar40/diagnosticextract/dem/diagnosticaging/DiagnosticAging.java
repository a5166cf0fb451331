// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticaging;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycleRefConditional;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticAging extends DiagnosticCommonElement {
    EList<DiagnosticOperationCycleRefConditional> getAgingCycles();
    PositiveIntegerValueVariationPoint getThreshold();
}
