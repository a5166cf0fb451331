// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics;

public interface DiagnosticStopRoutine extends DiagnosticRoutineSubfunction {
}
