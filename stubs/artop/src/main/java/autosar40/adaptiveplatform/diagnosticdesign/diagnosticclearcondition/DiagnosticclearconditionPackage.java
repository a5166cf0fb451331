// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DiagnosticclearconditionPackage extends EPackage {
    String eNAME = "diagnosticclearcondition";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/diagnosticdesign/diagnosticclearcondition";

    String eNS_PREFIX = "diagnosticclearcondition";

    DiagnosticclearconditionPackage eINSTANCE = (DiagnosticclearconditionPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticClearCondition();

    EClass getDiagnosticClearConditionGroup();

    EClass getDiagnosticTroubleCodeUdsToClearConditionGroupMapping();

    EReference getDiagnosticTroubleCodeUdsToClearConditionGroupMapping_TroubleCodeUds();

    interface Literals {
        EClass DIAGNOSTIC_CLEAR_CONDITION = eINSTANCE.getDiagnosticClearCondition();
        EClass DIAGNOSTIC_CLEAR_CONDITION_GROUP = eINSTANCE.getDiagnosticClearConditionGroup();
        EClass DIAGNOSTIC_TROUBLE_CODE_UDS_TO_CLEAR_CONDITION_GROUP_MAPPING = eINSTANCE.getDiagnosticTroubleCodeUdsToClearConditionGroupMapping();
        EReference DIAGNOSTIC_TROUBLE_CODE_UDS_TO_CLEAR_CONDITION_GROUP_MAPPING__TROUBLE_CODE_UDS = eINSTANCE.getDiagnosticTroubleCodeUdsToClearConditionGroupMapping_TroubleCodeUds();
    }
}
