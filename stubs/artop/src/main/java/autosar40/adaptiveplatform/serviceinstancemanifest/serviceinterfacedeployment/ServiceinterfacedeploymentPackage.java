// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ServiceinterfacedeploymentPackage extends EPackage {
    String eNAME = "serviceinterfacedeployment";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/serviceinstancemanifest/serviceinterfacedeployment";

    String eNS_PREFIX = "serviceinterfacedeployment";

    ServiceinterfacedeploymentPackage eINSTANCE = (ServiceinterfacedeploymentPackage) MetaModel.pkg(eNS_URI);

    EClass getServiceInterfaceDeployment();

    EReference getServiceInterfaceDeployment_EventDeployments();

    EReference getServiceInterfaceDeployment_FieldDeployments();

    EReference getServiceInterfaceDeployment_MethodDeployments();

    EReference getServiceInterfaceDeployment_ServiceInterface();

    EClass getServiceEventDeployment();

    EReference getServiceEventDeployment_Event();

    EClass getServiceFieldDeployment();

    EReference getServiceFieldDeployment_Field();

    EClass getServiceMethodDeployment();

    EReference getServiceMethodDeployment_Method();

    EClass getSomeipServiceInterfaceDeployment();

    EAttribute getSomeipServiceInterfaceDeployment_ServiceInterfaceId();

    EClass getSomeipEventDeployment();

    EAttribute getSomeipEventDeployment_EventId();

    EAttribute getSomeipEventDeployment_Serializer();

    EClass getSomeipFieldDeployment();

    EReference getSomeipFieldDeployment_Get();

    EReference getSomeipFieldDeployment_Notifier();

    EReference getSomeipFieldDeployment_Set();

    EClass getSomeipMethodDeployment();

    EAttribute getSomeipMethodDeployment_MethodId();

    EClass getSomeipEventGroup();

    EAttribute getSomeipEventGroup_EventGroupId();

    EClass getDdsServiceInterfaceDeployment();

    EAttribute getDdsServiceInterfaceDeployment_ServiceInterfaceId();

    EClass getDdsEventDeployment();

    EAttribute getDdsEventDeployment_TopicName();

    EClass getDdsFieldDeployment();

    EReference getDdsFieldDeployment_Get();

    EReference getDdsFieldDeployment_Notifier();

    EReference getDdsFieldDeployment_Set();

    EClass getDdsMethodDeployment();

    EClass getDdsRpcServiceDeployment();

    EAttribute getDdsRpcServiceDeployment_ReplyTopicName();

    EAttribute getDdsRpcServiceDeployment_RequestTopicName();

    EClass getSomeipServiceDiscovery();

    EReference getSomeipServiceDiscovery_MulticastSdIpAddress();

    EAttribute getSomeipServiceDiscovery_SomeipServiceDiscoveryPort();

    EClass getDdsServiceDiscovery();

    EReference getDdsServiceDiscovery_MulticastSdIpAddress();

    interface Literals {
        EClass SERVICE_INTERFACE_DEPLOYMENT = eINSTANCE.getServiceInterfaceDeployment();
        EReference SERVICE_INTERFACE_DEPLOYMENT__EVENT_DEPLOYMENTS = eINSTANCE.getServiceInterfaceDeployment_EventDeployments();
        EReference SERVICE_INTERFACE_DEPLOYMENT__FIELD_DEPLOYMENTS = eINSTANCE.getServiceInterfaceDeployment_FieldDeployments();
        EReference SERVICE_INTERFACE_DEPLOYMENT__METHOD_DEPLOYMENTS = eINSTANCE.getServiceInterfaceDeployment_MethodDeployments();
        EReference SERVICE_INTERFACE_DEPLOYMENT__SERVICE_INTERFACE = eINSTANCE.getServiceInterfaceDeployment_ServiceInterface();
        EClass SERVICE_EVENT_DEPLOYMENT = eINSTANCE.getServiceEventDeployment();
        EReference SERVICE_EVENT_DEPLOYMENT__EVENT = eINSTANCE.getServiceEventDeployment_Event();
        EClass SERVICE_FIELD_DEPLOYMENT = eINSTANCE.getServiceFieldDeployment();
        EReference SERVICE_FIELD_DEPLOYMENT__FIELD = eINSTANCE.getServiceFieldDeployment_Field();
        EClass SERVICE_METHOD_DEPLOYMENT = eINSTANCE.getServiceMethodDeployment();
        EReference SERVICE_METHOD_DEPLOYMENT__METHOD = eINSTANCE.getServiceMethodDeployment_Method();
        EClass SOMEIP_SERVICE_INTERFACE_DEPLOYMENT = eINSTANCE.getSomeipServiceInterfaceDeployment();
        EAttribute SOMEIP_SERVICE_INTERFACE_DEPLOYMENT__SERVICE_INTERFACE_ID = eINSTANCE.getSomeipServiceInterfaceDeployment_ServiceInterfaceId();
        EClass SOMEIP_EVENT_DEPLOYMENT = eINSTANCE.getSomeipEventDeployment();
        EAttribute SOMEIP_EVENT_DEPLOYMENT__EVENT_ID = eINSTANCE.getSomeipEventDeployment_EventId();
        EAttribute SOMEIP_EVENT_DEPLOYMENT__SERIALIZER = eINSTANCE.getSomeipEventDeployment_Serializer();
        EClass SOMEIP_FIELD_DEPLOYMENT = eINSTANCE.getSomeipFieldDeployment();
        EReference SOMEIP_FIELD_DEPLOYMENT__GET = eINSTANCE.getSomeipFieldDeployment_Get();
        EReference SOMEIP_FIELD_DEPLOYMENT__NOTIFIER = eINSTANCE.getSomeipFieldDeployment_Notifier();
        EReference SOMEIP_FIELD_DEPLOYMENT__SET = eINSTANCE.getSomeipFieldDeployment_Set();
        EClass SOMEIP_METHOD_DEPLOYMENT = eINSTANCE.getSomeipMethodDeployment();
        EAttribute SOMEIP_METHOD_DEPLOYMENT__METHOD_ID = eINSTANCE.getSomeipMethodDeployment_MethodId();
        EClass SOMEIP_EVENT_GROUP = eINSTANCE.getSomeipEventGroup();
        EAttribute SOMEIP_EVENT_GROUP__EVENT_GROUP_ID = eINSTANCE.getSomeipEventGroup_EventGroupId();
        EClass DDS_SERVICE_INTERFACE_DEPLOYMENT = eINSTANCE.getDdsServiceInterfaceDeployment();
        EAttribute DDS_SERVICE_INTERFACE_DEPLOYMENT__SERVICE_INTERFACE_ID = eINSTANCE.getDdsServiceInterfaceDeployment_ServiceInterfaceId();
        EClass DDS_EVENT_DEPLOYMENT = eINSTANCE.getDdsEventDeployment();
        EAttribute DDS_EVENT_DEPLOYMENT__TOPIC_NAME = eINSTANCE.getDdsEventDeployment_TopicName();
        EClass DDS_FIELD_DEPLOYMENT = eINSTANCE.getDdsFieldDeployment();
        EReference DDS_FIELD_DEPLOYMENT__GET = eINSTANCE.getDdsFieldDeployment_Get();
        EReference DDS_FIELD_DEPLOYMENT__NOTIFIER = eINSTANCE.getDdsFieldDeployment_Notifier();
        EReference DDS_FIELD_DEPLOYMENT__SET = eINSTANCE.getDdsFieldDeployment_Set();
        EClass DDS_METHOD_DEPLOYMENT = eINSTANCE.getDdsMethodDeployment();
        EClass DDS_RPC_SERVICE_DEPLOYMENT = eINSTANCE.getDdsRpcServiceDeployment();
        EAttribute DDS_RPC_SERVICE_DEPLOYMENT__REPLY_TOPIC_NAME = eINSTANCE.getDdsRpcServiceDeployment_ReplyTopicName();
        EAttribute DDS_RPC_SERVICE_DEPLOYMENT__REQUEST_TOPIC_NAME = eINSTANCE.getDdsRpcServiceDeployment_RequestTopicName();
        EClass SOMEIP_SERVICE_DISCOVERY = eINSTANCE.getSomeipServiceDiscovery();
        EReference SOMEIP_SERVICE_DISCOVERY__MULTICAST_SD_IP_ADDRESS = eINSTANCE.getSomeipServiceDiscovery_MulticastSdIpAddress();
        EAttribute SOMEIP_SERVICE_DISCOVERY__SOMEIP_SERVICE_DISCOVERY_PORT = eINSTANCE.getSomeipServiceDiscovery_SomeipServiceDiscoveryPort();
        EClass DDS_SERVICE_DISCOVERY = eINSTANCE.getDdsServiceDiscovery();
        EReference DDS_SERVICE_DISCOVERY__MULTICAST_SD_IP_ADDRESS = eINSTANCE.getDdsServiceDiscovery_MulticastSdIpAddress();
    }
}
