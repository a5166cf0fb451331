// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface EnvironmentalconditionPackage extends EPackage {
    String eNAME = "environmentalcondition";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/environmentalcondition";

    String eNS_PREFIX = "environmentalcondition";

    EnvironmentalconditionPackage eINSTANCE = (EnvironmentalconditionPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticEnvironmentalCondition();

    EReference getDiagnosticEnvironmentalCondition_Formula();

    EClass getDiagnosticEnvConditionFormulaPart();

    EClass getDiagnosticEnvConditionFormula();

    EAttribute getDiagnosticEnvConditionFormula_NrcValue();

    EAttribute getDiagnosticEnvConditionFormula_Op();

    EClass getDiagnosticEnvCompareCondition();

    EAttribute getDiagnosticEnvCompareCondition_CompareType();

    EClass getDiagnosticEnvDataCondition();

    EReference getDiagnosticEnvDataCondition_CompareValue();

    EReference getDiagnosticEnvDataCondition_DataElement();

    interface Literals {
        EClass DIAGNOSTIC_ENVIRONMENTAL_CONDITION = eINSTANCE.getDiagnosticEnvironmentalCondition();
        EReference DIAGNOSTIC_ENVIRONMENTAL_CONDITION__FORMULA = eINSTANCE.getDiagnosticEnvironmentalCondition_Formula();
        EClass DIAGNOSTIC_ENV_CONDITION_FORMULA_PART = eINSTANCE.getDiagnosticEnvConditionFormulaPart();
        EClass DIAGNOSTIC_ENV_CONDITION_FORMULA = eINSTANCE.getDiagnosticEnvConditionFormula();
        EAttribute DIAGNOSTIC_ENV_CONDITION_FORMULA__NRC_VALUE = eINSTANCE.getDiagnosticEnvConditionFormula_NrcValue();
        EAttribute DIAGNOSTIC_ENV_CONDITION_FORMULA__OP = eINSTANCE.getDiagnosticEnvConditionFormula_Op();
        EClass DIAGNOSTIC_ENV_COMPARE_CONDITION = eINSTANCE.getDiagnosticEnvCompareCondition();
        EAttribute DIAGNOSTIC_ENV_COMPARE_CONDITION__COMPARE_TYPE = eINSTANCE.getDiagnosticEnvCompareCondition_CompareType();
        EClass DIAGNOSTIC_ENV_DATA_CONDITION = eINSTANCE.getDiagnosticEnvDataCondition();
        EReference DIAGNOSTIC_ENV_DATA_CONDITION__COMPARE_VALUE = eINSTANCE.getDiagnosticEnvDataCondition_CompareValue();
        EReference DIAGNOSTIC_ENV_DATA_CONDITION__DATA_ELEMENT = eINSTANCE.getDiagnosticEnvDataCondition_DataElement();
    }
}
