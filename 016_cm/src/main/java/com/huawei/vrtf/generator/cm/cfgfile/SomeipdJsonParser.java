/*
 * Builds the configuration object for the someipd daemon from an AUTOSAR machine, a process and a
 * set of SOME/IP service instances, then writes it out as JSON with a CRC. parse runs a fixed
 * sequence of steps. First, discovery timing is read from the provided and required instances, and
 * a fixed application entry is added. Next, the process's communication connector is resolved to
 * its unicast network endpoint, which fills the address, netmask, device and multicast discovery
 * settings. Last, UDP port priorities are gathered from the machine design's service discoveries
 * and then from each process. Every step writes into the shared someipdJson field, and
 * parseNetwork also sets physicalChannelShortname and isUsingIpv6, which later steps and the
 * output file name read.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceDiscovery;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv6Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.InitialSdDelayConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.RequestResponseDelay;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdClientServiceInstanceConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdServerServiceInstanceConfig;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar40.util.Autosar40Factory;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.cm.CmParser;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;
import org.apache.commons.lang.StringUtils;
import com.huawei.vrtf.validation.cm.Constr5045;

import tornevik.apapplicationendpoint.ApApplicationEndpoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Subclass of DataParser whose instance fields carry state between the steps of one parse call;
 * reuse of one parser across calls relies on init resetting someipdJson and instanceSet.
 */
public class SomeipdJsonParser extends DataParser {
    /**
     * Prefix of the output file name; parse appends the physical channel short name and ".json" to
     * it.
     */
    private static final String FILE_NAME_PREFIX = "someipd-";
    /**
     * Typed null that parseNetwork returns when it cannot build a usable network section; parse
     * then leaves the network fields of someipdJson as they are.
     */
    private static final SomeipdJson.Network NETWORK_NULL = null;
    /**
     * Result object that every parse step fills in and that is handed to generateJsonAndCrc;
     * getSomeipdJson exposes it.
     */
    protected SomeipdJson someipdJson;
    /**
     * Copy of the service instances of the current parse call, in the caller's iteration order;
     * only parseDiscovery reads it.
     */
    private LinkedHashSet<AdaptivePlatformServiceInstance> instanceSet;
    /**
     * Short name of the Ethernet channel of the connector's unicast endpoint, set in parseNetwork;
     * it names the output file and fills network.network, so it must be set before parseUnicast
     * runs.
     */
    private String physicalChannelShortname = "";
    /**
     * Set by parseUnicast when it picks an IPv6 unicast address; parseNetwork then accepts a
     * network without a netmask, which IPv6 entries never get.
     */
    private boolean isUsingIpv6 = false;

    public SomeipdJsonParser() {
        init();
    }

    /**
     * Replaces someipdJson and instanceSet with empty objects; called from the constructor and
     * again at the start of every parse so discovery and network data do not carry over.
     * physicalChannelShortname and isUsingIpv6 are not touched here.
     */
    private void init() {
        someipdJson = new SomeipdJson();
        instanceSet = new LinkedHashSet<>();
    }

    /**
     * Returns the live object from the most recent parse, or the empty one created by the
     * constructor, rather than a copy.
     */
    public SomeipdJson getSomeipdJson() {
        return someipdJson;
    }

    /**
     * Builds the someipd configuration for the given instances and writes it into the destination directory.
     */
    public void parse(Machine machine, Process process, LinkedHashSet<AdaptivePlatformServiceInstance> serviceInstances,
                      String destDir) {
        // Delegates with an empty process map, so the only port priorities come from the machine
        // design's service discoveries.
        parse(machine, process, serviceInstances, destDir, new HashMap<>());
    }

    /**
     * Builds the someipd configuration for the given instances and writes it into the destination directory.
     */
    public void parse(Machine machine, Process process,
                      LinkedHashSet<AdaptivePlatformServiceInstance> serviceInstances, String destDir,
            Map<Process, LinkedHashSet<AdaptivePlatformServiceInstance>> processInstanceMap) {
        LogUtil.getLogger().debug("====================== In SomeipdJsonParser:" + destDir + " ======================");

        // Resetting first keeps the results of an earlier call out of this file; the input set is
        // then copied so later steps work on their own set.
        init();
        instanceSet = new LinkedHashSet<>(serviceInstances);
        // Discovery timing is parsed before parseNetwork, which fills multicast, port and enable
        // in the same serviceDiscovery section.
        parseDiscovery(instanceSet);
        parseApplication();
        // Only the first service instance is used to resolve the connector for the whole file, so
        // serviceInstances must not be empty or next() throws NoSuchElementException.
        CommunicationConnector communicationConnector = CmParser.getCmInfo()
                .getConnector(machine, serviceInstances.iterator().next(), process);
        SomeipdJson.Network network = parseNetwork(communicationConnector, machine);
        // parseNetwork returns null for a non-Ethernet connector, for a missing unicast endpoint,
        // or for IPv4 without a usable unicast address and netmask; the four network fields then
        // keep their defaults.
        if (network != null) {
            someipdJson.network = network.network;
            someipdJson.unicast = network.unicast;
            someipdJson.netmask = network.netmask;
            someipdJson.device = network.device;
        }
        // Port priorities are gathered last; they read only the machine and the process map, not
        // the network fields set above.
        parsePortPriority(machine, processInstanceMap);
        // The path joins destDir, the prefix and the channel short name: destDir "out" with
        // channel "eth0" gives "out/someipd-eth0.json". Without an Ethernet unicast endpoint, the
        // short name keeps its earlier value, which is empty on a new parser.
        generateJsonAndCrc(someipdJson, destDir + "/" + FILE_NAME_PREFIX + physicalChannelShortname + ".json");
    }

