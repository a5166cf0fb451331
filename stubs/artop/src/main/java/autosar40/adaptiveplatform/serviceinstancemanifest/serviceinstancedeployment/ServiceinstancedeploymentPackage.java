// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ServiceinstancedeploymentPackage extends EPackage {
    String eNAME = "serviceinstancedeployment";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/serviceinstancemanifest/serviceinstancedeployment";

    String eNS_PREFIX = "serviceinstancedeployment";

    ServiceinstancedeploymentPackage eINSTANCE = (ServiceinstancedeploymentPackage) MetaModel.pkg(eNS_URI);

    EClass getAdaptivePlatformServiceInstance();

    EReference getAdaptivePlatformServiceInstance_ServiceInterfaceDeployment();

    EClass getProvidedApServiceInstance();

    EClass getRequiredApServiceInstance();

    EClass getDdsQosProps();

    EClass getDdsServiceInstanceProps();

    EAttribute getDdsServiceInstanceProps_TransportPlugins();

    EClass getProvidedSomeipServiceInstance();

    EClass getRequiredSomeipServiceInstance();

    EAttribute getRequiredSomeipServiceInstance_RequiredMinorVersion();

    EClass getDdsProvidedServiceInstance();

    EClass getDdsRequiredServiceInstance();

    EClass getDdsEventQosProps();

    EClass getDdsFieldQosProps();

    EClass getDdsMethodQosProps();

    EClass getSomeipCollectionProps();

    EClass getSomeipEventProps();

    EReference getSomeipEventProps_Event();

    EClass getSomeipMethodProps();

    EReference getSomeipMethodProps_Method();

    EClass getSomeipProvidedEventGroup();

    EClass getSomeipRequiredEventGroup();

    interface Literals {
        EClass ADAPTIVE_PLATFORM_SERVICE_INSTANCE = eINSTANCE.getAdaptivePlatformServiceInstance();
        EReference ADAPTIVE_PLATFORM_SERVICE_INSTANCE__SERVICE_INTERFACE_DEPLOYMENT = eINSTANCE.getAdaptivePlatformServiceInstance_ServiceInterfaceDeployment();
        EClass PROVIDED_AP_SERVICE_INSTANCE = eINSTANCE.getProvidedApServiceInstance();
        EClass REQUIRED_AP_SERVICE_INSTANCE = eINSTANCE.getRequiredApServiceInstance();
        EClass DDS_QOS_PROPS = eINSTANCE.getDdsQosProps();
        EClass DDS_SERVICE_INSTANCE_PROPS = eINSTANCE.getDdsServiceInstanceProps();
        EAttribute DDS_SERVICE_INSTANCE_PROPS__TRANSPORT_PLUGINS = eINSTANCE.getDdsServiceInstanceProps_TransportPlugins();
        EClass PROVIDED_SOMEIP_SERVICE_INSTANCE = eINSTANCE.getProvidedSomeipServiceInstance();
        EClass REQUIRED_SOMEIP_SERVICE_INSTANCE = eINSTANCE.getRequiredSomeipServiceInstance();
        EAttribute REQUIRED_SOMEIP_SERVICE_INSTANCE__REQUIRED_MINOR_VERSION = eINSTANCE.getRequiredSomeipServiceInstance_RequiredMinorVersion();
        EClass DDS_PROVIDED_SERVICE_INSTANCE = eINSTANCE.getDdsProvidedServiceInstance();
        EClass DDS_REQUIRED_SERVICE_INSTANCE = eINSTANCE.getDdsRequiredServiceInstance();
        EClass DDS_EVENT_QOS_PROPS = eINSTANCE.getDdsEventQosProps();
        EClass DDS_FIELD_QOS_PROPS = eINSTANCE.getDdsFieldQosProps();
        EClass DDS_METHOD_QOS_PROPS = eINSTANCE.getDdsMethodQosProps();
        EClass SOMEIP_COLLECTION_PROPS = eINSTANCE.getSomeipCollectionProps();
        EClass SOMEIP_EVENT_PROPS = eINSTANCE.getSomeipEventProps();
        EReference SOMEIP_EVENT_PROPS__EVENT = eINSTANCE.getSomeipEventProps_Event();
        EClass SOMEIP_METHOD_PROPS = eINSTANCE.getSomeipMethodProps();
        EReference SOMEIP_METHOD_PROPS__METHOD = eINSTANCE.getSomeipMethodProps_Method();
        EClass SOMEIP_PROVIDED_EVENT_GROUP = eINSTANCE.getSomeipProvidedEventGroup();
        EClass SOMEIP_REQUIRED_EVENT_GROUP = eINSTANCE.getSomeipRequiredEventGroup();
    }
}
