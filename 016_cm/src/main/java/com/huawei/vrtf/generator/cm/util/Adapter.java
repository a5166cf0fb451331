/*
 * Static helpers that turn AUTOSAR adaptive service-instance deployment models into values a
 * communication-management generator needs. Transport-plugin names on DDS instances are filtered
 * to recognized names, then folded either into a transport-flag string or into a channel name
 * checked against client and server combination tables. Other helpers gather QoS and end-to-end
 * protection property objects from DDS instances and pull a unicast IPv4 address from an Ethernet
 * connector. pickProlocInstance walks the ports of a process's root component and collects the
 * provided instances mapped to its provided ports. It then pairs them with required instances that
 * have the same service, instance id and protocol and sit on the same physical channel.
 */
package com.huawei.vrtf.generator.cm.util;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.InstancerefsPackage;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndEventProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsEventQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsFieldQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsMethodQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar40.util.Autosar40Factory;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.cm.CmInfo;
import com.huawei.vrtf.generator.cm.CmParser;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Implements the instance-ref package literals so that
 * PORT_PROTOTYPE_IN_EXECUTABLE_INSTANCE_REF__TARGET_PORT_PROTOTYPE can be used unqualified in the
 * reverse-reference lookups; every member is static and the private constructor blocks
 * instantiation.
 */
public final class Adapter implements InstancerefsPackage.Literals {
    /**
     * Same text that getTotalTransportStr returns when no known transport family is present.
     */
    public static final String TRANSPORT_STR = "TRANSPORT_UDP";

    /**
     * Refers to the same list object as TransportPlugin.SERVERLIST, so a change made there is seen
     * here. Each element is one allowed set of plugin names for a provided instance, and
     * getChannel tests membership with set equality, so order inside a set does not matter.
     */
    private static final ArrayList<LinkedHashSet<String>> SERVERLIST = TransportPlugin.SERVERLIST;

    /**
     * Client counterpart of SERVERLIST, consulted by getChannel when isClient is true.
     */
    private static final ArrayList<LinkedHashSet<String>> CLIENTLIST = TransportPlugin.CLIENTLIST;

    private Adapter() {
    }

    /**
     * getValidTransportPlugins
     *
     * @param instance instance
     * @return LinkedHashSet<String>
     */
    public static LinkedHashSet<String> getValidTransportPlugins(AdaptivePlatformServiceInstance instance) {
        // Collects plugin names from whichever DDS side the instance is; an instance of neither
        // DDS type yields an empty set. The LinkedHashSet drops repeated names while keeping
        // first-seen order, which later decides the output of getIllegalCombination.
        LinkedHashSet<String> transports = new LinkedHashSet<String>();
        if (instance instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance ddsRequiredServiceInstance = (DdsRequiredServiceInstance) instance;
            EList<String> trans = ddsRequiredServiceInstance.getTransportPlugins();
            transports.addAll(trans);
        }

        if (instance instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance ddsProvidedServiceInstance = (DdsProvidedServiceInstance) instance;
            EList<String> trans = ddsProvidedServiceInstance.getTransportPlugins();
            transports.addAll(trans);
        }

        // getValidTransport removes unrecognized names from transports in place and returns them,
        // so the set returned below holds only known plugins; for example {UDP, TCP} logs TCP and
        // returns {UDP}.
        LinkedHashSet<String> invalid = getValidTransport(transports);
        if (!invalid.isEmpty()) {
            LogUtil.getLogger().warn(EmfUtil.getARPackagePath(instance) + " has unrecognized " + "TRANSPORT-PLUGIN" +
                    " \"" + String.join(", ", invalid) + "\" " + "is set, the valid inputs are SHM, UDP, DSHM, NDSHM");
        }
        return transports;
    }

