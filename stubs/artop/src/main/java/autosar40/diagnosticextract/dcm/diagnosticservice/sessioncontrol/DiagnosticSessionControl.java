// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol;

import autosar40.diagnosticextract.dcm.DiagnosticSession;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;

public interface DiagnosticSessionControl extends DiagnosticServiceInstance {
    DiagnosticSessionControlClass getSessionControlClass();
    DiagnosticSession getDiagnosticSession();
}
