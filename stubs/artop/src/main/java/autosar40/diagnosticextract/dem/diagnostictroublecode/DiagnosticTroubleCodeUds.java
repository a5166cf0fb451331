// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictroublecode;

import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

public interface DiagnosticTroubleCodeUds extends DiagnosticTroubleCode {
    DiagnosticTroubleCodeProps getDtcProps();
    Long getFunctionalUnit();
    boolean isSetFunctionalUnit();
    DiagnosticUdsSeverityEnum getSeverity();
    PositiveIntegerValueVariationPoint getUdsDtcValue();
}
