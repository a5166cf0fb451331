// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition;

import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticMapping;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeUds;

public interface DiagnosticTroubleCodeUdsToClearConditionGroupMapping extends DiagnosticMapping {
    DiagnosticClearConditionGroup getClearConditionGroup();
    DiagnosticTroubleCodeUds getTroubleCodeUds();
}