    /**
     * getTotalTransportStr
     *
     * @param transports transports
     * @return String
     */
    public static String getTotalTransportStr(LinkedHashSet<String> transports) {
        // The three flags are computed independently, so several families can appear together;
        // SHM, DSHM and NDSHM count toward the UDP flag rather than a flag of their own.
        Boolean hasIcc = transports.contains("ICC") || transports.contains("ICC2DSHM");
        Boolean hasUdp = transports.contains("SHM") || transports.contains("UDP") || transports.contains("DSHM") ||
                transports.contains("NDSHM");
        Boolean hasFshm = transports.contains("FSHM");
        // Output order is fixed as UDP, ICC, FSHM with a bar between parts, whatever the set's
        // order; for {FSHM, ICC, SHM} the result is TRANSPORT_UDP|TRANSPORT_ICC|TRANSPORT_FSHM.
        StringBuilder builder = new StringBuilder();
        if (hasUdp) {
            builder.append("TRANSPORT_UDP");
        }
        if (hasIcc) {
            if (builder.length() != 0) {
                builder.append("|");
            }
            builder.append("TRANSPORT_ICC");
        }
        if (hasFshm) {
            if (builder.length() != 0) {
                builder.append("|");
            }
            builder.append("TRANSPORT_FSHM");
        }
        // An empty set, or one holding none of the listed names, falls back to UDP, the same value
        // as TRANSPORT_STR.
        if (builder.length() == 0) {
            return "TRANSPORT_UDP";
        }
        return builder.toString();
    }

    /**
     * 根据ddsProvided或者ddsRequired的transport_plugins设置transport
     *
     * @param transports transports
     * @param isClient   isClient
     * @return String
     */
    public static String getChannel(LinkedHashSet<String> transports, Boolean isClient) {
        // With no plugins configured, the UDP-plus-SHM channel is used without consulting the
        // combination tables.
        String defaultChannel = "TRANS_CHANNEL_UDP_SHM";
        if (transports.size() == 0) {
            return defaultChannel;
        }

        // && binds tighter than ||, so this reads as a client set absent from CLIENTLIST or a
        // server set absent from SERVERLIST. Such sets are not rejected but named from their raw
        // entries. isClient is unboxed here, so a null argument throws NullPointerException.
        if (isClient && !CLIENTLIST.contains(transports) || !isClient && !SERVERLIST.contains(transports)) {
            return getIllegalCombination(transports);
        }

        // For an allowed set, suffixes are appended in a fixed order (UDP, SHM, FSHM, DSHM, ICC,
        // ICC2DSHM), so {SHM, UDP} becomes TRANS_CHANNEL_UDP_SHM. DSHM and NDSHM both map to the
        // single _DSHM suffix, so a set holding both adds it once.
        String channel = "TRANS_CHANNEL";
        if (transports.contains("UDP")) {
            channel += "_UDP";
        }
        if (transports.contains("SHM")) {
            channel += "_SHM";
        }
        if (transports.contains("FSHM")) {
            channel += "_FSHM";
        }
        if (transports.contains("DSHM") || transports.contains("NDSHM")) {
            channel += "_DSHM";
        }
        if (transports.contains("ICC")) {
            channel += "_ICC";
        }
        if (transports.contains("ICC2DSHM")) {
            channel += "_ICC2DSHM";
        }
        return channel;
    }

    /**
     * Names a combination outside the tables by appending every entry in the set's insertion order
     * without renaming: {UDP, ICC} gives TRANS_CHANNEL_UDP_ICC, while {ICC, UDP} gives
     * TRANS_CHANNEL_ICC_UDP.
     */
    private static String getIllegalCombination(LinkedHashSet<String> transports) {
        String channel = "TRANS_CHANNEL";
        for (String transport : transports) {
            channel += ("_" + transport);
        }
        return channel;
    }

