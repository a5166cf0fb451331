// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ServiceinstancemappingPackage extends EPackage {
    String eNAME = "serviceinstancemapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/serviceinstancemanifest/serviceinstancemapping";

    String eNS_PREFIX = "serviceinstancemapping";

    ServiceinstancemappingPackage eINSTANCE = (ServiceinstancemappingPackage) MetaModel.pkg(eNS_URI);

    EClass getServiceInstanceToMachineMapping();

    EReference getServiceInstanceToMachineMapping_CommunicationConnector();

    EReference getServiceInstanceToMachineMapping_SecureComPropsForTcps();

    EReference getServiceInstanceToMachineMapping_SecureComPropsForUdps();

    EReference getServiceInstanceToMachineMapping_ServiceInstances();

    EClass getSomeipServiceInstanceToMachineMapping();

    EAttribute getSomeipServiceInstanceToMachineMapping_TcpPort();

    EAttribute getSomeipServiceInstanceToMachineMapping_UdpPort();

    EClass getDdsServiceInstanceToMachineMapping();

    EClass getServiceInstanceToPortPrototypeMapping();

    EReference getServiceInstanceToPortPrototypeMapping_PortPrototype();

    EReference getServiceInstanceToPortPrototypeMapping_ServiceInstance();

    interface Literals {
        EClass SERVICE_INSTANCE_TO_MACHINE_MAPPING = eINSTANCE.getServiceInstanceToMachineMapping();
        EReference SERVICE_INSTANCE_TO_MACHINE_MAPPING__COMMUNICATION_CONNECTOR = eINSTANCE.getServiceInstanceToMachineMapping_CommunicationConnector();
        EReference SERVICE_INSTANCE_TO_MACHINE_MAPPING__SECURE_COM_PROPS_FOR_TCPS = eINSTANCE.getServiceInstanceToMachineMapping_SecureComPropsForTcps();
        EReference SERVICE_INSTANCE_TO_MACHINE_MAPPING__SECURE_COM_PROPS_FOR_UDPS = eINSTANCE.getServiceInstanceToMachineMapping_SecureComPropsForUdps();
        EReference SERVICE_INSTANCE_TO_MACHINE_MAPPING__SERVICE_INSTANCES = eINSTANCE.getServiceInstanceToMachineMapping_ServiceInstances();
        EClass SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING = eINSTANCE.getSomeipServiceInstanceToMachineMapping();
        EAttribute SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING__TCP_PORT = eINSTANCE.getSomeipServiceInstanceToMachineMapping_TcpPort();
        EAttribute SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING__UDP_PORT = eINSTANCE.getSomeipServiceInstanceToMachineMapping_UdpPort();
        EClass DDS_SERVICE_INSTANCE_TO_MACHINE_MAPPING = eINSTANCE.getDdsServiceInstanceToMachineMapping();
        EClass SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING = eINSTANCE.getServiceInstanceToPortPrototypeMapping();
        EReference SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING__PORT_PROTOTYPE = eINSTANCE.getServiceInstanceToPortPrototypeMapping_PortPrototype();
        EReference SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING__SERVICE_INSTANCE = eINSTANCE.getServiceInstanceToPortPrototypeMapping_ServiceInstance();
    }
}
