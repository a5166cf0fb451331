// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticoperationcycle;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;

public interface DiagnosticOperationCycle extends DiagnosticCommonElement {
    Boolean getAutomaticEnd();
    boolean isSetAutomaticEnd();
    Boolean getCycleAutostart();
    boolean isSetCycleAutostart();
    Boolean getCycleStatusStorage();
    boolean isSetCycleStatusStorage();
    DiagnosticOperationCycleTypeEnum getType();
    void setType(DiagnosticOperationCycleTypeEnum value);
}