    /**
     * getEventQosProps
     *
     * @param instance instance
     * @return LinkedHashSet<DdsEventQosProps>
     */
    public static LinkedHashSet<DdsEventQosProps> getEventQosProps(AdaptivePlatformServiceInstance instance) {
        // Same pattern as the other property getters: the result is the union of the lists from
        // whichever DDS side the instance is, and an empty set for any other instance type. The
        // set keeps model order and holds each object once.
        LinkedHashSet<DdsEventQosProps> ddsEventQosPropses = new LinkedHashSet<DdsEventQosProps>();
        if (instance instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance ddsRequiredServiceInstance = (DdsRequiredServiceInstance) instance;
            EList<DdsEventQosProps> ddsEventQosProps = ddsRequiredServiceInstance.getEventQosProps();
            ddsEventQosPropses.addAll(ddsEventQosProps);
        }

        if (instance instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance ddsProvidedServiceInstance = (DdsProvidedServiceInstance) instance;
            EList<DdsEventQosProps> ddsEventQosProps = ddsProvidedServiceInstance.getEventQosProps();
            ddsEventQosPropses.addAll(ddsEventQosProps);
        }
        return ddsEventQosPropses;
    }

    /**
     * getEnd2EndEventProtectionProps
     *
     * @param instance instance
     * @return LinkedHashSet<End2EndEventProtectionProps>
     */
    public static LinkedHashSet<End2EndEventProtectionProps> getEnd2EndEventProtectionProps(AdaptivePlatformServiceInstance instance) {
        // Event end-to-end protection settings, gathered the same way as the DDS QoS sets; non-DDS
        // instances yield an empty set.
        LinkedHashSet<End2EndEventProtectionProps> e2eEventProtectionPropses = new LinkedHashSet<End2EndEventProtectionProps>();
        if (instance instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance ddsRequiredServiceInstance = (DdsRequiredServiceInstance) instance;
            EList<End2EndEventProtectionProps> e2eEventProtectionProps = ddsRequiredServiceInstance.getE2eEventProtectionProps();
            e2eEventProtectionPropses.addAll(e2eEventProtectionProps);
        }
        if (instance instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance ddsProvidedServiceInstance = (DdsProvidedServiceInstance) instance;
            EList<End2EndEventProtectionProps> e2eEventProtectionProps = ddsProvidedServiceInstance.getE2eEventProtectionProps();
            e2eEventProtectionPropses.addAll(e2eEventProtectionProps);
        }
        return e2eEventProtectionPropses;
    }

    /**
     * getEnd2EndMethodProtectionProps
     *
     * @param instance instance
     * @return LinkedHashSet<End2EndMethodProtectionProps>
     */
    public static LinkedHashSet<End2EndMethodProtectionProps> getEnd2EndMethodProtectionProps(AdaptivePlatformServiceInstance instance) {
        // Method counterpart of getEnd2EndEventProtectionProps, read from the same two DDS
        // instance types.
        LinkedHashSet<End2EndMethodProtectionProps> e2eMethodProtectionPropses = new LinkedHashSet<End2EndMethodProtectionProps>();
        if (instance instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance ddsRequiredServiceInstance = (DdsRequiredServiceInstance) instance;
            EList<End2EndMethodProtectionProps> e2eMethodProtectionProps = ddsRequiredServiceInstance.getE2eMethodProtectionProps();
            e2eMethodProtectionPropses.addAll(e2eMethodProtectionProps);
        }
        if (instance instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance ddsProvidedServiceInstance = (DdsProvidedServiceInstance) instance;
            EList<End2EndMethodProtectionProps> e2eMethodProtectionProps = ddsProvidedServiceInstance.getE2eMethodProtectionProps();
            e2eMethodProtectionPropses.addAll(e2eMethodProtectionProps);
        }
        return e2eMethodProtectionPropses;
    }


