// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticmapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DiagnosticmappingPackage extends EPackage {
    String eNAME = "diagnosticmapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticmapping";

    String eNS_PREFIX = "diagnosticmapping";

    DiagnosticmappingPackage eINSTANCE = (DiagnosticmappingPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticMapping();

    EClass getDiagnosticEventPortMapping();

    EReference getDiagnosticEventPortMapping_DiagnosticEvent();

    EReference getDiagnosticEventPortMapping_SwcServiceDependencyInExecutable();

    EClass getDiagnosticEnableConditionPortMapping();

    EReference getDiagnosticEnableConditionPortMapping_EnableCondition();

    EReference getDiagnosticEnableConditionPortMapping_SwcServiceDependencyInExecutable();

    EClass getDiagnosticOperationCyclePortMapping();

    EReference getDiagnosticOperationCyclePortMapping_OperationCycle();

    EReference getDiagnosticOperationCyclePortMapping_SwcServiceDependencyInExecutable();

    EClass getDiagnosticEventToDebounceAlgorithmMapping();

    EClass getDiagnosticEventToEnableConditionGroupMapping();

    EReference getDiagnosticEventToEnableConditionGroupMapping_DiagnosticEvent();

    EClass getDiagnosticEventToOperationCycleMapping();

    EReference getDiagnosticEventToOperationCycleMapping_DiagnosticEvent();

    EClass getDiagnosticEventToTroubleCodeUdsMapping();

    EReference getDiagnosticEventToTroubleCodeUdsMapping_DiagnosticEvent();

    interface Literals {
        EClass DIAGNOSTIC_MAPPING = eINSTANCE.getDiagnosticMapping();
        EClass DIAGNOSTIC_EVENT_PORT_MAPPING = eINSTANCE.getDiagnosticEventPortMapping();
        EReference DIAGNOSTIC_EVENT_PORT_MAPPING__DIAGNOSTIC_EVENT = eINSTANCE.getDiagnosticEventPortMapping_DiagnosticEvent();
        EReference DIAGNOSTIC_EVENT_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE = eINSTANCE.getDiagnosticEventPortMapping_SwcServiceDependencyInExecutable();
        EClass DIAGNOSTIC_ENABLE_CONDITION_PORT_MAPPING = eINSTANCE.getDiagnosticEnableConditionPortMapping();
        EReference DIAGNOSTIC_ENABLE_CONDITION_PORT_MAPPING__ENABLE_CONDITION = eINSTANCE.getDiagnosticEnableConditionPortMapping_EnableCondition();
        EReference DIAGNOSTIC_ENABLE_CONDITION_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE = eINSTANCE.getDiagnosticEnableConditionPortMapping_SwcServiceDependencyInExecutable();
        EClass DIAGNOSTIC_OPERATION_CYCLE_PORT_MAPPING = eINSTANCE.getDiagnosticOperationCyclePortMapping();
        EReference DIAGNOSTIC_OPERATION_CYCLE_PORT_MAPPING__OPERATION_CYCLE = eINSTANCE.getDiagnosticOperationCyclePortMapping_OperationCycle();
        EReference DIAGNOSTIC_OPERATION_CYCLE_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE = eINSTANCE.getDiagnosticOperationCyclePortMapping_SwcServiceDependencyInExecutable();
        EClass DIAGNOSTIC_EVENT_TO_DEBOUNCE_ALGORITHM_MAPPING = eINSTANCE.getDiagnosticEventToDebounceAlgorithmMapping();
        EClass DIAGNOSTIC_EVENT_TO_ENABLE_CONDITION_GROUP_MAPPING = eINSTANCE.getDiagnosticEventToEnableConditionGroupMapping();
        EReference DIAGNOSTIC_EVENT_TO_ENABLE_CONDITION_GROUP_MAPPING__DIAGNOSTIC_EVENT = eINSTANCE.getDiagnosticEventToEnableConditionGroupMapping_DiagnosticEvent();
        EClass DIAGNOSTIC_EVENT_TO_OPERATION_CYCLE_MAPPING = eINSTANCE.getDiagnosticEventToOperationCycleMapping();
        EReference DIAGNOSTIC_EVENT_TO_OPERATION_CYCLE_MAPPING__DIAGNOSTIC_EVENT = eINSTANCE.getDiagnosticEventToOperationCycleMapping_DiagnosticEvent();
        EClass DIAGNOSTIC_EVENT_TO_TROUBLE_CODE_UDS_MAPPING = eINSTANCE.getDiagnosticEventToTroubleCodeUdsMapping();
        EReference DIAGNOSTIC_EVENT_TO_TROUBLE_CODE_UDS_MAPPING__DIAGNOSTIC_EVENT = eINSTANCE.getDiagnosticEventToTroubleCodeUdsMapping_DiagnosticEvent();
    }
}
