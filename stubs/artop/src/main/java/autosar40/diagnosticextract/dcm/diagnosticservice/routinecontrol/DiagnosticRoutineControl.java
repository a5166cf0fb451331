// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticRoutine;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;

public interface DiagnosticRoutineControl extends DiagnosticServiceInstance {
    DiagnosticRoutineControlClass getRoutineControlClass();
    DiagnosticRoutine getRoutine();
}