    /**
     * getFieldGetSetQosProps
     *
     * @param instance instance
     * @return LinkedHashSet<DdsFieldQosProps>
     */
    public static LinkedHashSet<DdsFieldQosProps> getFieldGetSetQosProps(AdaptivePlatformServiceInstance instance) {
        // Reads only the field getter/setter QoS list; notifier QoS for fields is a separate list
        // read by getFieldNotifierQosProps.
        LinkedHashSet<DdsFieldQosProps> ddsFieldQosPropses = new LinkedHashSet<DdsFieldQosProps>();
        if (instance instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance ddsRequiredServiceInstance = (DdsRequiredServiceInstance) instance;
            EList<DdsFieldQosProps> ddsFieldQosProps = ddsRequiredServiceInstance.getFieldGetSetQosProps();
            ddsFieldQosPropses.addAll(ddsFieldQosProps);
        }

        if (instance instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance ddsProvidedServiceInstance = (DdsProvidedServiceInstance) instance;
            EList<DdsFieldQosProps> ddsFieldQosProps = ddsProvidedServiceInstance.getFieldGetSetQosProps();
            ddsFieldQosPropses.addAll(ddsFieldQosProps);
        }
        return ddsFieldQosPropses;
    }

    /**
     * getFieldNotifierQosProps
     *
     * @param instance instance
     * @return LinkedHashSet<DdsFieldQosProps>
     */
    public static LinkedHashSet<DdsFieldQosProps> getFieldNotifierQosProps(AdaptivePlatformServiceInstance instance) {
        // Returns the notifier QoS list only, built the same way as the getter/setter set.
        LinkedHashSet<DdsFieldQosProps> ddsFieldQosPropses = new LinkedHashSet<>();
        if (instance instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance ddsRequiredServiceInstance = (DdsRequiredServiceInstance) instance;
            EList<DdsFieldQosProps> ddsFieldQosProps = ddsRequiredServiceInstance.getFieldNotifierQosProps();
            ddsFieldQosPropses.addAll(ddsFieldQosProps);
        }

        if (instance instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance ddsProvidedServiceInstance = (DdsProvidedServiceInstance) instance;
            EList<DdsFieldQosProps> ddsFieldQosProps = ddsProvidedServiceInstance.getFieldNotifierQosProps();
            ddsFieldQosPropses.addAll(ddsFieldQosProps);
        }
        return ddsFieldQosPropses;
    }

    /**
     * getMethodQosProps
     *
     * @param instance instance
     * @return LinkedHashSet<DdsMethodQosProps>
     */
    public static LinkedHashSet<DdsMethodQosProps> getMethodQosProps(AdaptivePlatformServiceInstance instance) {
        // Method QoS is collected required side first, then provided side; for an instance of
        // neither DDS type the set stays empty.
        LinkedHashSet<DdsMethodQosProps> ddsMethodQosPropses = new LinkedHashSet<>();
        if (instance instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance ddsRequiredServiceInstance = (DdsRequiredServiceInstance) instance;
            EList<DdsMethodQosProps> ddsMethodQosProps = ddsRequiredServiceInstance.getMethodQosProps();
            ddsMethodQosPropses.addAll(ddsMethodQosProps);
        }

        if (instance instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance ddsProvidedServiceInstance = (DdsProvidedServiceInstance) instance;
            EList<DdsMethodQosProps> ddsMethodQosProps = ddsProvidedServiceInstance.getMethodQosProps();
            ddsMethodQosPropses.addAll(ddsMethodQosProps);
        }
        return ddsMethodQosPropses;
    }

    /**
     * getIp
     *
     * @param communicationConnector communicationConnector
     * @return string
     */
    public static String getIp(CommunicationConnector communicationConnector) {
        // A null connector, or one that is not Ethernet, fails the instanceof test, so null is
        // returned instead of an exception.
        String ip = null;
        EthernetCommunicationConnector ethernetCommunicationConnector = null;
        if (communicationConnector instanceof EthernetCommunicationConnector) {
            ethernetCommunicationConnector = (EthernetCommunicationConnector) communicationConnector;
        }
        if (Objects.isNull(ethernetCommunicationConnector)) {
            return ip;
        }
        ip = getEthernetCommunicationConnectorIp(ethernetCommunicationConnector);
        return ip;
    }

