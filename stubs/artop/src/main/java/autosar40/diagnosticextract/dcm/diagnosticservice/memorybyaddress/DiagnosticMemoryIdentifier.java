// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dcm.DiagnosticAccessPermission;

public interface DiagnosticMemoryIdentifier extends DiagnosticCommonElement {
    DiagnosticAccessPermission getAccessPermission();
    Long getId();
    void setId(Long value);
    boolean isSetId();
}
