/*
 * Builds socket priority settings for the ports that a machine and process use to provide SOME/IP
 * service instances. parse keeps the provided instances whose Distributed marking matches the
 * requested mode and looks up each one's machine mapping. It then groups the mappings by TCP and
 * UDP port, where a port from a referenced application endpoint wins over the port set on the
 * mapping. For each port it looks for a priority in three places, in order: a Priority extension
 * on an instance using that protocol, the referenced application endpoint, then the connector's
 * unicast network endpoint. Ports that get a priority are appended to the tcp or udp list of a
 * SoPri, which may come from an earlier call and then keeps the entries it already has.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.TransportLayerProtocolEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipMethodDeployment;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TcpTp;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TcpUdpConfig;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TpPort;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.UdpTp;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.generator.cm.CmParser;

import tornevik.apapplicationendpoint.ApApplicationEndpoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class PortPriorityParser {
    /**
     * Base extension key; getPriorityFromPort appends "Ref" and "Id" to it, giving the same keys
     * that getMappingTcpPort and getMappingUdpPort pass to getRef.
     */
    public static final String TCP_AP_APPLICATION_ENDPOINT = "tcpApApplicationEndpoint";
    public static final String UDP_AP_APPLICATION_ENDPOINT = "udpApApplicationEndpoint";

    /**
     * get udp port number FROM machine.
     *
     * @param mapping the service instance to machine mapping
     * @return the udp port, if any
     */
    public static Optional<Long> getMappingUdpPort(SomeipServiceInstanceToMachineMapping mapping) {
        // The endpoint port is used only when the reference resolves to an ApApplicationEndpoint
        // whose transport configuration is a UdpTp. A TcpTp, a broken link or a null port object
        // all give empty, since Optional.map turns null into empty.
        Optional<Long> portOpt =
                getTpConfiguration(mapping, "udpApApplicationEndpointRef", "udpApApplicationEndpointId")
                        .filter(UdpTp.class::isInstance)
                        .map(UdpTp.class::cast)
                        .map(UdpTp::getUdpTpPort)
                        .map(TpPort::getPortNumber);
        Optional<Long> udpPortOpt = mapping.isSetUdpPort() ? Optional.of(mapping.getUdpPort()) : Optional.empty();
        // The endpoint port takes precedence: an endpoint port of 30501 and a mapping udpPort of
        // 30500 give 30501, and the mapping's own value is used only when no endpoint port
        // resolves.
        return portOpt.isPresent() ? portOpt : udpPortOpt;
    }

    /**
     * get tcp port number FROM machine.
     *
     * @param mapping the service instance to machine mapping
     * @return the tcp port, if any
     */
    public static Optional<Long> getMappingTcpPort(SomeipServiceInstanceToMachineMapping mapping) {
        // Same lookup as for UDP, but through the tcp extension keys and keeping only a TcpTp
        // configuration.
        Optional<Long> portOpt =
                getTpConfiguration(mapping, "tcpApApplicationEndpointRef", "tcpApApplicationEndpointId")
                        .filter(TcpTp.class::isInstance)
                        .map(TcpTp.class::cast)
                        .map(TcpTp::getTcpTpPort)
                        .map(TpPort::getPortNumber);

        Optional<Long> tcpPortOpt = mapping.isSetTcpPort() ? Optional.of(mapping.getTcpPort()) : Optional.empty();
        // The fallback order matches the UDP case: the endpoint port first, then the mapping's
        // tcpPort if it is set, otherwise empty.
        return portOpt.isPresent() ? portOpt : tcpPortOpt;
    }

    /**
     * get Udp Port .
     *
     * @param object an application endpoint
     * @return port
     */
    public static Optional<Long> getUdpPort(Object object) {
        // Takes the endpoint object directly rather than a mapping; null, a non-endpoint object or
        // a non-UDP configuration all give empty.
        return Optional.ofNullable(object)
                .filter(ApApplicationEndpoint.class::isInstance)
                .map(endpoint -> ((ApApplicationEndpoint) endpoint).getTpConfiguration())
                .filter(UdpTp.class::isInstance)
                .map(UdpTp.class::cast)
                .map(UdpTp::getUdpTpPort)
                .map(TpPort::getPortNumber);
    }

    /**
     * Follows a reference stored in the identifiable's extensions. The entry under valueKey must
     * be a ReferrableRefConditional, and the entry under idKey is then used as the key into the
     * referenced element's own extensions.
     */
    static Optional<Object> getRef(Identifiable identifiable, String valueKey, String idKey) {
        Object value = identifiable.getExtensions().get(valueKey);
        if (!(value instanceof ReferrableRefConditional)) {
            return Optional.empty();
        }

        ReferrableRefConditional ref = (ReferrableRefConditional) value;
        // The id value is not checked; whatever is stored under idKey, including null when the key
        // is absent, is passed unchanged as the lookup key.
        Object id = identifiable.getExtensions().get(idKey);

        Referrable referrable = ref.getReferrable();
        // Only Identifiable targets carry extensions, so any other referrable, or an unresolved
        // null one, gives empty.
        if (referrable instanceof Identifiable) {
            return Optional.ofNullable(((Identifiable)referrable).getExtensions().get(id));
        }

        return Optional.empty();
    }

    /**
     * Narrows getRef's result to an ApApplicationEndpoint and returns its transport configuration,
     * which the callers then filter by TCP or UDP type.
     */
    private static Optional<TcpUdpConfig> getTpConfiguration(Identifiable identifiable, String valueKey,
                                                             String idKey) {
        return getRef(identifiable, valueKey, idKey).filter(ApApplicationEndpoint.class::isInstance)
                .map(endpoint -> ((ApApplicationEndpoint) endpoint).getTpConfiguration());
    }

    /**
     * Returns the filled SoPri, or empty when neither list holds an entry. existingSoPri is reused
     * and mutated, not copied, so entries from earlier calls stay and stop their ports from being
     * added again.
     */
    static Optional<SoPri> parse(LinkedHashSet<AdaptivePlatformServiceInstance> instances, Machine machine,
                                 autosar40.adaptiveplatform.executionmanifest.Process process,
                                 SoPri existingSoPri, boolean isDistributed) {
        // collect the machine mappings of the provided instances, grouped by tcp and udp port
        List<SomeipServiceInstanceToMachineMapping> mappings = instances.stream()
                .filter(ProvidedSomeipServiceInstance.class::isInstance)
                .map(providedInstance -> {
                    boolean isDistributedInstance = isDistributedInstance(providedInstance);
                    // An instance is kept only when its Distributed marking equals the requested
                    // mode: true with true, or false with false.
                    boolean isMatch = isDistributedXor(isDistributed, isDistributedInstance);
                    if (isMatch) {
                        return
                                (SomeipServiceInstanceToMachineMapping) CmParser.getCmInfo()
                                        .getServiceInstanceToMachineMapping(machine, providedInstance,
                                                process, SomeipServiceInstanceToMachineMapping.class);
                    } else {
                        // Instances outside the requested mode become null here and are dropped by
                        // the nonNull filter, as is a null result from the mapping lookup.
                        return null;
                    }
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // Removes duplicate mappings, since several instances can share one mapping, while keeping
        // the order in which they were first seen.
        LinkedHashSet<SomeipServiceInstanceToMachineMapping> mappingSet = new LinkedHashSet<>(mappings);
        Map<Long, List<SomeipServiceInstanceToMachineMapping>> tcpPortMappings = new HashMap<>();
        Map<Long, List<SomeipServiceInstanceToMachineMapping>> udpPortMappings = new HashMap<>();
        // A mapping with both a TCP and a UDP port is listed in both maps, and all mappings on one
        // port share a single list.
        mappingSet.forEach(mapping -> {
            getMappingTcpPort(mapping).ifPresent(port ->
                    tcpPortMappings.computeIfAbsent(port, any -> new ArrayList<>()).add(mapping));
            getMappingUdpPort(mapping).ifPresent(port ->
                    udpPortMappings.computeIfAbsent(port, any -> new ArrayList<>()).add(mapping));
        });

        SoPri soPri = existingSoPri;
        // A new SoPri is created only when at least one port was found, so a null existingSoPri
        // with no ports stays null.
        if (!tcpPortMappings.isEmpty() || !udpPortMappings.isEmpty()) {
            if (soPri == null) {
                soPri = new SoPri();
            }
            parseTcpPortPriority(tcpPortMappings, soPri);
            parseUdpPortPriority(udpPortMappings, soPri);
        }

        // An existing SoPri whose two lists are both still empty is also reported as empty.
        if (isSoPriNotEmpty(soPri)) {
            return Optional.of(soPri);
        } else {
            return Optional.empty();
        }
    }

    private static boolean isDistributedXor(boolean isDistributed, boolean isDistributedInstance) {
        // True when both flags are equal: distributed instances for a distributed request, and
        // non-distributed ones otherwise.
        return (isDistributed && isDistributedInstance) || (!isDistributed && !isDistributedInstance);
    }

    private static boolean isSoPriNotEmpty(SoPri soPri) {
        // Expects the tcp and udp lists to be non-null whenever soPri exists, because isNotEmpty
        // calls isEmpty on them directly.
        return soPri != null && (isNotEmpty(soPri.tcp)
                || isNotEmpty(soPri.udp));
    }

    private static boolean isNotEmpty(Collection<?> collection) {
        return !collection.isEmpty();
    }

    /**
     * An instance counts as distributed when its admin data holds any Sdg whose gid is exactly
     * "Distributed"; an instance without admin data is not distributed.
     */
    private static boolean isDistributedInstance(AdaptivePlatformServiceInstance instance) {
        AdminData adminData = instance.getAdminData();
        if (adminData == null) {
            return false;
        }

        Optional<Sdg> distributedSdgOpt = adminData.getSdgs().stream()
                .filter(sdg -> "Distributed".equals(sdg.getGid()))
                .findFirst();
        return distributedSdgOpt.isPresent();
    }

    private static void parseUdpPortPriority(Map<Long, List<SomeipServiceInstanceToMachineMapping>> udpPortMappings,
                                             SoPri soPri) {
        // Iterating a HashMap visits the ports, and so appends their entries, in no defined order.
        udpPortMappings.forEach((port, portMappings) -> {
            PortPriority portPriority = new PortPriority();
            // A port already in the list keeps its earlier priority and is skipped, so the first
            // call to set a port wins.
            if (isPortExisting(soPri.udp, port.toString())) {
                return;
            }

            portPriority.localPort = port.toString();
            // a: get priority from someip instance.
            // b: get priority from port
            // c: get priority from ip
            Set<ProvidedSomeipServiceInstance> udpInstances = portMappings.stream()
                    .flatMap(mapping -> mapping.getServiceInstances().stream())
                    .filter(ProvidedSomeipServiceInstance.class::isInstance)
                    .map(ProvidedSomeipServiceInstance.class::cast)
                    .filter(instance -> isUseTransportProtocol(instance, TransportLayerProtocolEnum.UDP))
                    .collect(Collectors.toSet());
            // The set has no defined order, so when several UDP instances share the port, which
            // one's Priority is read is arbitrary. If that instance has no priority, the others
            // are not tried.
            if (!udpInstances.isEmpty()) {
                getPriorityFromInstance(udpInstances.iterator().next())
                        .ifPresent(priority -> portPriority.priority = priority.toString());
            }

            if (portPriority.priority == null) {
                // The fallbacks read only the first mapping on the port: with mappings A then B on
                // port 30500, only A's endpoint and unicast endpoint are checked.
                getPriorityFromUdpPort(portMappings.get(0))
                        .ifPresent(priority -> portPriority.priority = priority.toString());
            }

            if (portPriority.priority == null) {
                getPriorityFromIP(portMappings.get(0))
                        .ifPresent(priority -> portPriority.priority = priority.toString());
            }

            // A port that gets no priority from any source is left out rather than written without
            // one.
            if (portPriority.priority != null) {
                soPri.udp.add(portPriority);
            }
        });
    }

    private static void parseTcpPortPriority(Map<Long, List<SomeipServiceInstanceToMachineMapping>> tcpPortMappings,
                                             SoPri soPri) {
        // Mirrors parseUdpPortPriority for the TCP map, filtering instances by TCP and using the
        // tcp endpoint keys for the port fallback.
        tcpPortMappings.forEach((port, portMappings) -> {
            PortPriority portPriority = new PortPriority();
            if (isPortExisting(soPri.tcp, port.toString())) {
                return;
            }

            portPriority.localPort = port.toString();
            // a: get priority from someip instance.
            // b: get priority from port
            // c: get priority from ip
            Set<ProvidedSomeipServiceInstance> tcpInstances = portMappings.stream()
                    .flatMap(mapping -> mapping.getServiceInstances().stream())
                    .filter(ProvidedSomeipServiceInstance.class::isInstance)
                    .map(ProvidedSomeipServiceInstance.class::cast)
                    .filter(instance -> isUseTransportProtocol(instance, TransportLayerProtocolEnum.TCP))
                    .collect(Collectors.toSet());
            if (!tcpInstances.isEmpty()) {
                getPriorityFromInstance(tcpInstances.iterator().next())
                        .ifPresent(priority -> portPriority.priority = priority.toString());
            }

            if (portPriority.priority == null) {
                getPriorityFromTcpPort(portMappings.get(0))
                        .ifPresent(priority -> portPriority.priority = priority.toString());
            }

            if (portPriority.priority == null) {
                getPriorityFromIP(portMappings.get(0))
                        .ifPresent(priority -> portPriority.priority = priority.toString());
            }

            if (portPriority.priority != null) {
                soPri.tcp.add(portPriority);
            }
        });
    }

    /**
     * Compares strings because localPort holds the port's decimal text.
     */
    private static boolean isPortExisting(List<PortPriority> portPriorities, String port) {
        return portPriorities.stream().anyMatch(portPriority -> port.equals(portPriority.localPort));
    }

    private static Optional<Long> getPriorityFromTcpPort(SomeipServiceInstanceToMachineMapping mapping) {
        return getPriorityFromPort(mapping, TCP_AP_APPLICATION_ENDPOINT);
    }

    private static Optional<Long> getPriorityFromUdpPort(SomeipServiceInstanceToMachineMapping mapping) {
        return getPriorityFromPort(mapping, UDP_AP_APPLICATION_ENDPOINT);
    }

    /**
     * Unlike getRef, requires the referenced element to be an EthernetCommunicationConnector. It
     * then looks up the endpoint in that connector's extensions, using the mapping's key plus "Id"
     * entry as the lookup key.
     */
    private static Optional<Long> getPriorityFromPort(SomeipServiceInstanceToMachineMapping mapping, String key) {
        Object object = mapping.getExtensions().get(key + "Ref");
        if (!(object instanceof ReferrableRefConditional)) {
            return Optional.empty();
        }

        Referrable referrable = ((ReferrableRefConditional) object).getReferrable();
        if (!(referrable instanceof EthernetCommunicationConnector)) {
            return Optional.empty();
        }

        EthernetCommunicationConnector connector = (EthernetCommunicationConnector) referrable;
        Object endpointObj = connector.getExtensions().get(mapping.getExtensions().get(key + "Id"));
        if (endpointObj instanceof ApApplicationEndpoint) {
            ApApplicationEndpoint apApplicationEndpoint = (ApApplicationEndpoint) endpointObj;
            // An endpoint without a set priority gives empty, so the caller falls through to the
            // IP-level priority.
            if (apApplicationEndpoint.isSetPriority()) {
                return Optional.of(((ApApplicationEndpoint) endpointObj).getPriority());
            } else {
                return Optional.empty();
            }
        } else {
            return Optional.empty();
        }
    }

    private static Optional<Long> getPriorityFromInstance(ProvidedSomeipServiceInstance instance) {
        // The Priority extension must be a String holding a decimal integer: "7" gives 7, while a
        // non-numeric string gives empty instead of throwing.
        Object object = instance.getExtensions().get("Priority");
        if (!(object instanceof String)) {
            return Optional.empty();
        } else {
            try {
                Long priority = new Long((String) object);
                return Optional.of(priority);
            } catch (NumberFormatException e) {
                return Optional.empty();
            }
        }
    }

    /**
     * Uses the priority of the connector's unicast network endpoint, and only when that priority
     * is set.
     */
    private static Optional<Long> getPriorityFromIP(SomeipServiceInstanceToMachineMapping mapping) {
        CommunicationConnector communicationConnector = mapping.getCommunicationConnector();
        if (!(communicationConnector instanceof EthernetCommunicationConnector)) {
            return Optional.empty();
        }

        NetworkEndpoint endpoint = ((EthernetCommunicationConnector) communicationConnector)
                .getUnicastNetworkEndpoint();
        if (endpoint == null || !endpoint.isSetPriority()) {
            return Optional.empty();
        } else {
            return Optional.ofNullable(endpoint.getPriority());
        }
    }

    /**
     * True when any SOME/IP event or method deployment in the instance's interface deployment
     * names the given protocol. Other deployment kinds are ignored, and an instance without a
     * deployment gives false.
     */
    private static boolean isUseTransportProtocol(ProvidedSomeipServiceInstance instance,
                                                  TransportLayerProtocolEnum protocol) {
        ServiceInterfaceDeployment deployment = instance.getServiceInterfaceDeployment();
        if (deployment == null) {
            return false;
        }

        boolean isEventUsed = deployment.getEventDeployments().stream()
                .filter(ele -> ele instanceof SomeipEventDeployment)
                .map(SomeipEventDeployment.class::cast)
                .anyMatch(ele -> protocol.equals(ele.getTransportProtocol()));
        if (isEventUsed) {
            return true;
        }

        boolean isMethodUsed = deployment.getMethodDeployments().stream()
                .filter(ele -> ele instanceof SomeipMethodDeployment)
                .map(SomeipMethodDeployment.class::cast)
                .anyMatch(ele -> protocol.equals(ele.getTransportProtocol()));
        if (isMethodUsed) {
            return true;
        }

        return false;
    }
}
