// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;

public interface DiagnosticEnvironmentalCondition extends DiagnosticCommonElement {
    DiagnosticEnvConditionFormula getFormula();
}
