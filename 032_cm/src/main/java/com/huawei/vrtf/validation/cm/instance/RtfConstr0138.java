/*
 * Reports DDS service instances whose event multicast settings clash with the DDS service
 * discovery multicast IPv4 addresses of the machine they are mapped to. checkNode walks every
 * DdsServiceInstanceToMachineMapping in the resource cache. For each mapping, getipv4 collects the
 * discovery addresses of the MachineDesign that owns the mapping's CommunicationConnector. Each
 * DDS provided or required instance of that mapping is then handed, with those addresses, to the
 * inherited checkDdsInstanceBuilders. The address set is rebuilt per mapping, so instances are
 * compared only against their own machine's addresses.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.machinemanifest.ServiceDiscoveryConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.DdsServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceDiscovery;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.common.BaseDdsEventMulticast;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr0138 extends BaseDdsEventMulticast implements ServiceinstancemappingPackage.Literals,
        AdaptivemoduleimplementationPackage.Literals {
    /**
     * Delegates to the inherited doValidate overload, passing the resources together with the
     * message that describes this constraint.
     */
    public boolean doValidate(Collection<Resource> resources) {
        return doValidate(resources, "For the CommunicationConnector and DdsServiceInstance attributes mapped "
                + "through a DdsServiceInstanceToMachineMapping, EthernetCluster.EthernetClusterVariant.NetworkEndpoint"
                + ".Ipv4Configuration referenced by MachineDesign.DdsServiceDiscoveryConfig conflicts with the IP "
                + "address (IP:Port) configured in the DdsServiceInstance.EventQosProps aggregation attribute for "
                + "Event multicast communication.");
    }

    /**
     * check方法，检查事件组播地址与DDS服务发现组播地址的冲突
     *
     * @param resources 检视元组
     * @return List<ErrorReporter.ErrorReporterBuilder> 异常信息
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> allServiceInstanceSet = new HashSet<>();
        // getOrDefault with an empty set keeps addAll from receiving null when the resources hold
        // no mapping.
        allServiceInstanceSet.addAll(resultMap.getOrDefault(DDS_SERVICE_INSTANCE_TO_MACHINE_MAPPING, new HashSet<>()));
        // With no mappings there is nothing to compare, so an empty list is returned.
        if (allServiceInstanceSet.isEmpty()) {
            return errorReporterBuilders;
        }

        for (EObject eObject : allServiceInstanceSet) {
            DdsServiceInstanceToMachineMapping mapping = (DdsServiceInstanceToMachineMapping) eObject;
            // Filled by getipv4 as an out parameter; being a set, it keeps a host address that
            // appears in several discovery configurations only once.
            Set<String> ipv4Configurations = new HashSet<>();
            getipv4(mapping, ipv4Configurations);
            // A mapping whose machine yields no usable discovery IPv4 address cannot conflict, so
            // its instances are not checked.
            if (ipv4Configurations.isEmpty()) {
                continue;
            }

            List<AdaptivePlatformServiceInstance> serviceInstances = mapping.getServiceInstances();
            for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : serviceInstances) {
                // Only DDS provided and required instances carry the event QoS data being
                // compared; any other instance type in the mapping is skipped.
                if (!(adaptivePlatformServiceInstance instanceof DdsProvidedServiceInstance) && !(
                        adaptivePlatformServiceInstance instanceof DdsRequiredServiceInstance)) {
                    continue;
                }
                // Findings for all instances of all mappings are concatenated into one result
                // list.
                errorReporterBuilders.addAll(
                        checkDdsInstanceBuilders(adaptivePlatformServiceInstance, ipv4Configurations));
            }

        }
        return errorReporterBuilders;
    }

    /**
     * Adds to ipv4Configurations the host-address string of each IPv4 address under the multicast
     * SD endpoint of every DdsServiceDiscovery configuration. These come from the MachineDesign
     * that directly contains the mapping's connector. Nothing is added when the connector is null
     * or its container is not a MachineDesign.
     */
    private void getipv4(DdsServiceInstanceToMachineMapping mapping, Set<String> ipv4Configurations) {
        CommunicationConnector communicationConnector = mapping.getCommunicationConnector();
        if (communicationConnector == null) {
            return;
        }
        if (!(communicationConnector.eContainer() instanceof MachineDesign)) {
            return;
        }
        MachineDesign machineDesign = (MachineDesign) communicationConnector.eContainer();
        List<ServiceDiscoveryConfiguration> serviceDiscoverConfigs = machineDesign.getServiceDiscoverConfigs();
        for (ServiceDiscoveryConfiguration serviceDiscoveryConfiguration : serviceDiscoverConfigs) {
            // Non-DDS discovery configurations are ignored, and so is a DDS one without a
            // multicast SD endpoint.
            if (!(serviceDiscoveryConfiguration instanceof DdsServiceDiscovery)) {
                continue;
            }
            DdsServiceDiscovery ddsServiceDiscovery = (DdsServiceDiscovery) serviceDiscoveryConfiguration;
            NetworkEndpoint multicastSdIpAddress = ddsServiceDiscovery.getMulticastSdIpAddress();
            if (multicastSdIpAddress == null) {
                continue;
            }
            List<NetworkEndpointAddress> networkEndpointAddresses = multicastSdIpAddress.getNetworkEndpointAddress();
            for (NetworkEndpointAddress networkEndpointAddress : networkEndpointAddresses) {
                // Only Ipv4Configuration entries with an address contribute; other endpoint
                // address kinds and null addresses are skipped, so getHostAddress is never called
                // on null.
                if (!(networkEndpointAddress instanceof Ipv4Configuration)
                        || ((Ipv4Configuration) networkEndpointAddress).getIpv4Address() == null) {
                    continue;
                }
                ipv4Configurations.add(((Ipv4Configuration) networkEndpointAddress).getIpv4Address().getHostAddress());
            }
        }
    }
}
