// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.impl;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecOcSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.DdsServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class ServiceinstancemappingPackageImpl extends ArPackageImpl implements ServiceinstancemappingPackage {
    public ServiceinstancemappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(ServiceInstanceToMachineMapping.class).abstractClass().sup(UploadablePackageElement.class)
            .ref("communicationConnector", CommunicationConnector.class)
            .refs("secureComPropsForTcps", SecureComProps.class)
            .refs("secureComPropsForUdps", SecureComProps.class)
            .refs("serviceInstances", AdaptivePlatformServiceInstance.class);
        type(SomeipServiceInstanceToMachineMapping.class).sup(ServiceInstanceToMachineMapping.class)
            .refs("secOcComPropsForMulticasts", SecOcSecureComProps.class)
            .attr("tcpPort", Long.class)
            .attr("udpCollectionBufferSizeThreshold", Long.class)
            .attr("udpPort", Long.class);
        type(DdsServiceInstanceToMachineMapping.class).sup(ServiceInstanceToMachineMapping.class);
        type(ServiceInstanceToPortPrototypeMapping.class).sup(UploadablePackageElement.class)
            .contain("portPrototype", PortPrototypeInExecutableInstanceRef.class).xml("PORT-PROTOTYPE-IREF")
            .ref("process", ProcessDesign.class)
            .ref("serviceInstance", AdaptivePlatformServiceInstance.class);
    }

    @Override
    public EClass getServiceInstanceToMachineMapping() {
        return eclass("ServiceInstanceToMachineMapping");
    }

    @Override
    public EReference getServiceInstanceToMachineMapping_CommunicationConnector() {
        return reference("ServiceInstanceToMachineMapping", "communicationConnector");
    }

    @Override
    public EReference getServiceInstanceToMachineMapping_SecureComPropsForTcps() {
        return reference("ServiceInstanceToMachineMapping", "secureComPropsForTcps");
    }

    @Override
    public EReference getServiceInstanceToMachineMapping_SecureComPropsForUdps() {
        return reference("ServiceInstanceToMachineMapping", "secureComPropsForUdps");
    }

    @Override
    public EReference getServiceInstanceToMachineMapping_ServiceInstances() {
        return reference("ServiceInstanceToMachineMapping", "serviceInstances");
    }

    @Override
    public EClass getSomeipServiceInstanceToMachineMapping() {
        return eclass("SomeipServiceInstanceToMachineMapping");
    }

    @Override
    public EAttribute getSomeipServiceInstanceToMachineMapping_TcpPort() {
        return attribute("SomeipServiceInstanceToMachineMapping", "tcpPort");
    }

    @Override
    public EAttribute getSomeipServiceInstanceToMachineMapping_UdpPort() {
        return attribute("SomeipServiceInstanceToMachineMapping", "udpPort");
    }

    @Override
    public EClass getDdsServiceInstanceToMachineMapping() {
        return eclass("DdsServiceInstanceToMachineMapping");
    }

    @Override
    public EClass getServiceInstanceToPortPrototypeMapping() {
        return eclass("ServiceInstanceToPortPrototypeMapping");
    }

    @Override
    public EReference getServiceInstanceToPortPrototypeMapping_PortPrototype() {
        return reference("ServiceInstanceToPortPrototypeMapping", "portPrototype");
    }

    @Override
    public EReference getServiceInstanceToPortPrototypeMapping_ServiceInstance() {
        return reference("ServiceInstanceToPortPrototypeMapping", "serviceInstance");
    }
}
