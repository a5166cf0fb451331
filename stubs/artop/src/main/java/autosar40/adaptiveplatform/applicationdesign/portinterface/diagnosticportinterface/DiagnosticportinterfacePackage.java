// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DiagnosticportinterfacePackage extends EPackage {
    String eNAME = "diagnosticportinterface";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/ad/pi/dpi";

    String eNS_PREFIX = "diagnosticportinterface";

    DiagnosticportinterfacePackage eINSTANCE = (DiagnosticportinterfacePackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticPortInterface();

    EClass getDiagnosticCommunicationControlInterface();

    EClass getDiagnosticConditionInterface();

    EClass getDiagnosticDTCInformationInterface();

    EClass getDiagnosticDataElementInterface();

    EReference getDiagnosticDataElementInterface_Read();

    EClass getDiagnosticDataIdentifierInterface();

    EReference getDiagnosticDataIdentifierInterface_Read();

    EReference getDiagnosticDataIdentifierInterface_Write();

    EClass getDiagnosticDownloadInterface();

    EClass getDiagnosticEcuResetInterface();

    EClass getDiagnosticEventInterface();

    EClass getDiagnosticIndicatorInterface();

    EClass getDiagnosticMonitorInterface();

    EClass getDiagnosticOperationCycleInterface();

    EClass getDiagnosticRoutineInterface();

    EClass getDiagnosticSecurityLevelInterface();

    EClass getDiagnosticServiceValidationInterface();

    interface Literals {
        EClass DIAGNOSTIC_PORT_INTERFACE = eINSTANCE.getDiagnosticPortInterface();
        EClass DIAGNOSTIC_COMMUNICATION_CONTROL_INTERFACE = eINSTANCE.getDiagnosticCommunicationControlInterface();
        EClass DIAGNOSTIC_CONDITION_INTERFACE = eINSTANCE.getDiagnosticConditionInterface();
        EClass DIAGNOSTIC_DTC_INFORMATION_INTERFACE = eINSTANCE.getDiagnosticDTCInformationInterface();
        EClass DIAGNOSTIC_DATA_ELEMENT_INTERFACE = eINSTANCE.getDiagnosticDataElementInterface();
        EReference DIAGNOSTIC_DATA_ELEMENT_INTERFACE__READ = eINSTANCE.getDiagnosticDataElementInterface_Read();
        EClass DIAGNOSTIC_DATA_IDENTIFIER_INTERFACE = eINSTANCE.getDiagnosticDataIdentifierInterface();
        EReference DIAGNOSTIC_DATA_IDENTIFIER_INTERFACE__READ = eINSTANCE.getDiagnosticDataIdentifierInterface_Read();
        EReference DIAGNOSTIC_DATA_IDENTIFIER_INTERFACE__WRITE = eINSTANCE.getDiagnosticDataIdentifierInterface_Write();
        EClass DIAGNOSTIC_DOWNLOAD_INTERFACE = eINSTANCE.getDiagnosticDownloadInterface();
        EClass DIAGNOSTIC_ECU_RESET_INTERFACE = eINSTANCE.getDiagnosticEcuResetInterface();
        EClass DIAGNOSTIC_EVENT_INTERFACE = eINSTANCE.getDiagnosticEventInterface();
        EClass DIAGNOSTIC_INDICATOR_INTERFACE = eINSTANCE.getDiagnosticIndicatorInterface();
        EClass DIAGNOSTIC_MONITOR_INTERFACE = eINSTANCE.getDiagnosticMonitorInterface();
        EClass DIAGNOSTIC_OPERATION_CYCLE_INTERFACE = eINSTANCE.getDiagnosticOperationCycleInterface();
        EClass DIAGNOSTIC_ROUTINE_INTERFACE = eINSTANCE.getDiagnosticRoutineInterface();
        EClass DIAGNOSTIC_SECURITY_LEVEL_INTERFACE = eINSTANCE.getDiagnosticSecurityLevelInterface();
        EClass DIAGNOSTIC_SERVICE_VALIDATION_INTERFACE = eINSTANCE.getDiagnosticServiceValidationInterface();
    }
}
