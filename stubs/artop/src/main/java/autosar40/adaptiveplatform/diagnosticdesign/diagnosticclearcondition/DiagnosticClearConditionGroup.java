// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticClearConditionGroup extends DiagnosticCommonElement {
    EList<DiagnosticClearCondition> getClearConditions();
}
