/*
 * Flags SOME/IP service-instance-to-machine mappings whose provided service instances would
 * collide on the network. checkNode first resets the shared static lists. parseInfos and parseInfo
 * then turn each usable mapping into one Info per provided SOME/IP instance. A pairwise pass
 * compares Infos on the same Ethernet physical channel with Info.hasError, and both mappings of a
 * clashing pair go through reportError, which uses hasReportedError so that each mapping yields at
 * most one error builder. doValidate runs the same check and prints one message per builder.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv6Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class Constr5052 extends AbstractValidatorDisabled implements ServiceinstancedeploymentPackage.Literals,
    ServiceinstancemappingPackage.Literals {

    /**
     * Filled by parseInfos during one checkNode run and read by its pairwise loop; because it is
     * static, checkNode empties it at the start of each run.
     */
    private static ArrayList<Info> infos = new ArrayList<>();
    /**
     * Mappings that already have an error builder; checkNode and reportError share it to keep one
     * builder per mapping.
     */
    private static HashSet<SomeipServiceInstanceToMachineMapping> hasReportedError = new HashSet<>();

    /**
     * Returns true only when checkNode finds no clashing mapping; one message is printed per
     * builder found.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print("The Port of the %s is duplicate within the range."));
        return errorReporterBuilders.isEmpty();
    }


    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Both collections are static, so clearing them here keeps Infos and reported mappings
        // from an earlier call out of this run's comparisons.
        infos.clear();
        hasReportedError.clear();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> set = resultMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // When the resources hold no mapping of this class, the result is an empty list.
        if (set == null) {
            return errorReporterBuilders;
        }
        set.stream().filter(eObj -> eObj instanceof SomeipServiceInstanceToMachineMapping)
            .map(SomeipServiceInstanceToMachineMapping.class::cast)
            .forEach(someipServiceInstanceToMachineMapping ->
                parseInfos(someipServiceInstanceToMachineMapping));
        // The last Info is never the left side, but it is still reached as the right side of every
        // earlier Info. An Info whose mapping is already flagged is not used as the left side
        // again.
        for (int i = 0; i < infos.size() - 1; i++) {
            Info infoI = infos.get(i);
            if (hasReportedError.contains(infoI.mapping)) {
                continue;
            }
            // j starts at i, so each Info is also paired with itself; hasError returns false for
            // that pair because the instance ids are equal.
            for (int j = i; j < infos.size(); j++) {
                Info infoJ = infos.get(j);
                // Only Infos on the same physical channel are compared. Example: two Infos that
                // both list address A and port 30501 with interface id 5, and instance ids 1 and
                // 2, clash, so both mappings are reported; with instance id 1 on both they do not.
                if (infoI.ethernetPhysicalChannel.equals(infoJ.ethernetPhysicalChannel) && infoI.hasError(infoJ)) {
                    reportError(errorReporterBuilders, infoI.mapping);
                    reportError(errorReporterBuilders, infoJ.mapping);
                }
            }
        }
        return errorReporterBuilders;
    }

    /**
     * Skips a mapping that has neither port set, has no Ethernet connector, has no unicast
     * endpoint or has no usable unicast address; otherwise parseInfo adds Infos for each provided
     * SOME/IP instance.
     */
    private static void parseInfos(SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping) {
        if (!someipServiceInstanceToMachineMapping.isSetTcpPort() && !someipServiceInstanceToMachineMapping
            .isSetUdpPort()) {
            return;
        }
        CommunicationConnector communicationConnector = someipServiceInstanceToMachineMapping
            .getCommunicationConnector();
        if (!(communicationConnector instanceof EthernetCommunicationConnector)) {
            return;
        }
        NetworkEndpoint unicastNetworkEndpoint = ((EthernetCommunicationConnector) communicationConnector)
            .getUnicastNetworkEndpoint();
        if (unicastNetworkEndpoint == null) {
            return;
        }
        // Collects the host-address strings of the IPv4 and IPv6 endpoint addresses that are set
        // and that EmfUtil does not treat as multicast; this one list is shared by every Info of
        // the mapping.
        ArrayList<String> ips = new ArrayList<>();
        for (NetworkEndpointAddress ipConfiguration : unicastNetworkEndpoint.getNetworkEndpointAddress()) {
            if (ipConfiguration instanceof Ipv4Configuration) {
                Ipv4Configuration ipv4Configuration = (Ipv4Configuration) ipConfiguration;
                Inet4Address ipv4Address = ipv4Configuration.getIpv4Address();
                if (ipv4Configuration.isSetIpv4Address()
                    && !EmfUtil.inMulticastRange(ipv4Address.getHostAddress())) {
                    ips.add(ipv4Address.getHostAddress());
                }
            }
            if (ipConfiguration instanceof Ipv6Configuration) {
                Ipv6Configuration ipv6Configuration = (Ipv6Configuration) ipConfiguration;
                Inet6Address ipv6Address = ipv6Configuration.getIpv6Address();
                if (ipv6Configuration.isSetIpv6Address()
                    && !EmfUtil.isIpv6Multicast(((Ipv6Configuration) ipConfiguration).getIpv6Address()
                    .getHostAddress())) {
                    ips.add(ipv6Address.getHostAddress());
                }
            }
        }
        // Without a unicast address nothing can clash, so the mapping adds no Info.
        if (ips.isEmpty()) {
            return;
        }
        // Required instances are filtered out; only provided ones take part in the check.
        List<ProvidedSomeipServiceInstance> providedSomeipServiceInstance = someipServiceInstanceToMachineMapping
            .getServiceInstances().stream().filter(ProvidedSomeipServiceInstance.class::isInstance)
            .map(ProvidedSomeipServiceInstance.class::cast).collect(Collectors.toList());
        providedSomeipServiceInstance.forEach(instance ->
            parseInfo(someipServiceInstanceToMachineMapping, ips, instance));

    }

    /**
     * Adds one Info for the instance only when its deployment is a SOME/IP one and both the
     * instance id and the interface id are set; otherwise the instance is dropped without a
     * report.
     */
    private static void parseInfo(SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping,
        ArrayList<String> ips, ProvidedSomeipServiceInstance instance) {
        ServiceInterfaceDeployment serviceInterfaceDeployment = instance.getServiceInterfaceDeployment();
        if (!(serviceInterfaceDeployment instanceof SomeipServiceInterfaceDeployment)) {
            return;
        }
        Info info = new Info();
        if (!instance.isSetServiceInstanceId()) {
            return;
        }
        // Ids are kept as strings so that hasError can compare them with equals.
        info.instanceId = instance.getServiceInstanceId().toString();
        SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment =
            (SomeipServiceInterfaceDeployment) serviceInterfaceDeployment;
        if (!someipServiceInterfaceDeployment.isSetServiceInterfaceId()) {
            return;
        }
        info.serviceInterfaceDeploymentId = someipServiceInterfaceDeployment.getServiceInterfaceId().toString();
        // An Info holds zero, one or two ports, TCP first and then UDP; hasError matches on any
        // shared value, whichever protocol it came from.
        if (someipServiceInstanceToMachineMapping.isSetTcpPort()) {
            info.ports.add(someipServiceInstanceToMachineMapping.getTcpPort());
        }
        if (someipServiceInstanceToMachineMapping.isSetUdpPort()) {
            info.ports.add(someipServiceInstanceToMachineMapping.getUdpPort());
        }
        info.ips = ips;
        info.mapping = someipServiceInstanceToMachineMapping;
        // These casts and getters rely on parseInfos, which already checked the connector type and
        // the unicast endpoint of this mapping.
        info.ethernetPhysicalChannel = ((EthernetCommunicationConnector) someipServiceInstanceToMachineMapping
            .getCommunicationConnector()).getUnicastNetworkEndpoint()
            .getEthernetPhysicalChannel();
        infos.add(info);
    }

    /**
     * Adds a builder pointing at the mapping's service-instances feature, and only the first time
     * a mapping is seen.
     */
    private static void reportError(List<ErrorReporterBuilder> errorReporterBuilders,
        SomeipServiceInstanceToMachineMapping mapping) {
        if (!hasReportedError.contains(mapping)) {
            hasReportedError.add(mapping);
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(mapping)
                .reportFailedEStructuralFeatures(
                    ServiceinstancemappingPackage.Literals.SERVICE_INSTANCE_TO_MACHINE_MAPPING__SERVICE_INSTANCES);
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }

    /**
     * Per-instance snapshot of the values that decide whether two provided instances clash.
     */
    private static class Info {
        private String instanceId;
        private List<Long> ports = new ArrayList<>();
        private String serviceInterfaceDeploymentId;
        private List<String> ips;
        private SomeipServiceInstanceToMachineMapping mapping;
        private EthernetPhysicalChannel ethernetPhysicalChannel;

        /**
         * Two Infos clash only when they share at least one address and at least one port, have
         * the same interface id and differ in instance id; each disjoint or mismatch check exits
         * early with false.
         */
        private boolean hasError(Info info) {
            if (Collections.disjoint(ips, info.ips)) {
                return false;
            }
            if (Collections.disjoint(ports, info.ports)) {
                return false;
            }
            if (!serviceInterfaceDeploymentId.equals(info.serviceInterfaceDeploymentId)) {
                return false;
            }
            if (instanceId.equals(info.instanceId)) {
                return false;
            }
            return true;
        }
    }
}
