// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics;

import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

public interface DiagnosticRoutine extends DiagnosticCommonElement {
    PositiveIntegerValueVariationPoint getId();
    void setId(PositiveIntegerValueVariationPoint value);
    boolean isSetId();
    DiagnosticRequestRoutineResults getRequestResult();
    Long getRoutineInfo();
    boolean isSetRoutineInfo();
    DiagnosticStartRoutine getStart();
    DiagnosticStopRoutine getStop();
}
