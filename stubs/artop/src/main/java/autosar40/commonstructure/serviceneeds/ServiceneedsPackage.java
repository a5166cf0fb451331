// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.serviceneeds;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ServiceneedsPackage extends EPackage {
    String eNAME = "serviceneeds";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/serviceneeds";

    String eNS_PREFIX = "serviceneeds";

    ServiceneedsPackage eINSTANCE = (ServiceneedsPackage) MetaModel.pkg(eNS_URI);

    EClass getServiceNeeds();

    EClass getDiagEventDebounceAlgorithm();

    EClass getDiagEventDebounceCounterBased();

    EClass getDiagEventDebounceMonitorInternal();

    EClass getDiagEventDebounceTimeBased();

    EClass getDiagnosticCommunicationManagerNeeds();

    EClass getDiagnosticControlNeeds();

    EClass getDiagnosticEnableConditionNeeds();

    EClass getDiagnosticEventInfoNeeds();

    EClass getDiagnosticEventNeeds();

    EClass getDiagnosticOperationCycleNeeds();

    EClass getDiagnosticRequestFileTransferNeeds();

    EClass getDiagnosticRoutineNeeds();

    EClass getDiagnosticUploadDownloadNeeds();

    EClass getDiagnosticValueNeeds();

    EClass getDiagnosticsCommunicationSecurityNeeds();

    interface Literals {
        EClass SERVICE_NEEDS = eINSTANCE.getServiceNeeds();
        EClass DIAG_EVENT_DEBOUNCE_ALGORITHM = eINSTANCE.getDiagEventDebounceAlgorithm();
        EClass DIAG_EVENT_DEBOUNCE_COUNTER_BASED = eINSTANCE.getDiagEventDebounceCounterBased();
        EClass DIAG_EVENT_DEBOUNCE_MONITOR_INTERNAL = eINSTANCE.getDiagEventDebounceMonitorInternal();
        EClass DIAG_EVENT_DEBOUNCE_TIME_BASED = eINSTANCE.getDiagEventDebounceTimeBased();
        EClass DIAGNOSTIC_COMMUNICATION_MANAGER_NEEDS = eINSTANCE.getDiagnosticCommunicationManagerNeeds();
        EClass DIAGNOSTIC_CONTROL_NEEDS = eINSTANCE.getDiagnosticControlNeeds();
        EClass DIAGNOSTIC_ENABLE_CONDITION_NEEDS = eINSTANCE.getDiagnosticEnableConditionNeeds();
        EClass DIAGNOSTIC_EVENT_INFO_NEEDS = eINSTANCE.getDiagnosticEventInfoNeeds();
        EClass DIAGNOSTIC_EVENT_NEEDS = eINSTANCE.getDiagnosticEventNeeds();
        EClass DIAGNOSTIC_OPERATION_CYCLE_NEEDS = eINSTANCE.getDiagnosticOperationCycleNeeds();
        EClass DIAGNOSTIC_REQUEST_FILE_TRANSFER_NEEDS = eINSTANCE.getDiagnosticRequestFileTransferNeeds();
        EClass DIAGNOSTIC_ROUTINE_NEEDS = eINSTANCE.getDiagnosticRoutineNeeds();
        EClass DIAGNOSTIC_UPLOAD_DOWNLOAD_NEEDS = eINSTANCE.getDiagnosticUploadDownloadNeeds();
        EClass DIAGNOSTIC_VALUE_NEEDS = eINSTANCE.getDiagnosticValueNeeds();
        EClass DIAGNOSTICS_COMMUNICATION_SECURITY_NEEDS = eINSTANCE.getDiagnosticsCommunicationSecurityNeeds();
    }
}
