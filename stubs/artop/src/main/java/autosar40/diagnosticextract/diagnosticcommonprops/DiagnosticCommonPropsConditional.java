// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcommonprops;

import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceAlgorithmProps;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ByteOrderEnum;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticCommonPropsConditional extends ARObject {
    Boolean getAgingRequiresTestedCycle();
    boolean isSetAgingRequiresTestedCycle();
    DiagnosticClearDtcLimitationEnum getClearDtcLimitation();
    boolean isSetClearDtcLimitation();
    EList<DiagnosticDebounceAlgorithmProps> getDebounceAlgorithmProps();
    ByteOrderEnum getDefaultEndianness();
    void setDefaultEndianness(ByteOrderEnum value);
    Long getDtcStatusAvailabilityMask();
    boolean isSetDtcStatusAvailabilityMask();
    DiagnosticDataCaptureEnum getEnvironmentDataCapture();
    DiagnosticEventDisplacementStrategyEnum getEventDisplacementStrategy();
    Long getMaxNumberOfEventEntries();
    boolean isSetMaxNumberOfEventEntries();
    Long getMaxNumberOfRequestCorrectlyReceivedResponsePending();
    boolean isSetMaxNumberOfRequestCorrectlyReceivedResponsePending();
    DiagnosticMemoryEntryStorageTriggerEnum getMemoryEntryStorageTrigger();
    boolean isSetMemoryEntryStorageTrigger();
    DiagnosticOccurrenceCounterProcessingEnum getOccurrenceCounterProcessing();
    Boolean getResetConfirmedBitOnOverflow();
    boolean isSetResetConfirmedBitOnOverflow();
    Boolean getResponseOnAllRequestSids();
    boolean isSetResponseOnAllRequestSids();
    Boolean getResponseOnSecondDeclinedRequest();
    boolean isSetResponseOnSecondDeclinedRequest();
    Double getSecurityDelayTimeOnBoot();
    boolean isSetSecurityDelayTimeOnBoot();
    DiagnosticStatusBitHandlingTestFailedSinceLastClearEnum getStatusBitHandlingTestFailedSinceLastClear();
    boolean isSetStatusBitHandlingTestFailedSinceLastClear();
    Boolean getStatusBitStorageTestFailed();
    boolean isSetStatusBitStorageTestFailed();
    DiagnosticTypeOfDtcSupportedEnum getTypeOfDtcSupported();
    boolean isSetTypeOfDtcSupported();
}
