// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;

public interface DiagnosticSecurityLevel extends DiagnosticCommonElement {
    Long getAccessDataRecordSize();
    boolean isSetAccessDataRecordSize();
    Long getKeySize();
    boolean isSetKeySize();
    Long getNumFailedSecurityAccess();
    boolean isSetNumFailedSecurityAccess();
    Double getSecurityDelayTime();
    boolean isSetSecurityDelayTime();
    Long getSeedSize();
    boolean isSetSeedSize();
}