    /**
     * getEthernetCommunicationConnectorIp
     *
     * @param ethernetCommunicationConnector ethernetCommunicationConnector
     * @return string
     */
    public static String getEthernetCommunicationConnectorIp(EthernetCommunicationConnector ethernetCommunicationConnector) {
        // Returns null when the connector has no unicast endpoint or no address qualifies.
        String ip = null;
        NetworkEndpoint networkEndpoint = ethernetCommunicationConnector.getUnicastNetworkEndpoint();
        if (Objects.isNull(networkEndpoint)) {
            return ip;
        }

        EList<NetworkEndpointAddress> networkEndpointAddresses = networkEndpoint.getNetworkEndpointAddress();
        // Takes the first IPv4 configuration, in model order, whose address is present and passes
        // EmfUtil.inUnicastRange. Non-IPv4 addresses and IPv4 entries without an address are
        // skipped, and the break stops the search at the first match.
        for (NetworkEndpointAddress networkEndpointAddress : networkEndpointAddresses) {
            if (networkEndpointAddress instanceof Ipv4Configuration) {
                Ipv4Configuration ipv4Configuration = (Ipv4Configuration) networkEndpointAddress;
                if (ipv4Configuration.getIpv4Address() == null) {
                    continue;
                }
                String hostAddress = ipv4Configuration.getIpv4Address().getHostAddress();
                if (EmfUtil.inUnicastRange(hostAddress)) {
                    ip = hostAddress;
                    break;
                }

            }
        }
        return ip;
    }

    /**
     * getValidTransport
     *
     * @param set input transport plugin set
     * @return LinkedHashSet
     */
    private static LinkedHashSet<String> getValidTransport(LinkedHashSet<String> set) {
        // Recognized plugin names; anything outside this set is treated as unrecognized.
        LinkedHashSet<String> validTransports = new LinkedHashSet<String>(Arrays.asList("SHM", "FSHM", "UDP", "DSHM", "ICC", "NDSHM",
                "ICC2DSHM"));
        // Works on a copy to compute the difference, then mutates the caller's set. Afterwards set
        // holds only recognized names and the returned set holds what was removed, which is empty
        // when everything was recognized.
        LinkedHashSet<String> invalidTransports = new LinkedHashSet<String>(set);
        invalidTransports.removeAll(validTransports);
        set.removeAll(invalidTransports);
        return invalidTransports;
    }

    /**
     * pickProlocInstance
     *
     * @param machine machine
     * @param process process
     * @return LinkedHashSet
     */
    public static LinkedHashSet<AdaptivePlatformServiceInstance> pickProlocInstance(Machine machine,
                                                                                    Process process) {
        // Returns an empty set when the process has no executable, the executable has no root
        // prototype, or the root's application type is neither an adaptive application nor a
        // composition.
        LinkedHashSet<AdaptivePlatformServiceInstance> pickedSet = new LinkedHashSet<>();
        if (process.getExecutable() != null && process.getExecutable().getRootSwComponentPrototype() != null) {
            SwComponentType swComponentType = process.getExecutable().getRootSwComponentPrototype().getApplicationType();
            List<PortPrototype> portPrototypes = new ArrayList<>();
            if (swComponentType instanceof AdaptiveApplicationSwComponentType) {
                AdaptiveApplicationSwComponentType type = (AdaptiveApplicationSwComponentType) swComponentType;
                portPrototypes.addAll(type.getPorts());
            } else if (swComponentType instanceof CompositionSwComponentType) {
                // Compositions are flattened recursively, so ports of nested adaptive application
                // components are all gathered, while the composition's own ports are not added.
                getAllPortPrototype(swComponentType, portPrototypes);
            } else {
                return pickedSet;
            }

            List<RPortPrototype> rPortPrototypes = new ArrayList<>();
            List<PPortPrototype> pPortPrototypes = new ArrayList<>();

            // Splits ports by direction: provided ports feed the lookup map, and required ports
            // drive the matching.
            for (PortPrototype portPrototype : portPrototypes) {
                if (portPrototype instanceof RPortPrototype) {
                    RPortPrototype rPortPrototype = (RPortPrototype) portPrototype;
                    rPortPrototypes.add(rPortPrototype);
                }
                if (portPrototype instanceof PPortPrototype) {
                    PPortPrototype pPortPrototype = (PPortPrototype) portPrototype;
                    pPortPrototypes.add(pPortPrototype);
                }
            }
            // Provided instances must be gathered first because getPickedProlocInstances only
            // scans this map when testing each required instance.
            LinkedHashMap<ServiceInstanceIdentifier, AdaptivePlatformServiceInstance> providedInstances =
                    getProlocProvidedInstances(pPortPrototypes);
            return getPickedProlocInstances(providedInstances, rPortPrototypes, machine, process);
        } else {
            return pickedSet;
        }
    }

