/*
 * Reports provided SOME/IP service instances that share a tcp or udp port on one machine but carry
 * different "Priority" extension values. checkNode groups the cached machine mappings by the
 * object containing their communication connector. instanceToMachinePort then keys each group's
 * instances by "tcp:" or "udp:" plus a port number, resolved first from an application endpoint
 * and then from the mapping's own attribute. Each port group with more than one distinct priority
 * gives one report per instance, all tagged with a shared random group id. A udp group whose
 * instances are all inside an already reported tcp group is skipped, and doValidate prints each
 * report and passes only when there are none.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.TransportLayerProtocolEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipMethodDeployment;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TcpTp;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TcpUdpConfig;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.UdpTp;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import tornevik.apapplicationendpoint.ApApplicationEndpoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * [constr_111] Service instances that use the same port on the same machine shall have the same priority
 */
@Validate
public class RtfConstr0111 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals,
    ServiceinstancedeploymentPackage.Literals {
    /**
     * Every report gets the same fixed message; the reports differ only in the instance they point
     * to.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(resources);
        errors.forEach(error -> print("The Priority attributes of service instances that use the same port on the same Machine are different.",
            error.geteObj()));
        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        ArrayList<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> toMachineMappings = resultMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        // Without any SOME/IP machine mappings there is nothing to compare, so the check passes at
        // once.
        if (toMachineMappings == null) {
            return errors;
        }
        Map<EObject, List<SomeipServiceInstanceToMachineMapping>> instanceToMachineMap =
            instanceToMachine(toMachineMappings);
        // Port groups are built within one connector container at a time, so equal port numbers on
        // different containers are never compared.
        for (List<SomeipServiceInstanceToMachineMapping> sameMachineMappings : instanceToMachineMap.values()) {
            Map<String, List<AdaptivePlatformServiceInstance>> portMap = instanceToMachinePort(sameMachineMappings);
            // Holds the tcp port groups already reported for this container. It is cleared for
            // each container, so the skip below never reaches across machines.
            List<List<AdaptivePlatformServiceInstance>> groupInstances = new ArrayList<>();
            portMap.keySet().forEach(key -> {
                List<AdaptivePlatformServiceInstance> portInstances = portMap.get(key);
                // A udp group is skipped when a tcp group reported earlier in this iteration
                // already covers all its instances, so the same set is not reported twice. Only
                // tcp groups visited before this key in the HashMap order are considered.
                if (key.contains("udp") && groupInstances.stream()
                    .anyMatch(instances -> instances.containsAll(portInstances))) {
                    return;
                }
                // checkPriority returns true when the priorities differ, so groups whose instances
                // agree are skipped here.
                if (!checkPriority(portInstances)) {
                    return;
                }
                // Only tcp groups are recorded, because the skip above applies only to udp keys.
                if (key.contains("tcp")) {
                    groupInstances.add(portInstances);
                }
                // One random id per conflicting group goes into every report's suggestion as
                // "GROUP_ID:<uuid>", so the reports of one group can be linked.
                String uuid = UUID.randomUUID().toString();
                portInstances.forEach(obj -> {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                        new ErrorReporter.ErrorReporterBuilder().reportEObj(obj).reportFields("Priority")
                        .reportSuggestion(new StringBuilder("GROUP_ID:").append(uuid).toString());
                    errors.add(errorReporterBuilder);
                });
            });
        }
        return errors;
    }

    /**
     * check priority
     *
     * @param instances instances
     * @return whether the priorities differ
     */
    public boolean checkPriority(List<AdaptivePlatformServiceInstance> instances) {
        // Each priority is turned into a string, so a missing value counts as the string "null".
        // For example, priorities "3", "3" and none give the distinct values {"3", "null"}, a
        // count of 2, and a result of true. An empty or single-value list gives false.
        if (instances.stream().map(instance -> instance.getExtensions().get("Priority")).map(String::valueOf)
            .distinct().count() > 1) {
            return true;
        }
        return false;
    }

    /**
     * Groups the mappings by the machine containing their communication connector.
     *
     * @param toMachineMapping toMachineMapping
     * @return mappings per machine
     */
    public Map<EObject, List<SomeipServiceInstanceToMachineMapping>> instanceToMachine(
        Set<EObject> toMachineMapping) {
        // Mappings with a null or unresolved proxy connector are dropped. The grouping key is
        // whatever object contains the connector, so it need not be a MachineDesign.
        return toMachineMapping.stream().map(it -> (SomeipServiceInstanceToMachineMapping) it)
            .filter(ele -> ele.getCommunicationConnector() != null && !ele.getCommunicationConnector().eIsProxy())
            .collect(Collectors.groupingBy(mapping -> mapping.getCommunicationConnector().eContainer()));
    }

    /**
     * instance to same port
     *
     * @param toMachineMapping toMachineMapping
     * @return instances keyed by "tcp:" or "udp:" plus the port number
     */
    public Map<String, List<AdaptivePlatformServiceInstance>> instanceToMachinePort(
        List<SomeipServiceInstanceToMachineMapping> toMachineMapping) {
        // Only mappings on Ethernet connectors take part. Mappings with no resolvable tcp port
        // fall into a -1 group, which the loop below discards.
        Map<Long, List<SomeipServiceInstanceToMachineMapping>> toSameTcpPortMap = toMachineMapping.stream()
            .filter(mapping -> isMappingMachine(mapping))
            .collect(Collectors.groupingBy(mapping -> getTcpPort(mapping)));
        Map<Long, List<SomeipServiceInstanceToMachineMapping>> toSameUdpPortMap = toMachineMapping.stream()
            .filter(mapping -> isMappingMachine(mapping))
            .collect(Collectors.groupingBy(mapping -> getUdpPort(mapping)));
        Map<String, List<AdaptivePlatformServiceInstance>> instanceToSameMachine = new HashMap<>();
        toSameTcpPortMap.entrySet().forEach(ele -> {
            // -1 is the "no port" value from getTcpPort, so any negative key is skipped rather
            // than treated as a real shared port.
            if (ele.getKey().longValue() < 0) {
                return;
            }
            List<AdaptivePlatformServiceInstance> instances = new ArrayList<>();
            ele.getValue().forEach(mapping -> mapping.getServiceInstances().forEach(it -> {
                // Unlike the grouping in RtfConstr0100, only provided instances are kept here, and
                // only those whose deployment carries at least one SOME/IP event or method on the
                // matching transport protocol.
                if (it instanceof ProvidedSomeipServiceInstance
                    && isUseTransportProtocol((ProvidedSomeipServiceInstance) it,
                    TransportLayerProtocolEnum.TCP)) {
                    instances.add(it);
                }
            }));
            instanceToSameMachine.put(new StringBuilder("tcp:").append(ele.getKey()).toString(),
                instances);
        });
        toSameUdpPortMap.entrySet().forEach(ele -> {
            if (ele.getKey().longValue() < 0) {
                return;
            }
            List<AdaptivePlatformServiceInstance> instances = new ArrayList<>();
            ele.getValue().forEach(mapping -> mapping.getServiceInstances().forEach(it -> {
                // A udp port group keeps only instances that actually use UDP somewhere in their
                // deployment, mirroring the tcp branch.
                if (it instanceof ProvidedSomeipServiceInstance
                    && isUseTransportProtocol((ProvidedSomeipServiceInstance) it,
                    TransportLayerProtocolEnum.UDP)) {
                    instances.add(it);
                }
            }));
            instanceToSameMachine.put(new StringBuilder("udp:").append(ele.getKey()).toString(),
                instances);
        });
        return instanceToSameMachine;
    }

    /**
     * is use transport protocol
     *
     * @param instance instance
     * @param protocol protocol
     * @return boolean
     */
    public static boolean isUseTransportProtocol(ProvidedSomeipServiceInstance instance,
        TransportLayerProtocolEnum protocol) {
        ServiceInterfaceDeployment deployment = instance.getServiceInterfaceDeployment();
        // An instance with no interface deployment counts as using neither protocol, so it is left
        // out of both tcp and udp groups.
        if (deployment == null) {
            return false;
        }
        // One SOME/IP event or method using the protocol is enough. Non-SOME/IP deployments are
        // filtered out before the cast, and a null transport protocol never matches because the
        // call is made on the argument.
        if (deployment.getEventDeployments().stream().filter(ele -> ele instanceof SomeipEventDeployment)
            .map(SomeipEventDeployment.class::cast)
            .anyMatch(ele -> protocol.equals(ele.getTransportProtocol()))
            || deployment.getMethodDeployments().stream()
            .filter(ele -> ele instanceof SomeipMethodDeployment).map(SomeipMethodDeployment.class::cast)
            .anyMatch(ele -> protocol.equals(ele.getTransportProtocol()))) {
            return true;
        }
        return false;
    }

    /**
     * get tcp port
     *
     * @param mapping mapping
     * @return port number
     */
    protected static Long getTcpPortFromApApplicationEndpoint(SomeipServiceInstanceToMachineMapping mapping) {
        // -1 is returned whenever the endpoint, its tp configuration as TcpTp, its port or its
        // port number is absent.
        Long portNumber = -1L;
        Optional<TcpUdpConfig> opt = getTcpUdpConfig(mapping, "tcpApApplicationEndpoint");
        if (opt.isPresent()) {
            TcpUdpConfig tpconfiguration = opt.get();
            if (tpconfiguration instanceof TcpTp) {
                TcpTp tcpTp = (TcpTp) tpconfiguration;
                if (tcpTp.getTcpTpPort() != null) {
                    if (tcpTp.getTcpTpPort().isSetPortNumber()) {
                        portNumber = tcpTp.getTcpTpPort().getPortNumber();
                    }
                }
            }
        }
        return portNumber;
    }

    /**
     * get tcp port
     *
     * @param mapping mapping
     * @return port number
     */
    public static Long getTcpPort(SomeipServiceInstanceToMachineMapping mapping) {
        // A port from the application endpoint takes precedence. The mapping's own tcpPort is used
        // only when the endpoint gives -1. For example, an endpoint port of 30501 with tcpPort
        // 30500 gives 30501, and no endpoint with tcpPort 30500 gives 30500.
        Long portNumber = getTcpPortFromApApplicationEndpoint(mapping);
        if (portNumber == -1 && mapping.isSetTcpPort()) {
            portNumber = mapping.getTcpPort();
        }
        return portNumber;
    }

    /**
     * get udp port
     *
     * @param mapping mapping
     * @return port number
     */
    public static Long getUdpPort(SomeipServiceInstanceToMachineMapping mapping) {
        // Same precedence as getTcpPort: an endpoint udp port wins, otherwise the mapping's
        // udpPort if set, otherwise -1.
        Long portNumber = getUdpPortFromApApplicationEndpoint(mapping);
        if (portNumber == -1 && mapping.isSetUdpPort()) {
            portNumber = mapping.getUdpPort();
        }
        return portNumber;
    }

    /**
     * udp port from ap application endpoint
     *
     * @param mapping mapping
     * @return port number
     */
    protected static Long getUdpPortFromApApplicationEndpoint(SomeipServiceInstanceToMachineMapping mapping) {
        Long portNumber = -1L;
        Optional<TcpUdpConfig> opt = getTcpUdpConfig(mapping, "udpApApplicationEndpoint");
        if (opt.isPresent()) {
            TcpUdpConfig tpconfiguration = opt.get();
            // A configuration that is not a UdpTp, such as a TcpTp under the udp key, leaves the
            // result at -1.
            if (tpconfiguration instanceof UdpTp) {
                UdpTp udpTp = (UdpTp) tpconfiguration;
                if (udpTp.getUdpTpPort() != null) {
                    if (udpTp.getUdpTpPort().isSetPortNumber()) {
                        portNumber = udpTp.getUdpTpPort().getPortNumber();
                    }
                }
            }
        }
        return portNumber;
    }

    /**
     * Looks up the tp configuration of the application endpoint referenced by the given extension key, if it
     * belongs to the mapping's ethernet connector.
     *
     * @param mapping mapping
     * @param key key
     * @return tp configuration
     */
    private static Optional<TcpUdpConfig> getTcpUdpConfig(SomeipServiceInstanceToMachineMapping mapping, String key) {
        CommunicationConnector connector = mapping.getCommunicationConnector();
        // Non-Ethernet connectors, including null, have no application endpoints here, so the
        // result is empty.
        if (!(connector instanceof EthernetCommunicationConnector)) {
            return Optional.empty();
        }
        EthernetCommunicationConnector communicationConnector = (EthernetCommunicationConnector) connector;
        // The endpoint comes from the mapping's extension reference stored under key,
        // "tcpApApplicationEndpoint" or "udpApApplicationEndpoint".
        Optional<ApApplicationEndpoint> opt =
            EmfUtil.getExtensionRef(mapping, key, ApApplicationEndpoint.class);
        if (opt.isPresent()) {
            ApApplicationEndpoint apApplicationEndpoint = opt.get();
            // The endpoint counts only when the mapping's own connector directly contains it; an
            // endpoint under another connector is ignored. A null tp configuration also gives an
            // empty result.
            if (apApplicationEndpoint.eContainer() == communicationConnector) {
                return Optional.ofNullable(apApplicationEndpoint.getTpConfiguration());
            }
        }
        return Optional.empty();
    }

    /**
     * is machine mapping
     *
     * @param mapping mapping
     * @return boolean value
     */
    private boolean isMappingMachine(SomeipServiceInstanceToMachineMapping mapping) {
        // A null connector fails the instanceof test, so such mappings are excluded as well.
        return mapping.getCommunicationConnector() instanceof EthernetCommunicationConnector;
    }
}
