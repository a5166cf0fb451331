// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcommonprops.impl;

import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceAlgorithmProps;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticClearDtcLimitationEnum;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticCommonProps;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticCommonPropsConditional;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticDataCaptureEnum;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticEventDisplacementStrategyEnum;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticMemoryEntryStorageTriggerEnum;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticOccurrenceCounterProcessingEnum;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticStatusBitHandlingTestFailedSinceLastClearEnum;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticTypeOfDtcSupportedEnum;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticcommonpropsPackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ByteOrderEnum;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class DiagnosticcommonpropsPackageImpl extends ArPackageImpl implements DiagnosticcommonpropsPackage {
    public DiagnosticcommonpropsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(DiagnosticClearDtcLimitationEnum.class);
        enumType(DiagnosticDataCaptureEnum.class);
        enumType(DiagnosticEventDisplacementStrategyEnum.class);
        enumType(DiagnosticMemoryEntryStorageTriggerEnum.class);
        enumType(DiagnosticOccurrenceCounterProcessingEnum.class);
        enumType(DiagnosticStatusBitHandlingTestFailedSinceLastClearEnum.class);
        enumType(DiagnosticTypeOfDtcSupportedEnum.class);
        type(DiagnosticCommonProps.class).sup(ARObject.class)
            .contains("diagnosticCommonPropsVariants", DiagnosticCommonPropsConditional.class);
        type(DiagnosticCommonPropsConditional.class).sup(ARObject.class)
            .attr("agingRequiresTestedCycle", Boolean.class)
            .attr("clearDtcLimitation", DiagnosticClearDtcLimitationEnum.class)
            .contains("debounceAlgorithmProps", DiagnosticDebounceAlgorithmProps.class)
            .attr("defaultEndianness", ByteOrderEnum.class)
            .attr("dtcStatusAvailabilityMask", Long.class)
            .attr("environmentDataCapture", DiagnosticDataCaptureEnum.class)
            .attr("eventDisplacementStrategy", DiagnosticEventDisplacementStrategyEnum.class)
            .attr("maxNumberOfEventEntries", Long.class)
            .attr("maxNumberOfRequestCorrectlyReceivedResponsePending", Long.class)
            .attr("memoryEntryStorageTrigger", DiagnosticMemoryEntryStorageTriggerEnum.class)
            .attr("occurrenceCounterProcessing", DiagnosticOccurrenceCounterProcessingEnum.class)
            .attr("resetConfirmedBitOnOverflow", Boolean.class)
            .attr("responseOnAllRequestSids", Boolean.class)
            .attr("responseOnSecondDeclinedRequest", Boolean.class)
            .attr("securityDelayTimeOnBoot", Double.class)
            .attr("statusBitHandlingTestFailedSinceLastClear", DiagnosticStatusBitHandlingTestFailedSinceLastClearEnum.class)
            .attr("statusBitStorageTestFailed", Boolean.class)
            .attr("typeOfDtcSupported", DiagnosticTypeOfDtcSupportedEnum.class);
    }

    @Override
    public EClass getDiagnosticCommonProps() {
        return eclass("DiagnosticCommonProps");
    }

    @Override
    public EClass getDiagnosticCommonPropsConditional() {
        return eclass("DiagnosticCommonPropsConditional");
    }
}
