// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticfreezeframe;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

public interface DiagnosticFreezeFrame extends DiagnosticCommonElement {
    String getCustomTrigger();
    boolean isSetCustomTrigger();
    PositiveIntegerValueVariationPoint getRecordNumber();
    boolean isSetRecordNumber();
    DiagnosticRecordTriggerEnum getTrigger();
    boolean isSetTrigger();
    Boolean getUpdate();
    boolean isSetUpdate();
}
