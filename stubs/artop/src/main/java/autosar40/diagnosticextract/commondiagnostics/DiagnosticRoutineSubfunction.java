// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics;

import autosar40.diagnosticextract.dcm.DiagnosticAccessPermission;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticRoutineSubfunction extends Identifiable {
    DiagnosticAccessPermission getAccessPermission();
    EList<DiagnosticParameter> getRequests();
    EList<DiagnosticParameter> getResponses();
}