    /**
     * Callers must pass a composition, since the cast is unchecked. Recursion descends into every
     * nested composition and appends ports to the shared portList in component order.
     */
    private static void getAllPortPrototype(SwComponentType swComponentType, List<PortPrototype> portList) {
        CompositionSwComponentType componentType = (CompositionSwComponentType) swComponentType;
        EList<SwComponentPrototype> components = componentType.getComponents();

        for (SwComponentPrototype component : components) {
            if (component.getType() instanceof AdaptiveApplicationSwComponentType) {
                portList.addAll(((AdaptiveApplicationSwComponentType) component.getType()).getPorts());
            }
            if (component.getType() instanceof CompositionSwComponentType) {
                getAllPortPrototype(component.getType(), portList);
            }
        }
    }

    /**
     * For each provided port, AllElementMap returns the instance refs whose target port is that
     * port, and each ref's container is examined because the owning mapping carries the service
     * instance. ServiceInstanceIdentifier does not override equals or hashCode, so keys compare by
     * identity and each put adds a new entry even when field values repeat.
     */
    private static LinkedHashMap<ServiceInstanceIdentifier, AdaptivePlatformServiceInstance> getProlocProvidedInstances(List<PPortPrototype> pPortPrototypes) {
        LinkedHashMap<ServiceInstanceIdentifier, AdaptivePlatformServiceInstance> providedInstances = new LinkedHashMap<>();
        for (PortPrototype pPortPrototype : pPortPrototypes) {
            LinkedHashSet<PortPrototypeInExecutableInstanceRef> portPrototypeInExecutableInstanceRefs = AllElementMap.getInstance().getReference(PortPrototypeInExecutableInstanceRef.class, pPortPrototype, PORT_PROTOTYPE_IN_EXECUTABLE_INSTANCE_REF__TARGET_PORT_PROTOTYPE);
            for (PortPrototypeInExecutableInstanceRef portRef : portPrototypeInExecutableInstanceRefs) {
                EObject container = portRef.eContainer();
                parseProvidedInstance(providedInstances, container);
            }
        }
        return providedInstances;
    }

    private static void parseProvidedInstance(LinkedHashMap<ServiceInstanceIdentifier, AdaptivePlatformServiceInstance> providedInstances,
                                              EObject container) {
        // Only refs owned by a service-instance-to-port mapping count; refs held by any other
        // container are ignored.
        if (container instanceof ServiceInstanceToPortPrototypeMapping) {
            ServiceInstanceToPortPrototypeMapping toPort = (ServiceInstanceToPortPrototypeMapping) container;
            AdaptivePlatformServiceInstance instance = toPort.getServiceInstance();
            // Keeps only provided DDS or SOME/IP instances; required instances reached from a
            // provided port are skipped.
            if (instance instanceof DdsProvidedServiceInstance || instance instanceof ProvidedSomeipServiceInstance) {
                ServiceInstanceIdentifier id = new ServiceInstanceIdentifier();
                ServiceInterfaceDeployment serviceDeploy = instance.getServiceInterfaceDeployment();
                if (serviceDeploy != null) {
                    id.serviceRe = serviceDeploy.getShortName();
                }

                id.instanceId = ObjectUtil.getInstanceIdStr(instance);
                // The protocol tag keeps DDS and SOME/IP instances that share service and id apart
                // during matching.
                if (instance instanceof DdsProvidedServiceInstance) {
                    id.protocol = "dds";
                }
                if (instance instanceof ProvidedSomeipServiceInstance) {
                    id.protocol = "someip";
                }
                // Instances without a service interface deployment are left out, so every stored
                // key has a non-null serviceRe.
                if (id.serviceRe != null) {
                    providedInstances.put(id, instance);
                }
            }
        }
    }