    /**
     * Returns the SomeipServiceDiscovery entries among the machine design's service discovery
     * configs, in list order with duplicates removed; a null machine or machine design gives an
     * empty set.
     */
    private LinkedHashSet<SomeipServiceDiscovery> collectServiceDiscoveries(final Machine machine) {
        MachineDesign machineDesign = null;
        if (machine != null && (machineDesign = machine.getMachineDesign()) != null) {
            return new LinkedHashSet<>(machineDesign.getServiceDiscoverConfigs().stream()
                    .filter(SomeipServiceDiscovery.class::isInstance).map(SomeipServiceDiscovery.class::cast)
                    .collect(Collectors.toList()));
        } else {
            return new LinkedHashSet<>();
        }
    }

    /**
     * Builds the soPri section in two stages: first from the machine design's SOME/IP service
     * discoveries, then by letting PortPriorityParser merge in each process's instances.
     */
    private void parsePortPriority(final Machine machine,
            final Map<Process, LinkedHashSet<AdaptivePlatformServiceInstance>> processInstanceMap) {
        final LinkedHashSet<SomeipServiceDiscovery> someipServiceDiscoveries = collectServiceDiscoveries(machine);
        Map<SomeipServiceDiscovery, Long> someipServiceDiscoveryLongMap = new HashMap<>();
        final Map<SomeipServiceDiscovery, ApApplicationEndpoint> someipServiceDiscoveryApApplicationEndpointHashMap =
                new HashMap<>();
        // A discovery contributes only if its multicast endpoint links to an
        // ApApplicationEndpoint. The UDP port comes from that endpoint, or else from the
        // discovery's own port; a discovery with neither is skipped.
        for (SomeipServiceDiscovery someipServiceDiscovery : someipServiceDiscoveries) {
            // The extension lookup uses the discovery's own machine design, not the machine passed
            // in.
            MachineDesign machineDesign = someipServiceDiscovery.getMachineDesign();
            NetworkEndpoint networkEndpoint = someipServiceDiscovery.getMulticastSdIpAddress();
            Optional<ApApplicationEndpoint> apApplicationEndpointOptional = getTargetApApplicationEndpoint(
                    networkEndpoint, machineDesign);
            if (apApplicationEndpointOptional.isPresent()) {
                final Optional<Long> udpPort = PortPriorityParser.getUdpPort(apApplicationEndpointOptional.get());
                if (udpPort.isPresent()) {
                    someipServiceDiscoveryLongMap.put(someipServiceDiscovery, udpPort.get());
                    someipServiceDiscoveryApApplicationEndpointHashMap.put(someipServiceDiscovery,
                            apApplicationEndpointOptional.get());
                } else if (someipServiceDiscovery.isSetSomeipServiceDiscoveryPort()) {
                    someipServiceDiscoveryLongMap
                            .put(someipServiceDiscovery, someipServiceDiscovery.getSomeipServiceDiscoveryPort());
                    someipServiceDiscoveryApApplicationEndpointHashMap.put(someipServiceDiscovery,
                            apApplicationEndpointOptional.get());
                }
            }
        }
        // Both maps are filled under the same keys, so the endpoint lookup below always finds a
        // value for a key of the port map. HashMap iteration, not discovery order, decides the
        // order of the soPri.udp entries.
        if (!someipServiceDiscoveryLongMap.isEmpty()) {
            final SoPri soPri = new SoPri();
            soPri.udp = new ArrayList<>();
            someipServiceDiscoveryLongMap.forEach((someipServiceDiscovery, udpPort) -> {
                final PortPriority portPriority = new PortPriority();
                portPriority.localPort = udpPort.toString();
                final ApApplicationEndpoint apApplicationEndpoint =
                        someipServiceDiscoveryApApplicationEndpointHashMap.get(someipServiceDiscovery);
                // Priority is taken from the application endpoint first.
                if (apApplicationEndpoint.isSetPriority()) {
                    portPriority.priority = apApplicationEndpoint.getPriority().toString();
                }
                // fall back to the priority of the multicast endpoint
                if (portPriority.priority == null) {
                    Optional.ofNullable(someipServiceDiscovery.getMulticastSdIpAddress()).map(networkEndpoint -> {
                        if (networkEndpoint.isSetPriority()) {
                            return networkEndpoint.getPriority();
                        } else {
                            return null;
                        }
                    }).ifPresent(priority -> portPriority.priority = priority.toString());
                }
                // An entry is kept only if one of the two sources gives a priority: port 1234 with
                // no priority on either endpoint is dropped.
                if (portPriority.priority != null) {
                    soPri.udp.add(portPriority);
                }
            });
            // soPri stays unset when no entry has a priority, so the process stage below then
            // starts from whatever soPri already holds, null after init.
            if (!soPri.udp.isEmpty()) {
                someipdJson.soPri = soPri;
            }
        }
        // Each process in turn receives the current soPri and may return a replacement, so later
        // processes see the result of earlier ones; an empty Optional keeps the current value. The
        // processing order follows the iteration order of the map passed in.
        processInstanceMap.forEach((process, instances) -> PortPriorityParser
                .parse(instances, machine, process, someipdJson.soPri, false)
                .ifPresent(loadedSoPri -> someipdJson.soPri = loadedSoPri));
    }

