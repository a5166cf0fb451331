// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticconditiongroup;

import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableConditionRefConditional;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticEnableConditionGroup extends DiagnosticConditionGroup {
    EList<DiagnosticEnableConditionRefConditional> getEnableConditions();
}
