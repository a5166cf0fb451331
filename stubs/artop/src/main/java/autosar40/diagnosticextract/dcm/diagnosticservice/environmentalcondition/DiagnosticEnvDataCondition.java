// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition;

import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;

public interface DiagnosticEnvDataCondition extends DiagnosticEnvCompareCondition {
    ValueSpecification getCompareValue();
    DiagnosticDataElement getDataElement();
}
