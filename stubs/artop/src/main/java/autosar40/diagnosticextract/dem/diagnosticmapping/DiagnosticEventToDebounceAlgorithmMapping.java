// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticmapping;

import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceAlgorithmProps;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticEvent;

public interface DiagnosticEventToDebounceAlgorithmMapping extends DiagnosticMapping {
    DiagnosticDebounceAlgorithmProps getDebounceAlgorithm();
    DiagnosticEvent getDiagnosticEvent();
}
