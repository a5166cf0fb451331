// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticcondition;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticconditionPackage extends EPackage {
    String eNAME = "diagnosticcondition";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticcondition";

    String eNS_PREFIX = "diagnosticcondition";

    DiagnosticconditionPackage eINSTANCE = (DiagnosticconditionPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticCondition();

    EAttribute getDiagnosticCondition_InitValue();

    EClass getDiagnosticEnableCondition();

    /**
     * No accessor for diagnosticEnableCondition here, unlike Artop's generated package.
     */
    EClass getDiagnosticEnableConditionRefConditional();

    interface Literals {
        EClass DIAGNOSTIC_CONDITION = eINSTANCE.getDiagnosticCondition();
        EAttribute DIAGNOSTIC_CONDITION__INIT_VALUE = eINSTANCE.getDiagnosticCondition_InitValue();
        EClass DIAGNOSTIC_ENABLE_CONDITION = eINSTANCE.getDiagnosticEnableCondition();
        EClass DIAGNOSTIC_ENABLE_CONDITION_REF_CONDITIONAL = eINSTANCE.getDiagnosticEnableConditionRefConditional();
    }
}
