// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition;

import org.eclipse.emf.common.util.EList;

public interface DiagnosticEnvConditionFormula extends DiagnosticEnvConditionFormulaPart {
    Long getNrcValue();
    boolean isSetNrcValue();
    DiagnosticLogicalOperatorEnum getOp();
    boolean isSetOp();
    EList<DiagnosticEnvConditionFormulaPart> getParts();
}