    /**
     * Finds the ApApplicationEndpoint tied to a network endpoint through string-keyed extensions
     * of the machine design; a null endpoint gives an empty result.
     */
    private Optional<ApApplicationEndpoint> getTargetApApplicationEndpoint(final NetworkEndpoint networkEndpoint,
            final MachineDesign machineDesign) {
        if (networkEndpoint == null) {
            return Optional.empty();
        }
        // Keys with this prefix whose value is a reference to exactly this endpoint (identity
        // comparison) are collected; the remainder of each key links it to a second pair of keys
        // that name the application endpoint.
        final String targetUdpApApplicationEndpointRefFlag =
                "udpApApplicationEndpoint" + "Ref_"
                        + "NetworkEndpoint_";
        final Map<String, Object> extensions = machineDesign.getExtensions();
        List<String> flags = new ArrayList<>();
        for (String key : extensions.keySet()) {
            if (key.startsWith(targetUdpApApplicationEndpointRefFlag) && extensions
                    .get(key) instanceof ReferrableRefConditional) {
                final ReferrableRefConditional referrableRefConditional =
                        (ReferrableRefConditional) extensions.get(key);
                if (referrableRefConditional.getReferrable() == networkEndpoint) {
                    flags.add(key);
                }
            }
        }
        for (String flag : flags) {
            // For the key "udpApApplicationEndpointRef_NetworkEndpoint_ab12" the suffix is "ab12",
            // and getRef is asked for "udpApApplicationEndpointRef_ApEndpoint_ab12" and
            // "udpApApplicationEndpointIdab12".
            final String uuid = flag.substring((targetUdpApApplicationEndpointRefFlag).length());
            final Optional<ApApplicationEndpoint> apApplicationEndpoint = PortPriorityParser
                    .getRef(machineDesign, "udpApApplicationEndpoint" + "Ref_"
                                    + "ApEndpoint_" + uuid,
                            "udpApApplicationEndpoint" + "Id" + uuid).filter(element -> {
                        return element instanceof ApApplicationEndpoint;
                    }).map(element -> (ApApplicationEndpoint) element);
            // The first suffix whose lookup yields an ApApplicationEndpoint wins, in the key
            // iteration order of the extensions map.
            if (apApplicationEndpoint.isPresent()) {
                return apApplicationEndpoint;
            }
        }
        return Optional.empty();
    }

    /**
     * Each parse adds exactly one application entry; its name and id are fixed and do not depend
     * on the model.
     */
    private void parseApplication() {
        SomeipdJson.Application app = new SomeipdJson.Application();
        app.name = "someipd";
        app.id = "0x1343";
        someipdJson.applications.add(app);
    }

    /**
     * Picks the connector endpoint's unicast address: the first IPv4 entry that has both an
     * address and a mask and lies in EmfUtil's unicast range, or the first IPv6 entry that is not
     * multicast. The fields stay null when nothing matches, and for IPv4 parseNetwork turns that
     * into a null result.
     */
    private SomeipdJson.Network parseUnicast(NetworkEndpoint networkEndpoint) {
        SomeipdJson.Network network = new SomeipdJson.Network();

        EList<NetworkEndpointAddress> networkEndpointAddresses = networkEndpoint.getNetworkEndpointAddress();
        for (NetworkEndpointAddress networkEndpointAddress : networkEndpointAddresses) {
            if (networkEndpointAddress instanceof Ipv4Configuration) {
                Ipv4Configuration ipv4Configuration = (Ipv4Configuration) networkEndpointAddress;
                // An IPv4 entry without a mask is skipped, since parseNetwork rejects an IPv4
                // network that has no netmask.
                if (ipv4Configuration.getIpv4Address() == null || ipv4Configuration.getNetworkMask() == null) {
                    continue;
                }
                if (EmfUtil.inUnicastRange(ipv4Configuration.getIpv4Address().getHostAddress())) {
                    network.unicast = ipv4Configuration.getIpv4Address().getHostAddress();
                    network.netmask = ipv4Configuration.getNetworkMask().getHostAddress();
                    network.network = physicalChannelShortname;
                    break;
                }
            } else if (networkEndpointAddress instanceof Ipv6Configuration) {
                Ipv6Configuration ipv6Configuration = (Ipv6Configuration) networkEndpointAddress;
                if (ipv6Configuration.getIpv6Address() == null) {
                    continue;
                }
                // IPv6 entries get no netmask, so isUsingIpv6 is set to let parseNetwork accept
                // the network without one.
                if (!EmfUtil.isIpv6Multicast(ipv6Configuration.getIpv6Address().getHostAddress())) {
                    network.unicast = ipv6Configuration.getIpv6Address().getHostAddress();
                    network.network = physicalChannelShortname;
                    isUsingIpv6 = true;
                    break;
                }
            } else {
                // Any address entry that is neither IPv4 nor IPv6 ends the scan, so the entries
                // after it are never examined.
                break;
            }
        }
        return network;
    }

