// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictroublecode;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dem.diagnosticaging.DiagnosticAging;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecordRefConditional;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrameRefConditional;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticTroubleCodeProps extends DiagnosticCommonElement {
    DiagnosticAging getAging();
    Boolean getAgingAllowed();
    boolean isSetAgingAllowed();
    EList<DiagnosticExtendedDataRecordRefConditional> getExtendedDataRecords();
    EList<DiagnosticFreezeFrameRefConditional> getFreezeFrames();
    Long getMaxNumberFreezeFrameRecords();
    boolean isSetMaxNumberFreezeFrameRecords();
    EList<DiagnosticMemoryDestination> getMemoryDestinations();
    PositiveIntegerValueVariationPoint getPriority();
    void setPriority(PositiveIntegerValueVariationPoint value);
    boolean isSetPriority();
    void unsetPriority();
    DiagnosticSignificanceEnum getSignificance();
    EList<DiagnosticDataIdentifierSetRefConditional> getSnapshotRecordContents();
}
