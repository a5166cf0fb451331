/*
 * Checks that each SOME/IP service instance to machine mapping resolves to the same priority for
 * its TCP and UDP traffic as the machine's SOME/IP service discovery configurations on the same
 * port. checkNode collects, per mapping, the provided SOME/IP instances that use TCP or UDP and
 * carry no "Distributed" Sdg. buildErrors splits those instances by protocol and passes each
 * subset to dealTcpErrors or dealUdpErrors. Each of those resolves one priority through a fallback
 * chain: the instance extension, then the application endpoint referenced from the mapping, then
 * the unicast network endpoint. It reports the mapping when a discovery configuration on the same
 * port has a different priority.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.machinemanifest.ServiceDiscoveryConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.TransportLayerProtocolEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceDiscovery;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import tornevik.apapplicationendpoint.ApApplicationEndpoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * RtfConstr0114检查类
 *
 */
@Validate
public class RtfConstr0114 extends AbstractValidatorDisabled
    implements ServiceinstancemappingPackage.Literals, ServiceinstancedeploymentPackage.Literals,
    ServiceinterfacedeploymentPackage.Literals {
    /**
     * Prefix of the mapping extension keys read by getPriorityFromPort: with "Ref" appended it
     * names the connector reference, and with "Id" appended it names the key of the endpoint
     * inside that connector's extensions.
     */
    private static final String TCP_AP_APPLICATION_ENDPOINT = "tcpApApplicationEndpoint";
    private static final String UDP_AP_APPLICATION_ENDPOINT = "udpApApplicationEndpoint";

    /**
     * Runs checkNode and prints one message per finding, naming the mapping and its machine
     * design; returns true only when nothing was found. The casts hold for findings built here,
     * since buildErrors reports only mappings whose connector is contained in a MachineDesign.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(resources);
        errors.forEach(error -> {
            SomeipServiceInstanceToMachineMapping mapping = (SomeipServiceInstanceToMachineMapping) error.geteObj();
            MachineDesign machineDesign = (MachineDesign) mapping.getCommunicationConnector().eContainer();
            print(String.format(Locale.ROOT,
                "The priority configured in \"%s\" is inconsistent with that configured in "
                    + "SomeipServiceDiscoveryConfig for the same port in \"%s\".", mapping.getShortName(),
                machineDesign.getShortName()));
        });
        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        ArrayList<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> toMachineMappings = resultMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        // With no mappings in the cached model there is nothing to check, so the empty list is
        // returned.
        if (toMachineMappings == null) {
            return errors;
        }
        Map<SomeipServiceInstanceToMachineMapping, Set<ProvidedSomeipServiceInstance>> mappingAndInstanceMap =
            new HashMap<>();
        // Builds a map from each mapping to its candidate instances; mappings with no service
        // instances, or whose instances are all filtered out, get no entry and are never checked.
        toMachineMappings.stream().map(it -> (SomeipServiceInstanceToMachineMapping) it).forEach(mapping -> {
            if (mapping.getServiceInstances().isEmpty()) {
                return;
            }
            Set<ProvidedSomeipServiceInstance> instances = new HashSet<>();
            for (int i = 0; i < mapping.getServiceInstances().size(); i++) {
                AdaptivePlatformServiceInstance instance = mapping.getServiceInstances().get(i);
                if (!(instance instanceof ProvidedSomeipServiceInstance)) {
                    continue;
                }
                ProvidedSomeipServiceInstance providedSomeipServiceInstance = (ProvidedSomeipServiceInstance) instance;
                // Only instances that use TCP or UDP, as judged by RtfConstr0111, are kept; the
                // rest are skipped.
                if ((!RtfConstr0111.isUseTransportProtocol(providedSomeipServiceInstance,
                    TransportLayerProtocolEnum.TCP)) && (
                    !RtfConstr0111.isUseTransportProtocol(providedSomeipServiceInstance,
                        TransportLayerProtocolEnum.UDP))) {
                    continue;
                }
                // An instance whose admin data holds any Sdg with gid "Distributed" is left out of
                // the check; instances without admin data are kept.
                AdminData adminData = instance.getAdminData();
                if (adminData != null) {
                    EList<Sdg> sdgs = adminData.getSdgs();
                    Optional<Sdg> findFirst =
                        sdgs.stream().filter(sdg -> sdg.getGid().equals("Distributed")).findFirst();
                    if (findFirst.isPresent()) {
                        continue;
                    }
                }
                instances.add(providedSomeipServiceInstance);

            }
            if (!instances.isEmpty()) {
                mappingAndInstanceMap.put(mapping, instances);
            }
        });
        if (mappingAndInstanceMap.isEmpty()) {
            return errors;
        }

        buildErrors(mappingAndInstanceMap, errors);

        return errors;
    }

    /**
     * For each collected mapping, checks TCP and UDP independently; an instance using both
     * protocols lands in both subsets, so one mapping can be reported twice, once per port
     * feature.
     */
    private void buildErrors(
        Map<SomeipServiceInstanceToMachineMapping, Set<ProvidedSomeipServiceInstance>> mappingAndInstanceMap,
        List<ErrorReporter.ErrorReporterBuilder> errors) {
        mappingAndInstanceMap.entrySet().forEach(entry -> {
            SomeipServiceInstanceToMachineMapping mapping = entry.getKey();
            CommunicationConnector communicationConnector = mapping.getCommunicationConnector();
            // Skips mappings whose connector is not Ethernet or is not directly contained in a
            // MachineDesign, because the discovery configurations to compare against are read from
            // that design.
            if ((!(communicationConnector instanceof EthernetCommunicationConnector)) || (
                !(communicationConnector.eContainer() instanceof MachineDesign))) {
                return;
            }
            Long tcpPort = RtfConstr0111.getTcpPort(mapping);
            Long udpPort = RtfConstr0111.getUdpPort(mapping);
            // A mapping is skipped only when both ports returned by RtfConstr0111 are negative;
            // with one non-negative port, both protocol checks still run.
            if (tcpPort < 0 && udpPort < 0) {
                return;
            }
            Set<ProvidedSomeipServiceInstance> tcpInstances =
                entry.getValue().stream().filter(
                    instance -> RtfConstr0111.isUseTransportProtocol(instance, TransportLayerProtocolEnum.TCP))
                    .collect(Collectors.toSet());
            Set<ProvidedSomeipServiceInstance> udpInstances =
                entry.getValue().stream().filter(
                    instance -> RtfConstr0111.isUseTransportProtocol(instance, TransportLayerProtocolEnum.UDP))
                    .collect(Collectors.toSet());

            dealTcpErrors(mapping, communicationConnector, tcpPort, tcpInstances, errors);
            dealUdpErrors(mapping, communicationConnector, udpPort, udpInstances, errors);

        });
    }

    /**
     * Collects the mapping's resolved TCP priority plus the priority of every
     * SomeipServiceDiscovery on the machine design whose discovery port equals tcpPort; more than
     * one distinct value is a conflict. Example: a resolved priority 3 and a discovery on the same
     * port with priority 5 give {3, 5}, size 2, so the TCP port feature is reported; a discovery
     * priority of 3 gives {3} and nothing is reported. Discoveries on other ports or without a
     * priority are ignored, and if no priority resolves for the mapping, nothing is checked.
     */
    private void dealTcpErrors(SomeipServiceInstanceToMachineMapping mapping,
        CommunicationConnector communicationConnector, Long tcpPort,
        Set<ProvidedSomeipServiceInstance> tcpInstances, List<ErrorReporter.ErrorReporterBuilder> errors) {
        Long tcpPriority = parseTcpPriority(mapping, tcpInstances);
        Set<Long> tcpSet = new HashSet<>();
        if (tcpPriority != null) {
            tcpSet.add(tcpPriority);
            MachineDesign machineDesign = (MachineDesign) communicationConnector.eContainer();
            EList<ServiceDiscoveryConfiguration> serviceDiscoverConfigs = machineDesign.getServiceDiscoverConfigs();
            for (int i = 0; i < serviceDiscoverConfigs.size(); i++) {
                if (serviceDiscoverConfigs.get(i) instanceof SomeipServiceDiscovery) {
                    SomeipServiceDiscovery discovery = (SomeipServiceDiscovery) serviceDiscoverConfigs.get(i);
                    if (Objects.equals(tcpPort, discovery.getSomeipServiceDiscoveryPort())
                        && getPriority(discovery) != null) {
                        tcpSet.add(getPriority(discovery));
                    }
                }
            }
            if (tcpSet.size() > 1) {
                errors.add(errorReporter(mapping, SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING__TCP_PORT));
            }
        }
    }

    /**
     * Same comparison as dealTcpErrors, for the UDP port and the UDP instances, reported against
     * the UDP port feature.
     */
    private void dealUdpErrors(SomeipServiceInstanceToMachineMapping mapping,
        CommunicationConnector communicationConnector, Long udpPort,
        Set<ProvidedSomeipServiceInstance> udpInstances, List<ErrorReporter.ErrorReporterBuilder> errors) {
        Long udpPriority = parseUdpPriority(mapping, udpInstances);
        Set<Long> udpSet = new HashSet<>();
        if (udpPriority != null) {
            udpSet.add(udpPriority);
            MachineDesign machineDesign = (MachineDesign) communicationConnector.eContainer();
            EList<ServiceDiscoveryConfiguration> serviceDiscoverConfigs = machineDesign.getServiceDiscoverConfigs();
            for (int i = 0; i < serviceDiscoverConfigs.size(); i++) {
                if (serviceDiscoverConfigs.get(i) instanceof SomeipServiceDiscovery) {
                    SomeipServiceDiscovery discovery = (SomeipServiceDiscovery) serviceDiscoverConfigs.get(i);
                    if (Objects.equals(udpPort, discovery.getSomeipServiceDiscoveryPort())
                        && getPriority(discovery) != null) {
                        udpSet.add(getPriority(discovery));
                    }
                }
            }
            if (udpSet.size() > 1) {
                errors.add(errorReporter(mapping, SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING__UDP_PORT));
            }
        }
    }

    /**
     * Resolves the TCP priority by falling back in order. First it reads the "Priority" extension
     * of the TCP instance the set's iterator returns first. Next it reads the application endpoint
     * referenced through the mapping's TCP extension keys. Last it reads the priority of the
     * connector's unicast network endpoint. Returns null when none of these gives a value.
     */
    private Long parseTcpPriority(SomeipServiceInstanceToMachineMapping mapping,
        Set<ProvidedSomeipServiceInstance> tcpInstances) {
        Long tcpPriority = null;
        if (!tcpInstances.isEmpty()) {
            tcpPriority = getPriorityFromInstance(tcpInstances.iterator().next()).isPresent() ? getPriorityFromInstance(
                tcpInstances.iterator().next()).get() : null;
        }
        if (tcpPriority == null) {
            tcpPriority =
                getPriorityFromTcpPort(mapping).isPresent() ? getPriorityFromTcpPort(mapping).get() : null;
        }
        if (tcpPriority == null) {
            tcpPriority = getPriorityFromIP(mapping).isPresent() ? getPriorityFromIP(mapping).get() : null;
        }
        return tcpPriority;
    }

    /**
     * Same fallback chain as parseTcpPriority, except that the second step reads the UDP endpoint
     * keys.
     */
    private Long parseUdpPriority(SomeipServiceInstanceToMachineMapping mapping,
        Set<ProvidedSomeipServiceInstance> udpInstances) {
        Long udpPriority = null;
        if (!udpInstances.isEmpty()) {
            udpPriority = getPriorityFromInstance(udpInstances.iterator().next()).isPresent() ? getPriorityFromInstance(
                udpInstances.iterator().next()).get() : null;
        }
        if (udpPriority == null) {
            udpPriority =
                getPriorityFromUdpPort(mapping).isPresent() ? getPriorityFromUdpPort(mapping).get() : null;
        }
        if (udpPriority == null) {
            udpPriority = getPriorityFromIP(mapping).isPresent() ? getPriorityFromIP(mapping).get() : null;
        }
        return udpPriority;
    }

    /**
     * Gets a discovery configuration's priority. The application endpoint that RtfConstr0112 finds
     * for the multicast SD address within the discovery's container comes first. If that endpoint
     * has no priority, the network endpoint's own priority is used. Without a multicast address
     * the result is null, and callers ignore the discovery.
     */
    private Long getPriority(SomeipServiceDiscovery discovery) {
        Long priority = null;
        NetworkEndpoint multicastSdIpAddress = discovery.getMulticastSdIpAddress();
        if (multicastSdIpAddress != null) {
            Optional<ApApplicationEndpoint> apApplicationEndpoint =
                RtfConstr0112.getTargetApApplicationEndpoint(multicastSdIpAddress,
                    (Identifiable) discovery.eContainer());
            if (apApplicationEndpoint.isPresent()) {
                priority = apApplicationEndpoint.get().getPriority();
            }
            if (priority == null) {
                priority = multicastSdIpAddress.getPriority();
            }
        }
        return priority;
    }

    /**
     * Reads the "Priority" extension only when it is a String and parses it as a decimal Long: "7"
     * yields 7, while "high", a non-String value or a missing entry yields empty.
     */
    private static Optional<Long> getPriorityFromInstance(ProvidedSomeipServiceInstance instance) {
        Object obj = instance.getExtensions().get("Priority");
        if (!(obj instanceof String)) {
            return Optional.empty();
        }
        try {
            Long priority = new Long((String) obj);
            return Optional.of(priority);
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }

    private static Optional<Long> getPriorityFromUdpPort(SomeipServiceInstanceToMachineMapping mapping) {
        return getPriorityFromPort(mapping, UDP_AP_APPLICATION_ENDPOINT);
    }

    private static Optional<Long> getPriorityFromTcpPort(SomeipServiceInstanceToMachineMapping mapping) {
        return getPriorityFromPort(mapping, TCP_AP_APPLICATION_ENDPOINT);
    }

    /**
     * Follows two mapping extensions. The value under key + "Ref" must be a conditional reference
     * to an Ethernet connector. The value stored under key + "Id" is then the key into that
     * connector's extensions, which must hold an ApApplicationEndpoint with its priority set. Any
     * missing or mistyped link yields empty. Example: for key "tcpApApplicationEndpoint" the
     * entries read are "tcpApApplicationEndpointRef" and "tcpApApplicationEndpointId".
     */
    private static Optional<Long> getPriorityFromPort(SomeipServiceInstanceToMachineMapping mapping, String key) {
        Object object = mapping.getExtensions().get(key + "Ref");
        if (!(object instanceof ReferrableRefConditional)) {
            return Optional.empty();
        }
        Referrable referrableObj = ((ReferrableRefConditional) object).getReferrable();
        if (!(referrableObj instanceof EthernetCommunicationConnector)) {
            return Optional.empty();
        }
        EthernetCommunicationConnector communicationConnector = (EthernetCommunicationConnector) referrableObj;
        Object endpointObj = communicationConnector.getExtensions().get(mapping.getExtensions().get(key + "Id"));
        if (!(endpointObj instanceof ApApplicationEndpoint)) {
            return Optional.empty();
        }
        ApApplicationEndpoint apApplicationEndpoint = (ApApplicationEndpoint) endpointObj;
        if (!apApplicationEndpoint.isSetPriority()) {
            return Optional.empty();
        }
        return Optional.of(((ApApplicationEndpoint) endpointObj).getPriority());
    }

    /**
     * Last fallback: the priority of the mapping's unicast network endpoint, or empty when there
     * is no endpoint or its priority is unset. The cast holds for calls made from buildErrors,
     * which has already required an Ethernet connector.
     */
    private static Optional<Long> getPriorityFromIP(SomeipServiceInstanceToMachineMapping mapping) {
        CommunicationConnector communicationConnector = mapping.getCommunicationConnector();
        NetworkEndpoint endpoint =
            ((EthernetCommunicationConnector) communicationConnector).getUnicastNetworkEndpoint();
        if (endpoint == null || !endpoint.isSetPriority()) {
            return Optional.empty();
        }
        return Optional.ofNullable(endpoint.getPriority());
    }
}