    /**
     * Returns the value of the first Sd with gid "VNCName" inside the first Sdg with gid "VNC" in
     * the endpoint's admin data; a missing level at any point yields null.
     */
    private String getVncName(NetworkEndpoint ne) {
        final AdminData adminData = ne.getAdminData();
        if (adminData == null) {
            return null;
        }
        final Optional<Sdg> vncSdgOpt =
                adminData.getSdgs().stream().filter(sdg -> "VNC".equals(sdg.getGid())).findFirst();
        if (!vncSdgOpt.isPresent()) {
            return null;
        }
        final SdgContents sdgContentsType = vncSdgOpt.get().getSdgContentsType();
        if (sdgContentsType == null) {
            return null;
        }
        final Optional<Sd> vncSdOpt =
                sdgContentsType.getSds().stream().filter(sd -> "VNCName".equals(sd.getGid())).findFirst();
        if (!vncSdOpt.isPresent()) {
            return null;
        }
        return vncSdOpt.get().getValue();
    }

    /**
     * Collects every non-empty "IPAddress" value from the same first "VNC" Sdg that getVncName
     * reads; a missing level at any point yields an empty list.
     */
    private List<String> getIpAddress(NetworkEndpoint ne) {
        final AdminData adminData = ne.getAdminData();
        if (adminData == null) {
            return Collections.emptyList();
        }
        final Optional<Sdg> vncSdgOpt =
                adminData.getSdgs().stream().filter(sdg -> "VNC".equals(sdg.getGid())).findFirst();
        if (!vncSdgOpt.isPresent()) {
            return Collections.emptyList();
        }
        final SdgContents sdgContentsType = vncSdgOpt.get().getSdgContentsType();
        if (sdgContentsType == null) {
            return Collections.emptyList();
        }
        return sdgContentsType.getSds().stream().filter(sd -> "IPAddress".equals(sd.getGid()))
                .map(Sd::getValue)
                .filter(ipAddress -> !StringUtils.isEmpty(ipAddress))
                .collect(Collectors.toList());
    }

    /**
     * Resolves the connector to its unicast endpoint, fills the network section and, as a side
     * effect, fills the multicast service discovery settings of someipdJson.
     */
    private SomeipdJson.Network parseNetwork(CommunicationConnector communicationConnector, Machine machine) {
        SomeipdJson.Network network = new SomeipdJson.Network();
        // These factory-created channels are placeholders: the connector channel is replaced by
        // the endpoint's channel before use, and the discovery channel is replaced by each
        // discovery's channel.
        EthernetPhysicalChannel connectorEthernetPhysicalChannel = Autosar40Factory.eINSTANCE
                .createEthernetPhysicalChannel();
        EthernetPhysicalChannel discoveryEthernetPhysicalChannel = Autosar40Factory.eINSTANCE
                .createEthernetPhysicalChannel();
        if (communicationConnector instanceof EthernetCommunicationConnector) {
            EthernetCommunicationConnector ethernetCommunicationConnector = (EthernetCommunicationConnector) communicationConnector;
            NetworkEndpoint networkEndpoint = ethernetCommunicationConnector.getUnicastNetworkEndpoint();
            if (networkEndpoint == null) {
                return NETWORK_NULL;
            }
            connectorEthernetPhysicalChannel = networkEndpoint.getEthernetPhysicalChannel();
            LinkedHashSet<SomeipServiceDiscovery> someipServiceDiscoveryList = new LinkedHashSet<>();
            // Set before parseUnicast below, which copies it into network.network.
            physicalChannelShortname = networkEndpoint.getEthernetPhysicalChannel().getShortName();
            // First choice: discoveries whose multicast address reference points back at this same
            // unicast endpoint, found by reverse reference lookup.
            LinkedHashSet<SomeipServiceDiscovery> someipServiceDiscoverys = AllElementMap.getInstance()
                    .getReference(SomeipServiceDiscovery.class, networkEndpoint,
                            ServiceinterfacedeploymentPackage.Literals.SOMEIP_SERVICE_DISCOVERY__MULTICAST_SD_IP_ADDRESS);
            if (!someipServiceDiscoverys.isEmpty()) {
                parseSomeipServiceDiscovery(someipServiceDiscoverys, networkEndpoint);
            } else if (isMachineDesignNotNull(machine)) {
                List<SomeipServiceDiscovery> someipServiceDiscovery = machine.getMachineDesign()
                        .getServiceDiscoverConfigs().stream().filter(SomeipServiceDiscovery.class::isInstance)
                        .map(SomeipServiceDiscovery.class::cast).collect(Collectors.toList());
                if (!someipServiceDiscovery.isEmpty()) {
                    for (SomeipServiceDiscovery someipDiscovery : someipServiceDiscovery) {
                        if (someipDiscovery.getMulticastSdIpAddress() == null) {
                            continue;
                        }
                        discoveryEthernetPhysicalChannel = someipDiscovery.getMulticastSdIpAddress()
                                .getEthernetPhysicalChannel();
                        insertSomeipDiscorvey(connectorEthernetPhysicalChannel, discoveryEthernetPhysicalChannel,
                                someipServiceDiscoveryList, someipDiscovery);
                    }
                    // Also called when the narrowed set is empty, in which case nothing is
                    // written.
                    parseSomeipServiceDiscovery(someipServiceDiscoveryList);
                }
            }

            network = parseUnicast(networkEndpoint);
            final List<String> ipAddresses = getIpAddress(networkEndpoint);
            final String vncName = getVncName(networkEndpoint);
            if (ipAddresses.contains(network.unicast)) {
                network.device = vncName;
            }
        } else {
            LogUtil.getLogger().debug("There is no valid CommunicationConnector");
        }

        // An IPv4 result without a netmask, including the non-Ethernet case, returns null; when
        // isUsingIpv6 is set, the network is returned without a netmask.
        if (!isUsingIpv6 && network.netmask == null) {
            return NETWORK_NULL;
        }
        return network;
    }

