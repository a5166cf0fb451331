// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticmapping;

import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticEnableConditionGroup;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticEvent;

public interface DiagnosticEventToEnableConditionGroupMapping extends DiagnosticMapping {
    DiagnosticEvent getDiagnosticEvent();
    DiagnosticEnableConditionGroup getEnableConditionGroup();
}
