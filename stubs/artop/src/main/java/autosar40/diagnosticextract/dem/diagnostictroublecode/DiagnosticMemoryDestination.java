// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictroublecode;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;

public interface DiagnosticMemoryDestination extends DiagnosticCommonElement {
    Long getDtcStatusAvailabilityMask();
    boolean isSetDtcStatusAvailabilityMask();
    DiagnosticTypeOfFreezeFrameRecordNumerationEnum getTypeOfFreezeFrameRecordNumeration();
    boolean isSetTypeOfFreezeFrameRecordNumeration();
}