    /**
     * For each required port, finds the mapping containers that point at it and lets
     * parseRequiredInstance add matching pairs to the shared pickedSet; the set holds an instance
     * once even if it matches through several ports or providers.
     */
    private static LinkedHashSet<AdaptivePlatformServiceInstance> getPickedProlocInstances(LinkedHashMap<ServiceInstanceIdentifier, AdaptivePlatformServiceInstance> providedInstances,
                                                                                           List<RPortPrototype> rPortPrototypes,
                                                                                           Machine machine,
                                                                                           Process process) {
        LinkedHashSet<AdaptivePlatformServiceInstance> pickedSet = new LinkedHashSet<>();
        for (RPortPrototype rPortPrototype : rPortPrototypes) {
            LinkedHashSet<PortPrototypeInExecutableInstanceRef> portPrototypeInExecutableInstanceRefs = AllElementMap.getInstance().getReference(PortPrototypeInExecutableInstanceRef.class, rPortPrototype, PORT_PROTOTYPE_IN_EXECUTABLE_INSTANCE_REF__TARGET_PORT_PROTOTYPE);
            for (PortPrototypeInExecutableInstanceRef portRef : portPrototypeInExecutableInstanceRefs) {
                EObject portRefContainer = portRef.eContainer();
                parseRequiredInstance(providedInstances, machine, process, pickedSet, portRefContainer);
            }
        }
        return pickedSet;
    }

    private static void parseRequiredInstance(LinkedHashMap<ServiceInstanceIdentifier, AdaptivePlatformServiceInstance> providedInstances,
                                              Machine machine,
                                              Process process,
                                              LinkedHashSet<AdaptivePlatformServiceInstance> pickedSet,
                                              EObject portRefContainer) {
        if (portRefContainer instanceof ServiceInstanceToPortPrototypeMapping) {
            ServiceInstanceToPortPrototypeMapping toPort = (ServiceInstanceToPortPrototypeMapping) portRefContainer;
            AdaptivePlatformServiceInstance instance = toPort.getServiceInstance();
            // Mirrors parseProvidedInstance for the required side, but a missing deployment is not
            // filtered out. Such an id has a null serviceRe and can never equal a stored provided
            // key, since all of those are non-null.
            if (instance instanceof DdsRequiredServiceInstance || instance instanceof RequiredSomeipServiceInstance) {
                ServiceInstanceIdentifier id = new ServiceInstanceIdentifier();
                ServiceInterfaceDeployment serviceDeploy = instance.getServiceInterfaceDeployment();
                if (serviceDeploy != null) {
                    id.serviceRe = serviceDeploy.getShortName();
                }

                id.instanceId = ObjectUtil.getInstanceIdStr(instance);
                if (instance instanceof RequiredSomeipServiceInstance) {
                    id.protocol = "someip";
                }
                if (instance instanceof DdsRequiredServiceInstance) {
                    id.protocol = "dds";
                }
                // Scans every provided entry linearly, because identity-based keys rule out a map
                // lookup. Each provider with equal service, instance id and protocol on the same
                // channel is added together with the required instance, so one required instance
                // can pull in several providers.
                providedInstances.entrySet().forEach(providedInstance -> {
                    if (isServiceInstanceIdentifierEquals(id, providedInstance.getKey())
                            && isSameVlan(machine, process, providedInstance.getValue(), instance)) {
                        pickedSet.add(instance);
                        pickedSet.add(providedInstance.getValue());
                    }
                });
            }
        }
    }

