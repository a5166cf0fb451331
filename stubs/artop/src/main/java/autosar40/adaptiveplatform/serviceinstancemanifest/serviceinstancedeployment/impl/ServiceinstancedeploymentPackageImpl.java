// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.impl;

import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndEventProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.ServiceInterfaceElementSecureComConfig;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsEventQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsFieldQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsMethodQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsServiceInstanceProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedApServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredApServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipCollectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipEventProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipMethodProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipProvidedEventGroup;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipRequiredEventGroup;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.TransportLayerProtocolEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.UdpCollectionTriggerEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventGroup;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipMethodDeployment;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.ServiceVersionAcceptanceKindEnum;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdClientEventGroupTimingConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdClientServiceInstanceConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdServerEventGroupTimingConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdServerServiceInstanceConfig;
import autosar40.util.standin.ArPackageImpl;
import java.net.Inet4Address;
import java.net.Inet6Address;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class ServiceinstancedeploymentPackageImpl extends ArPackageImpl implements ServiceinstancedeploymentPackage {
    public ServiceinstancedeploymentPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(TransportLayerProtocolEnum.class);
        enumType(UdpCollectionTriggerEnum.class);
        dataType(Inet4Address.class);
        dataType(Inet6Address.class);
        type(AdaptivePlatformServiceInstance.class).abstractClass().sup(UploadablePackageElement.class)
            .contains("e2eEventProtectionProps", End2EndEventProtectionProps.class).xml("E-2-E-EVENT-PROTECTION-PROPSS").opposite("adaptivePlatformServiceInstance")
            .contains("e2eMethodProtectionProps", End2EndMethodProtectionProps.class).xml("E-2-E-METHOD-PROTECTION-PROPSS").opposite("adaptivePlatformServiceInstance")
            .contains("secureComConfigs", ServiceInterfaceElementSecureComConfig.class)
            .ref("serviceInterfaceDeployment", ServiceInterfaceDeployment.class);
        type(ProvidedApServiceInstance.class).abstractClass().sup(AdaptivePlatformServiceInstance.class);
        type(RequiredApServiceInstance.class).abstractClass().sup(AdaptivePlatformServiceInstance.class);
        type(DdsQosProps.class).abstractClass()
            .attr("qosProfile", String.class);
        type(DdsServiceInstanceProps.class).abstractClass().sup(DdsQosProps.class)
            .attr("domainId", Integer.class)
            .contains("eventQosProps", DdsEventQosProps.class).xml("EVENT-QOS-PROPSS")
            .contains("fieldGetSetQosProps", DdsFieldQosProps.class).xml("FIELD-GET-SET-QOS-PROPSS")
            .contains("fieldNotifierQosProps", DdsFieldQosProps.class).xml("FIELD-NOTIFIER-QOS-PROPSS")
            .contains("methodQosProps", DdsMethodQosProps.class).xml("METHOD-QOS-PROPSS")
            .attrs("transportPlugins", String.class);
        type(ProvidedSomeipServiceInstance.class).sup(ProvidedApServiceInstance.class)
            .contains("eventProps", SomeipEventProps.class).xml("EVENT-PROPSS")
            .contains("methodResponseProps", SomeipMethodProps.class).xml("METHOD-RESPONSE-PROPSS")
            .contains("providedEventGroups", SomeipProvidedEventGroup.class)
            .ref("sdServerConfig", SomeipSdServerServiceInstanceConfig.class)
            .attr("serviceInstanceId", Long.class);
        type(RequiredSomeipServiceInstance.class).sup(RequiredApServiceInstance.class)
            .contains("methodRequestProps", SomeipMethodProps.class).xml("METHOD-REQUEST-PROPSS")
            .contains("requiredEventGroups", SomeipRequiredEventGroup.class)
            .attr("requiredMinorVersion", String.class)
            .attr("requiredServiceInstanceId", String.class)
            .ref("sdClientConfig", SomeipSdClientServiceInstanceConfig.class)
            .attr("versionDrivenFindBehavior", ServiceVersionAcceptanceKindEnum.class);
        type(DdsProvidedServiceInstance.class).sup(ProvidedApServiceInstance.class, DdsServiceInstanceProps.class)
            .attr("serviceInstanceId", Long.class);
        type(DdsRequiredServiceInstance.class).sup(RequiredApServiceInstance.class, DdsServiceInstanceProps.class)
            .attr("requiredServiceInstanceId", String.class);
        type(DdsEventQosProps.class).sup(ARObject.class, DdsQosProps.class)
            .ref("event", ServiceEventDeployment.class)
            .attr("reliabilityKind", String.class);
        type(DdsFieldQosProps.class).sup(ARObject.class, DdsQosProps.class)
            .ref("field", ServiceFieldDeployment.class);
        type(DdsMethodQosProps.class).sup(ARObject.class, DdsQosProps.class)
            .ref("method", ServiceMethodDeployment.class);
        type(SomeipCollectionProps.class).sup(ARObject.class)
            .attr("udpCollectionBufferTimeout", Double.class)
            .attr("udpCollectionTrigger", UdpCollectionTriggerEnum.class);
        type(SomeipEventProps.class).sup(ARObject.class)
            .contain("collectionProps", SomeipCollectionProps.class)
            .ref("event", SomeipEventDeployment.class);
        type(SomeipMethodProps.class).sup(ARObject.class)
            .contain("collectionProps", SomeipCollectionProps.class)
            .ref("method", SomeipMethodDeployment.class);
        type(SomeipProvidedEventGroup.class).sup(Identifiable.class)
            .ref("eventGroup", SomeipEventGroup.class)
            .attr("eventMulticastUdpPort", Long.class)
            .attr("ipv4MulticastIpAddress", Inet4Address.class)
            .attr("ipv6MulticastIpAddress", Inet6Address.class)
            .attr("multicastThreshold", Long.class)
            .ref("sdServerEventGroupTimingConfig", SomeipSdServerEventGroupTimingConfig.class);
        type(SomeipRequiredEventGroup.class).sup(Identifiable.class)
            .ref("eventGroup", SomeipEventGroup.class)
            .ref("sdClientEventGroupTimingConfig", SomeipSdClientEventGroupTimingConfig.class);
    }

    @Override
    public EClass getAdaptivePlatformServiceInstance() {
        return eclass("AdaptivePlatformServiceInstance");
    }

    @Override
    public EReference getAdaptivePlatformServiceInstance_ServiceInterfaceDeployment() {
        return reference("AdaptivePlatformServiceInstance", "serviceInterfaceDeployment");
    }

    @Override
    public EClass getProvidedApServiceInstance() {
        return eclass("ProvidedApServiceInstance");
    }

    @Override
    public EClass getRequiredApServiceInstance() {
        return eclass("RequiredApServiceInstance");
    }

    @Override
    public EClass getDdsQosProps() {
        return eclass("DdsQosProps");
    }

    @Override
    public EClass getDdsServiceInstanceProps() {
        return eclass("DdsServiceInstanceProps");
    }

    @Override
    public EAttribute getDdsServiceInstanceProps_TransportPlugins() {
        return attribute("DdsServiceInstanceProps", "transportPlugins");
    }

    @Override
    public EClass getProvidedSomeipServiceInstance() {
        return eclass("ProvidedSomeipServiceInstance");
    }

    @Override
    public EClass getRequiredSomeipServiceInstance() {
        return eclass("RequiredSomeipServiceInstance");
    }

    @Override
    public EAttribute getRequiredSomeipServiceInstance_RequiredMinorVersion() {
        return attribute("RequiredSomeipServiceInstance", "requiredMinorVersion");
    }

    @Override
    public EClass getDdsProvidedServiceInstance() {
        return eclass("DdsProvidedServiceInstance");
    }

    @Override
    public EClass getDdsRequiredServiceInstance() {
        return eclass("DdsRequiredServiceInstance");
    }

    @Override
    public EClass getDdsEventQosProps() {
        return eclass("DdsEventQosProps");
    }

    @Override
    public EClass getDdsFieldQosProps() {
        return eclass("DdsFieldQosProps");
    }

    @Override
    public EClass getDdsMethodQosProps() {
        return eclass("DdsMethodQosProps");
    }

    @Override
    public EClass getSomeipCollectionProps() {
        return eclass("SomeipCollectionProps");
    }

    @Override
    public EClass getSomeipEventProps() {
        return eclass("SomeipEventProps");
    }

    @Override
    public EReference getSomeipEventProps_Event() {
        return reference("SomeipEventProps", "event");
    }

    @Override
    public EClass getSomeipMethodProps() {
        return eclass("SomeipMethodProps");
    }

    @Override
    public EReference getSomeipMethodProps_Method() {
        return reference("SomeipMethodProps", "method");
    }

    @Override
    public EClass getSomeipProvidedEventGroup() {
        return eclass("SomeipProvidedEventGroup");
    }

    @Override
    public EClass getSomeipRequiredEventGroup() {
        return eclass("SomeipRequiredEventGroup");
    }
}