    /**
     * Adds the discovery only when the two channels are equal by equals, so discoveries on other
     * channels are left out.
     */
    private void insertSomeipDiscorvey(EthernetPhysicalChannel connectorEthernetPhysicalChannel,
            EthernetPhysicalChannel discoveryEthernetPhysicalChannel,
            LinkedHashSet<SomeipServiceDiscovery> someipServiceDiscoveryList,
            SomeipServiceDiscovery someipDiscovery) {
        if (discoveryEthernetPhysicalChannel.equals(connectorEthernetPhysicalChannel)) {
            someipServiceDiscoveryList.add(someipDiscovery);
        }
    }

    private boolean isMachineDesignNotNull(Machine machine) {
        if (machine == null || machine.getMachineDesign() == null) {
            return false;
        }
        return true;
    }

    /**
     * Writes the first multicast-range IPv4 address or multicast IPv6 address of the endpoint into
     * serviceDiscovery.multicast. When nothing matches, the field keeps any earlier value, and an
     * address entry that is neither IPv4 nor IPv6 ends the scan.
     */
    private void parseMulticast(NetworkEndpoint networkEndpoint) {
        EList<NetworkEndpointAddress> networkEndpointAddresses = networkEndpoint.getNetworkEndpointAddress();
        for (NetworkEndpointAddress networkEndpointAddress : networkEndpointAddresses) {
            if (networkEndpointAddress instanceof Ipv4Configuration) {
                Ipv4Configuration ipv4Configuration = (Ipv4Configuration) networkEndpointAddress;
                if (ipv4Configuration.getIpv4Address() == null) {
                    continue;
                }
                String address = ipv4Configuration.getIpv4Address().getHostAddress();
                if (EmfUtil.inMulticastRange(address)) {
                    someipdJson.serviceDiscovery.multicast = address;
                    break;
                }
            } else if (networkEndpointAddress instanceof Ipv6Configuration) {
                Ipv6Configuration ipv6Configuration = (Ipv6Configuration) networkEndpointAddress;
                if (ipv6Configuration.getIpv6Address() == null) {
                    continue;
                }
                String address = ipv6Configuration.getIpv6Address().getHostAddress();
                if (EmfUtil.isIpv6Multicast(address)) {
                    someipdJson.serviceDiscovery.multicast = address;
                    break;
                }
            } else {
                break;
            }
        }
    }

    /**
     * Variant for discoveries found by reverse lookup: the multicast address is read from the
     * given endpoint, which those discoveries reference as their multicast address, so every
     * iteration reads the same address.
     */
    private void parseSomeipServiceDiscovery(LinkedHashSet<SomeipServiceDiscovery> someipServiceDiscoverys,
            NetworkEndpoint networkEndpoint) {
        for (SomeipServiceDiscovery someipServiceDiscovery : someipServiceDiscoverys) {
            parseMulticast(networkEndpoint);
            // A discovery counts only with both a multicast address and a set port; the first such
            // discovery supplies port, enable and config, and the loop stops. enable becomes
            // "true" only when Constr5045.processPhysicalChannel returns false for the multicast
            // channel; otherwise it keeps its default.
            if (someipdJson.serviceDiscovery.multicast != null
                    && someipServiceDiscovery.isSetSomeipServiceDiscoveryPort()) {
                someipdJson.serviceDiscovery.port = someipServiceDiscovery
                        .getSomeipServiceDiscoveryPort().toString();
                if (!Constr5045.processPhysicalChannel(someipServiceDiscovery.getMulticastSdIpAddress()
                        .getEthernetPhysicalChannel())) {
                    someipdJson.serviceDiscovery.enable = "true";
                }
            } else {
                continue;
            }
            parseSomeipServiceDiscoveryConfig(someipServiceDiscovery);
            break;
        }
    }

