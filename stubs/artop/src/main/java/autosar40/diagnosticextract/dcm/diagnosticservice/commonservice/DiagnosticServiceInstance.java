// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.commonservice;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dcm.DiagnosticAccessPermission;

public interface DiagnosticServiceInstance extends DiagnosticCommonElement {
    DiagnosticAccessPermission getAccessPermission();
}
