// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvironmentalCondition;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticAccessPermission extends DiagnosticCommonElement {
    EList<DiagnosticSession> getDiagnosticSessions();
    DiagnosticEnvironmentalCondition getEnvironmentalCondition();
    EList<DiagnosticSecurityLevel> getSecurityLevels();
}