    /**
     * Variant for the channel-filtered machine design discoveries: each discovery's own multicast
     * endpoint is read, so a multicast value found for an earlier discovery stays in place while
     * later ones are checked.
     */
    private void parseSomeipServiceDiscovery(LinkedHashSet<SomeipServiceDiscovery> someipServiceDiscoverys) {
        for (SomeipServiceDiscovery someipServiceDiscovery : someipServiceDiscoverys) {
            parseMulticast(someipServiceDiscovery.getMulticastSdIpAddress());
            // Same selection as the other overload: the first discovery with a multicast value and
            // a set port wins.
            if (someipdJson.serviceDiscovery.multicast != null
                    && someipServiceDiscovery.isSetSomeipServiceDiscoveryPort()) {
                someipdJson.serviceDiscovery.port = someipServiceDiscovery.getSomeipServiceDiscoveryPort()
                        .toString();
                if (!Constr5045.processPhysicalChannel(someipServiceDiscovery.getMulticastSdIpAddress()
                        .getEthernetPhysicalChannel())) {
                    someipdJson.serviceDiscovery.enable = "true";
                }
            } else {
                continue;
            }
            parseSomeipServiceDiscoveryConfig(someipServiceDiscovery);
            break;
        }
    }

    /**
     * Reads two optional settings from the admin data of the discovery's MachineDesign container,
     * matching on the discovery's multicast endpoint and port; a discovery held by any other
     * container gets neither setting.
     */
    private void parseSomeipServiceDiscoveryConfig(SomeipServiceDiscovery someipServiceDiscovery) {
        EObject container = someipServiceDiscovery.eContainer();
        if (container instanceof MachineDesign) {
            String bufferSize = findMatchedSomeipServiceDiscoveryConfig((MachineDesign) container,
                    someipServiceDiscovery.getMulticastSdIpAddress(),
                    someipServiceDiscovery.getSomeipServiceDiscoveryPort().toString(),
                    "udpCollectionBufferSizeThreshold");
            // The "udpCollectionBufferSizeThreshold" value becomes maxTxPayloadSize; a null result
            // leaves the default in place.
            if (bufferSize != null) {
                someipdJson.serviceDiscovery.maxTxPayloadSize = bufferSize;
            }
            String maxUdpFrameSize = findMatchedSomeipServiceDiscoveryConfig((MachineDesign) container,
                    someipServiceDiscovery.getMulticastSdIpAddress(),
                    someipServiceDiscovery.getSomeipServiceDiscoveryPort().toString(), "maximumSegmentLength");
            if (maxUdpFrameSize != null) {
                someipdJson.maximumSegmentLength = maxUdpFrameSize;
            }
        }
    }

    /**
     * Returns the first non-empty Sd value with the given gid from the first Sdg with gid
     * "SomeipServiceDiscovery" whose contents match both address and port; returns null when admin
     * data is absent or nothing matches.
     */
    private String findMatchedSomeipServiceDiscoveryConfig(MachineDesign container, Referrable multicastSdIpAddress,
            String port, String gid) {
        if (container.getAdminData() == null) {
            return null;
        }
        EList<Sdg> sdgs = container.getAdminData().getSdgs();
        for (Sdg sdg : sdgs) {
            if (!"SomeipServiceDiscovery".equals(sdg.getGid())) {
                continue;
            }
            SdgContents contents = sdg.getSdgContentsType();
            // A matching Sdg that lacks the wanted gid does not end the search, so a later
            // matching Sdg can still supply the value.
            if (!isMatchedSdgContents(contents, multicastSdIpAddress, port)) {
                continue;
            }
            EList<Sd> sds = contents.getSds();
            for (Sd sd : sds) {
                if (!gid.equals(sd.getGid()) || StringUtils.isEmpty(sd.getValue())) {
                    continue;
                }
                return sd.getValue();
            }
        }
        return null;
    }