    /**
     * Null-tolerant field comparison: two nulls count as equal, a null never equals a non-null,
     * and all three fields must match. For example, SvcA, id 1, dds matches SvcA, 1, dds but not
     * SvcA, 1, someip.
     */
    private static boolean isServiceInstanceIdentifierEquals(ServiceInstanceIdentifier id, ServiceInstanceIdentifier providedId) {
        boolean isserviceEq = id.serviceRe != null ? id.serviceRe.equals(providedId.serviceRe) : providedId.serviceRe == null;
        boolean isinstanceEq = id.instanceId != null ? id.instanceId.equals(providedId.instanceId) : providedId.instanceId == null;
        boolean isprotocolEq = id.protocol != null ? id.protocol.equals(providedId.protocol) : providedId.protocol == null;

        if (isserviceEq && isinstanceEq && isprotocolEq) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isSameVlan(Machine machine,
                                      Process process,
                                      AdaptivePlatformServiceInstance providedServiceInstance,
                                      AdaptivePlatformServiceInstance requiredServiceInstance) {
        // Both instances are resolved to their machine mappings for the given machine and process
        // through the shared CmInfo from CmParser; a null result is handled by
        // getEthernetPhysicalChannel.
        CmInfo cmInfo = CmParser.getCmInfo();
        ServiceInstanceToMachineMapping providedMapping = cmInfo.getServiceInstanceToMachineMapping(machine, providedServiceInstance, process, ServiceInstanceToMachineMapping.class);
        ServiceInstanceToMachineMapping requiredMapping = cmInfo.getServiceInstanceToMachineMapping(machine, requiredServiceInstance, process, ServiceInstanceToMachineMapping.class);
        EthernetPhysicalChannel providedPhysicalChannel = getEthernetPhysicalChannel(providedMapping);
        EthernetPhysicalChannel requiredPhysicalChannel = getEthernetPhysicalChannel(requiredMapping);
        // Channels are compared by reference. Each fallback from getEthernetPhysicalChannel is a
        // newly created object, so an instance with no mapping, a non-Ethernet connector or no
        // unicast endpoint never matches. If both endpoints return a null channel, the two count
        // as equal.
        if (providedPhysicalChannel == requiredPhysicalChannel) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Follows mapping to connector to unicast endpoint to physical channel. When any link is
     * missing, it returns a fresh channel from the EMF factory that belongs to no model and is the
     * same reference as nothing else.
     */
    private static EthernetPhysicalChannel getEthernetPhysicalChannel(ServiceInstanceToMachineMapping mapping) {
        EthernetPhysicalChannel physicalChannel = Autosar40Factory.eINSTANCE.createEthernetPhysicalChannel();
        if (Objects.isNull(mapping)) {
            return physicalChannel;
        }
        CommunicationConnector connector = mapping.getCommunicationConnector();
        if (!(connector instanceof EthernetCommunicationConnector)) {
            return physicalChannel;
        }
        EthernetCommunicationConnector providedConnector = (EthernetCommunicationConnector) connector;
        if (providedConnector.getUnicastNetworkEndpoint() != null) {
            return providedConnector.getUnicastNetworkEndpoint().getEthernetPhysicalChannel();
        } else {
            return physicalChannel;
        }

    }

    /**
     * Match key for pairing required with provided instances: deployment short name, instance id
     * string, and protocol tag dds or someip. Equality is decided by
     * isServiceInstanceIdentifierEquals rather than equals, so comparisons must go through that
     * method.
     */
    private static class ServiceInstanceIdentifier {
        private String serviceRe = null;
        private String instanceId = null;
        private String protocol = null;
    }
}
