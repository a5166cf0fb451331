// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.impl;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.machinemanifest.ServiceDiscoveryConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.TransportLayerProtocolEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsRpcServiceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceDiscovery;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SerializationTechnologyEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventGroup;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceDiscovery;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipServiceVersion;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class ServiceinterfacedeploymentPackageImpl extends ArPackageImpl implements ServiceinterfacedeploymentPackage {
    public ServiceinterfacedeploymentPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(SerializationTechnologyEnum.class);
        type(ServiceInterfaceDeployment.class).abstractClass().sup(UploadablePackageElement.class)
            .contains("eventDeployments", ServiceEventDeployment.class).opposite("serviceInterfaceDeployment")
            .contains("fieldDeployments", ServiceFieldDeployment.class).opposite("serviceInterfaceDeployment")
            .contains("methodDeployments", ServiceMethodDeployment.class).opposite("serviceInterfaceDeployment")
            .ref("serviceInterface", ServiceInterface.class);
        type(ServiceEventDeployment.class).abstractClass().sup(Identifiable.class)
            .ref("event", VariableDataPrototype.class)
            .ref("serviceInterfaceDeployment", ServiceInterfaceDeployment.class).opposite("eventDeployments");
        type(ServiceFieldDeployment.class).abstractClass().sup(Identifiable.class)
            .ref("field", Field.class)
            .ref("serviceInterfaceDeployment", ServiceInterfaceDeployment.class).opposite("fieldDeployments");
        type(ServiceMethodDeployment.class).abstractClass().sup(Identifiable.class)
            .ref("method", ClientServerOperation.class)
            .ref("serviceInterfaceDeployment", ServiceInterfaceDeployment.class).opposite("methodDeployments");
        type(SomeipServiceInterfaceDeployment.class).sup(ServiceInterfaceDeployment.class)
            .contains("eventGroups", SomeipEventGroup.class)
            .attr("serviceInterfaceId", Long.class)
            .contain("serviceInterfaceVersion", SomeipServiceVersion.class);
        type(SomeipEventDeployment.class).sup(ServiceEventDeployment.class)
            .attr("eventId", Long.class)
            .attr("serializer", SerializationTechnologyEnum.class)
            .attr("transportProtocol", TransportLayerProtocolEnum.class);
        type(SomeipFieldDeployment.class).sup(ServiceFieldDeployment.class)
            .contain("get", SomeipMethodDeployment.class)
            .contain("notifier", SomeipEventDeployment.class)
            .contain("set", SomeipMethodDeployment.class);
        type(SomeipMethodDeployment.class).sup(ServiceMethodDeployment.class)
            .attr("methodId", Long.class)
            .attr("transportProtocol", TransportLayerProtocolEnum.class);
        type(SomeipEventGroup.class).sup(Identifiable.class)
            .attr("eventGroupId", Long.class)
            .refs("events", SomeipEventDeployment.class);
        type(DdsServiceInterfaceDeployment.class).sup(ServiceInterfaceDeployment.class)
            .contains("ddsRpcServices", DdsRpcServiceDeployment.class)
            .attr("serviceInterfaceId", String.class);
        type(DdsEventDeployment.class).sup(ServiceEventDeployment.class)
            .attr("topicName", String.class);
        type(DdsFieldDeployment.class).sup(ServiceFieldDeployment.class)
            .contain("get", DdsMethodDeployment.class)
            .contain("notifier", DdsEventDeployment.class)
            .contain("set", DdsMethodDeployment.class);
        type(DdsMethodDeployment.class).sup(ServiceMethodDeployment.class)
            .ref("ddsRpcService", DdsRpcServiceDeployment.class);
        type(DdsRpcServiceDeployment.class).sup(Identifiable.class)
            .attr("replyTopicName", String.class)
            .attr("requestTopicName", String.class);
        type(SomeipServiceDiscovery.class).impl(SomeipServiceDiscoveryImpl.class).sup(ServiceDiscoveryConfiguration.class)
            .ref("multicastSdIpAddress", NetworkEndpoint.class)
            .attr("someipServiceDiscoveryPort", Long.class);
        type(DdsServiceDiscovery.class).sup(ServiceDiscoveryConfiguration.class)
            .ref("multicastSdIpAddress", NetworkEndpoint.class);
    }

    @Override
    public EClass getServiceInterfaceDeployment() {
        return eclass("ServiceInterfaceDeployment");
    }

    @Override
    public EReference getServiceInterfaceDeployment_EventDeployments() {
        return reference("ServiceInterfaceDeployment", "eventDeployments");
    }

    @Override
    public EReference getServiceInterfaceDeployment_FieldDeployments() {
        return reference("ServiceInterfaceDeployment", "fieldDeployments");
    }

    @Override
    public EReference getServiceInterfaceDeployment_MethodDeployments() {
        return reference("ServiceInterfaceDeployment", "methodDeployments");
    }

    @Override
    public EReference getServiceInterfaceDeployment_ServiceInterface() {
        return reference("ServiceInterfaceDeployment", "serviceInterface");
    }

    @Override
    public EClass getServiceEventDeployment() {
        return eclass("ServiceEventDeployment");
    }

    @Override
    public EReference getServiceEventDeployment_Event() {
        return reference("ServiceEventDeployment", "event");
    }

    @Override
    public EClass getServiceFieldDeployment() {
        return eclass("ServiceFieldDeployment");
    }

    @Override
    public EReference getServiceFieldDeployment_Field() {
        return reference("ServiceFieldDeployment", "field");
    }

    @Override
    public EClass getServiceMethodDeployment() {
        return eclass("ServiceMethodDeployment");
    }

    @Override
    public EReference getServiceMethodDeployment_Method() {
        return reference("ServiceMethodDeployment", "method");
    }

    @Override
    public EClass getSomeipServiceInterfaceDeployment() {
        return eclass("SomeipServiceInterfaceDeployment");
    }

    @Override
    public EAttribute getSomeipServiceInterfaceDeployment_ServiceInterfaceId() {
        return attribute("SomeipServiceInterfaceDeployment", "serviceInterfaceId");
    }

    @Override
    public EClass getSomeipEventDeployment() {
        return eclass("SomeipEventDeployment");
    }

    @Override
    public EAttribute getSomeipEventDeployment_EventId() {
        return attribute("SomeipEventDeployment", "eventId");
    }

    @Override
    public EAttribute getSomeipEventDeployment_Serializer() {
        return attribute("SomeipEventDeployment", "serializer");
    }

    @Override
    public EClass getSomeipFieldDeployment() {
        return eclass("SomeipFieldDeployment");
    }

    @Override
    public EReference getSomeipFieldDeployment_Get() {
        return reference("SomeipFieldDeployment", "get");
    }

    @Override
    public EReference getSomeipFieldDeployment_Notifier() {
        return reference("SomeipFieldDeployment", "notifier");
    }

    @Override
    public EReference getSomeipFieldDeployment_Set() {
        return reference("SomeipFieldDeployment", "set");
    }

    @Override
    public EClass getSomeipMethodDeployment() {
        return eclass("SomeipMethodDeployment");
    }

    @Override
    public EAttribute getSomeipMethodDeployment_MethodId() {
        return attribute("SomeipMethodDeployment", "methodId");
    }

    @Override
    public EClass getSomeipEventGroup() {
        return eclass("SomeipEventGroup");
    }

    @Override
    public EAttribute getSomeipEventGroup_EventGroupId() {
        return attribute("SomeipEventGroup", "eventGroupId");
    }

    @Override
    public EClass getDdsServiceInterfaceDeployment() {
        return eclass("DdsServiceInterfaceDeployment");
    }

    @Override
    public EAttribute getDdsServiceInterfaceDeployment_ServiceInterfaceId() {
        return attribute("DdsServiceInterfaceDeployment", "serviceInterfaceId");
    }

    @Override
    public EClass getDdsEventDeployment() {
        return eclass("DdsEventDeployment");
    }

    @Override
    public EAttribute getDdsEventDeployment_TopicName() {
        return attribute("DdsEventDeployment", "topicName");
    }

    @Override
    public EClass getDdsFieldDeployment() {
        return eclass("DdsFieldDeployment");
    }

    @Override
    public EReference getDdsFieldDeployment_Get() {
        return reference("DdsFieldDeployment", "get");
    }

    @Override
    public EReference getDdsFieldDeployment_Notifier() {
        return reference("DdsFieldDeployment", "notifier");
    }

    @Override
    public EReference getDdsFieldDeployment_Set() {
        return reference("DdsFieldDeployment", "set");
    }

    @Override
    public EClass getDdsMethodDeployment() {
        return eclass("DdsMethodDeployment");
    }

    @Override
    public EClass getDdsRpcServiceDeployment() {
        return eclass("DdsRpcServiceDeployment");
    }

    @Override
    public EAttribute getDdsRpcServiceDeployment_ReplyTopicName() {
        return attribute("DdsRpcServiceDeployment", "replyTopicName");
    }

    @Override
    public EAttribute getDdsRpcServiceDeployment_RequestTopicName() {
        return attribute("DdsRpcServiceDeployment", "requestTopicName");
    }

    @Override
    public EClass getSomeipServiceDiscovery() {
        return eclass("SomeipServiceDiscovery");
    }

    @Override
    public EReference getSomeipServiceDiscovery_MulticastSdIpAddress() {
        return reference("SomeipServiceDiscovery", "multicastSdIpAddress");
    }

    @Override
    public EAttribute getSomeipServiceDiscovery_SomeipServiceDiscoveryPort() {
        return attribute("SomeipServiceDiscovery", "someipServiceDiscoveryPort");
    }

    @Override
    public EClass getDdsServiceDiscovery() {
        return eclass("DdsServiceDiscovery");
    }

    @Override
    public EReference getDdsServiceDiscovery_MulticastSdIpAddress() {
        return reference("DdsServiceDiscovery", "multicastSdIpAddress");
    }
}
