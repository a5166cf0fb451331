// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticcondition;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface DiagnosticEnableConditionRefConditional extends ARObject {
    DiagnosticEnableCondition getDiagnosticEnableCondition();
}