    /**
     * Matches when every Sdxf reference is non-null and points to exactly the given object, and
     * some Sd with gid "port" has a value equal to the port string.
     */
    private boolean isMatchedSdgContents(SdgContents contents, Referrable multicastSdIpAddress, String port) {
        if (contents == null) {
            return false;
        }
        EList<ReferrableRefConditional> referrableRefConditionals = contents.getSdxfs();
        // every reference of the contents must point to the given address
        for (ReferrableRefConditional refConditional : referrableRefConditionals) {
            if (refConditional == null || refConditional.getReferrable() != multicastSdIpAddress) {
                return false;
            }
        }
        // An Sdg with no Sdxf references passes the check above, so it matches on port alone. The
        // port comparison is textual: port 1234 matches "1234" but not "01234".
        Optional<Sd> portOptional = contents.getSds()
                .stream()
                .filter(ele -> {
                    if ("port".equals(ele.getGid())
                            && port.equals(ele.getValue())) {
                        return true;
                    }
                    return false;
                })
                .findFirst();
        if (portOptional.isPresent()) {
            return true;
        }
        return false;
    }

    /**
     * Fills server and client timing from the instances in the order EmfUtil.sortInstance returns,
     * then merges both into serviceDiscovery.
     */
    private void parseDiscovery(LinkedHashSet<AdaptivePlatformServiceInstance> adaptivePlatformServiceInstances) {
        List<? extends AdaptivePlatformServiceInstance> instances =
                EmfUtil.sortInstance(adaptivePlatformServiceInstances);
        for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : instances) {
            // Provided instances feed serverDiscovery and required instances feed clientDiscovery.
            if (adaptivePlatformServiceInstance instanceof ProvidedSomeipServiceInstance) {
                ProvidedSomeipServiceInstance providedSomeipServiceInstance = (ProvidedSomeipServiceInstance) adaptivePlatformServiceInstance;
                parseServerDiscovery(providedSomeipServiceInstance);
            }
            if (adaptivePlatformServiceInstance instanceof RequiredSomeipServiceInstance) {
                RequiredSomeipServiceInstance requiredSomeipServiceInstance = (RequiredSomeipServiceInstance) adaptivePlatformServiceInstance;
                parseClientDiscovery(requiredSomeipServiceInstance);
            }
        }
        // Cyclic offer and request-response delays come only from the server side, because
        // parseClientDiscovery sets none of them.
        someipdJson.serviceDiscovery.cyclicOfferDelay = someipdJson.serverDiscovery.cyclicOfferDelay;
        someipdJson.serviceDiscovery.requestResponseDelayMax = someipdJson.serverDiscovery.requestResponseDelayMax;
        someipdJson.serviceDiscovery.requestResponseDelayMin = someipdJson.serverDiscovery.requestResponseDelayMin;
        // The initial delay and repetition values come from the server side when isSdDelaySet
        // reports them set, and otherwise all from the client side, so these four values are never
        // mixed from both sides.
        if (someipdJson.serverDiscovery.isSdDelaySet()) {
            someipdJson.serviceDiscovery.repetitionsMax = someipdJson.serverDiscovery.repetitionsMax;
            someipdJson.serviceDiscovery.initialDelayMin = someipdJson.serverDiscovery.initialDelayMin;
            someipdJson.serviceDiscovery.initialDelayMax = someipdJson.serverDiscovery.initialDelayMax;
            someipdJson.serviceDiscovery.repetitionsBaseDelay = someipdJson.serverDiscovery.repetitionsBaseDelay;
        } else {
            someipdJson.serviceDiscovery.repetitionsMax = someipdJson.clientDiscovery.repetitionsMax;
            someipdJson.serviceDiscovery.initialDelayMin = someipdJson.clientDiscovery.initialDelayMin;
            someipdJson.serviceDiscovery.initialDelayMax = someipdJson.clientDiscovery.initialDelayMax;
            someipdJson.serviceDiscovery.repetitionsBaseDelay = someipdJson.clientDiscovery.repetitionsBaseDelay;
        }
        // TTL falls back to the client value only when the server has none: server null and client
        // "3" give "3".
        someipdJson.serviceDiscovery.ttl =
                someipdJson.serverDiscovery.ttl != null ? someipdJson.serverDiscovery.ttl : someipdJson.clientDiscovery.ttl;
    }

    /**
     * Copies the SD server timing of a provided instance into serverDiscovery. It returns at once
     * while serverDiscovery.isSet() is true, so once that holds, later instances cannot overwrite
     * the values.
     */
    private void parseServerDiscovery(ProvidedSomeipServiceInstance providedSomeipServiceInstance) {
        if (someipdJson.serverDiscovery.isSet()) {
            return;
        }
        SomeipSdServerServiceInstanceConfig someipSdServerServiceInstanceConfig = providedSomeipServiceInstance
                .getSdServerConfig();
        if (someipSdServerServiceInstanceConfig != null) {
            InitialSdDelayConfig initialSdDelayConfig = someipSdServerServiceInstanceConfig
                    .getInitialOfferBehavior();
            if (initialSdDelayConfig != null) {
                // Repetition counts and TTL are written as their plain values; delays are
                // multiplied by 1000 and rounded, so 0.25 gives "250" and 0.0015 gives "2". An
                // unset value becomes null.
                someipdJson.serverDiscovery.repetitionsMax = initialSdDelayConfig.isSetInitialRepetitionsMax()
                        ? (new StringBuilder().append(initialSdDelayConfig.getInitialRepetitionsMax())).toString()
                        : null;
                someipdJson.serverDiscovery.initialDelayMin = initialSdDelayConfig.isSetInitialDelayMinValue()
                        ? (new StringBuilder(String
                        .valueOf(Math.round(initialSdDelayConfig.getInitialDelayMinValue().doubleValue() * 1000.0D))))
                        .toString()
                        : null;
                someipdJson.serverDiscovery.initialDelayMax = initialSdDelayConfig.isSetInitialDelayMaxValue()
                        ? (new StringBuilder(String
                        .valueOf(Math.round(initialSdDelayConfig.getInitialDelayMaxValue().doubleValue() * 1000.0D))))
                        .toString()
                        : null;
                someipdJson.serverDiscovery.repetitionsBaseDelay = initialSdDelayConfig
                        .isSetInitialRepetitionsBaseDelay() ? (new StringBuilder(String.valueOf(
                        Math.round(initialSdDelayConfig.getInitialRepetitionsBaseDelay().doubleValue() * 1000.0D))))
                        .toString() : null;
            }
            // The cyclic offer delay is read even when there is no initial offer behavior.
            someipdJson.serverDiscovery.cyclicOfferDelay = someipSdServerServiceInstanceConfig.isSetOfferCyclicDelay()
                    ? (new StringBuilder(String
                    .valueOf(Math.round(someipSdServerServiceInstanceConfig.getOfferCyclicDelay().doubleValue() * 1000.0D))))
                    .toString()
                    : null;
            // Without a request-response delay, both of its fields keep their previous values.
            RequestResponseDelay requestResponseDelay = someipSdServerServiceInstanceConfig.getRequestResponseDelay();
            if (requestResponseDelay != null) {
                someipdJson.serverDiscovery.requestResponseDelayMax = requestResponseDelay.isSetMaxValue()
                        ? (new StringBuilder(
                        String.valueOf(Math.round(requestResponseDelay.getMaxValue().doubleValue() * 1000.0D))))
                        .toString()
                        : null;
                someipdJson.serverDiscovery.requestResponseDelayMin = requestResponseDelay.isSetMinValue()
                        ? (new StringBuilder(
                        String.valueOf(Math.round(requestResponseDelay.getMinValue().doubleValue() * 1000.0D))))
                        .toString()
                        : null;
            }
            someipdJson.serverDiscovery.ttl = someipSdServerServiceInstanceConfig.isSetServiceOfferTimeToLive()
                    ? (new StringBuilder().append(someipSdServerServiceInstanceConfig.getServiceOfferTimeToLive()))
                    .toString()
                    : null;
        }
    }

    /**
     * Client counterpart of parseServerDiscovery that reads the find behavior; it sets no cyclic
     * or request-response delays, and it stops early in the same way once clientDiscovery.isSet()
     * is true.
     */
    private void parseClientDiscovery(RequiredSomeipServiceInstance requiredSomeipServiceInstance) {
        if (someipdJson.clientDiscovery.isSet()) {
            return;
        }
        SomeipSdClientServiceInstanceConfig someipSdClientServiceInstanceConfig = requiredSomeipServiceInstance
                .getSdClientConfig();
        if (someipSdClientServiceInstanceConfig != null) {
            InitialSdDelayConfig initialSdDelayConfig = someipSdClientServiceInstanceConfig
                    .getInitialFindBehavior();
            if (initialSdDelayConfig != null) {
                // Same conversions as the server side: counts and TTL as written, delays scaled by
                // 1000 and rounded, unset values as null.
                someipdJson.clientDiscovery.repetitionsMax = initialSdDelayConfig.isSetInitialRepetitionsMax()
                        ? (new StringBuilder().append(initialSdDelayConfig.getInitialRepetitionsMax())).toString()
                        : null;
                someipdJson.clientDiscovery.repetitionsBaseDelay = initialSdDelayConfig
                        .isSetInitialRepetitionsBaseDelay() ? (new StringBuilder(String.valueOf(
                        Math.round(initialSdDelayConfig.getInitialRepetitionsBaseDelay().doubleValue() * 1000.0D))))
                        .toString() : null;
                someipdJson.clientDiscovery.initialDelayMin = initialSdDelayConfig.isSetInitialDelayMinValue()
                        ? (new StringBuilder(String
                        .valueOf(Math.round(initialSdDelayConfig.getInitialDelayMinValue().doubleValue() * 1000.0D))))
                        .toString()
                        : null;
                someipdJson.clientDiscovery.initialDelayMax = initialSdDelayConfig.isSetInitialDelayMaxValue()
                        ? (new StringBuilder(String
                        .valueOf(Math.round(initialSdDelayConfig.getInitialDelayMaxValue().doubleValue() * 1000.0D))))
                        .toString()
                        : null;
            }
            someipdJson.clientDiscovery.ttl = someipSdClientServiceInstanceConfig.isSetServiceFindTimeToLive()
                    ? (new StringBuilder().append(someipSdClientServiceInstanceConfig.getServiceFindTimeToLive()))
                    .toString()
                    : null;
        }
    }
}
