// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticmapping;

import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticEvent;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeUds;

public interface DiagnosticEventToTroubleCodeUdsMapping extends DiagnosticMapping {
    DiagnosticEvent getDiagnosticEvent();
    DiagnosticTroubleCodeUds getTroubleCodeUds();
}
