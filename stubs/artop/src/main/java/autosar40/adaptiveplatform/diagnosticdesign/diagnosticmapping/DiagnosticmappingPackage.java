// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DiagnosticmappingPackage extends EPackage {
    String eNAME = "diagnosticmapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/dd/dm";

    String eNS_PREFIX = "diagnosticmapping";

    DiagnosticmappingPackage eINSTANCE = (DiagnosticmappingPackage) MetaModel.pkg(eNS_URI);

    EClass getSwcServiceDependencyInExecutableInstanceRef();

    EReference getSwcServiceDependencyInExecutableInstanceRef_ContextRootComponent();

    EReference getSwcServiceDependencyInExecutableInstanceRef_TargetSwcServiceDependency();

    EClass getDiagnosticClearConditionPortMapping();

    EReference getDiagnosticClearConditionPortMapping_SwcServiceDependencyInExecutable();

    EClass getDiagnosticIndicatorPortMapping();

    EReference getDiagnosticIndicatorPortMapping_SwcServiceDependencyInExecutable();

    EClass getDiagnosticMemoryDestinationPortMapping();

    EReference getDiagnosticMemoryDestinationPortMapping_SwcServiceDependencyInExecutable();

    EClass getDiagnosticSecurityLevelPortMapping();

    EReference getDiagnosticSecurityLevelPortMapping_SwcServiceDependencyInExecutable();

    EClass getDiagnosticServiceDataIdentifierPortMapping();

    EReference getDiagnosticServiceDataIdentifierPortMapping_DiagnosticDataElement();

    EReference getDiagnosticServiceDataIdentifierPortMapping_DiagnosticDataIdentifier();

    EReference getDiagnosticServiceDataIdentifierPortMapping_SwcServiceDependencyInExecutable();

    EClass getDiagnosticServiceGenericMapping();

    EReference getDiagnosticServiceGenericMapping_SwcServiceDependencyInExecutable();

    EClass getDiagnosticUploadDownloadPortMapping();

    EReference getDiagnosticUploadDownloadPortMapping_SwcServiceDependencyInExecutable();

    EReference getDiagnosticUploadDownloadPortMapping_ServiceInstance();

    interface Literals {
        EClass SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE_INSTANCE_REF = eINSTANCE.getSwcServiceDependencyInExecutableInstanceRef();
        EReference SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE_INSTANCE_REF__CONTEXT_ROOT_COMPONENT = eINSTANCE.getSwcServiceDependencyInExecutableInstanceRef_ContextRootComponent();
        EReference SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE_INSTANCE_REF__TARGET_SWC_SERVICE_DEPENDENCY = eINSTANCE.getSwcServiceDependencyInExecutableInstanceRef_TargetSwcServiceDependency();
        EClass DIAGNOSTIC_CLEAR_CONDITION_PORT_MAPPING = eINSTANCE.getDiagnosticClearConditionPortMapping();
        EReference DIAGNOSTIC_CLEAR_CONDITION_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE = eINSTANCE.getDiagnosticClearConditionPortMapping_SwcServiceDependencyInExecutable();
        EClass DIAGNOSTIC_INDICATOR_PORT_MAPPING = eINSTANCE.getDiagnosticIndicatorPortMapping();
        EReference DIAGNOSTIC_INDICATOR_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE = eINSTANCE.getDiagnosticIndicatorPortMapping_SwcServiceDependencyInExecutable();
        EClass DIAGNOSTIC_MEMORY_DESTINATION_PORT_MAPPING = eINSTANCE.getDiagnosticMemoryDestinationPortMapping();
        EReference DIAGNOSTIC_MEMORY_DESTINATION_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE = eINSTANCE.getDiagnosticMemoryDestinationPortMapping_SwcServiceDependencyInExecutable();
        EClass DIAGNOSTIC_SECURITY_LEVEL_PORT_MAPPING = eINSTANCE.getDiagnosticSecurityLevelPortMapping();
        EReference DIAGNOSTIC_SECURITY_LEVEL_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE = eINSTANCE.getDiagnosticSecurityLevelPortMapping_SwcServiceDependencyInExecutable();
        EClass DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING = eINSTANCE.getDiagnosticServiceDataIdentifierPortMapping();
        EReference DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_ELEMENT = eINSTANCE.getDiagnosticServiceDataIdentifierPortMapping_DiagnosticDataElement();
        EReference DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER = eINSTANCE.getDiagnosticServiceDataIdentifierPortMapping_DiagnosticDataIdentifier();
        EReference DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE = eINSTANCE.getDiagnosticServiceDataIdentifierPortMapping_SwcServiceDependencyInExecutable();
        EClass DIAGNOSTIC_SERVICE_GENERIC_MAPPING = eINSTANCE.getDiagnosticServiceGenericMapping();
        EReference DIAGNOSTIC_SERVICE_GENERIC_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE = eINSTANCE.getDiagnosticServiceGenericMapping_SwcServiceDependencyInExecutable();
        EClass DIAGNOSTIC_UPLOAD_DOWNLOAD_PORT_MAPPING = eINSTANCE.getDiagnosticUploadDownloadPortMapping();
        EReference DIAGNOSTIC_UPLOAD_DOWNLOAD_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE = eINSTANCE.getDiagnosticUploadDownloadPortMapping_SwcServiceDependencyInExecutable();
        EReference DIAGNOSTIC_UPLOAD_DOWNLOAD_PORT_MAPPING__SERVICE_INSTANCE = eINSTANCE.getDiagnosticUploadDownloadPortMapping_ServiceInstance();
    }
}
