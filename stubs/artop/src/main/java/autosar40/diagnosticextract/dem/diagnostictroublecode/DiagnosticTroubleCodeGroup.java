// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictroublecode;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticTroubleCodeGroup extends DiagnosticCommonElement {
    EList<DiagnosticTroubleCodeRefConditional> getDtcs();
    PositiveIntegerValueVariationPoint getGroupNumber();
}
