// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticmapping;

import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticEvent;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycle;

public interface DiagnosticEventToOperationCycleMapping extends DiagnosticMapping {
    DiagnosticEvent getDiagnosticEvent();
    DiagnosticOperationCycle getOperationCycle();
}
