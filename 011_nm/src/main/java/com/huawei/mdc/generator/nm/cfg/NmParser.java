/*
 * Builds a tree of TemplateParser objects that turns an AUTOSAR System and its NmConfig into an
 * "nm_config" value. That value has three parts: global PNC vector settings, one entry per UDP NM
 * cluster, and a network mapping built from UDP cluster couplings. Each factory returns an
 * anonymous TemplateParser whose parse method adds typed single values (key, type, value) or
 * nested child parsers, then returns getValue(false). Optional model attributes are emitted only
 * when their isSet check passes, so an unset attribute leaves its key out instead of writing a
 * default. Two factories also override validate to set isConfInvalid to false when their inputs
 * are usable. In createNetworkMapping, validate fills a list that parse later reads.
 */
package com.huawei.mdc.generator.nm.cfg;

import autosar40.adaptiveplatform.systemdesign.UdpNmNetworkConfiguration;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;
import autosar40.genericstructure.varianthandling.VariationPoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar40.system.fibex.fibexcore.coretopology.EcuInstance;
import autosar40.system.networkmanagement.NmCluster;
import autosar40.system.networkmanagement.NmClusterCoupling;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.system.networkmanagement.NmEcu;
import autosar40.system.networkmanagement.NmNode;
import autosar40.system.networkmanagement.UdpNmCluster;
import autosar40.system.networkmanagement.UdpNmClusterCoupling;
import autosar40.system.networkmanagement.UdpNmNode;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.log.LogAdaptor;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.EList;

/**
 * NM parser
 *
 */
public class NmParser {
    private static final String MDC = "mdc";

    /**
     * All members are static factories, so the private constructor stops instances from being
     * created.
     */
    private NmParser() {
    }

    /**
     * config parser
     * for config in configs
     *
     * @param system system
     * @param config configs
     * @return config parser
     */
    public static TemplateParser<autosar40.system.System> createNmConfig(autosar40.system.System system,
            NmConfig config) {
        // The root adds its three children in a fixed sequence: global settings, clusters, then
        // network mapping. The clusters and mapping parsers get the config, while the global
        // parser gets the system.
        return new TemplateParser<autosar40.system.System>("nm_config", system) {
            @Override
            protected Optional<Value> parse() {
                addCompositeValue(createGlobalConfig(system));

                // 各cluster配置
                addCompositeValue(createNmClusters(config, system));

                // 网络映射表
                addCompositeValue(createNetworkMapping(config));

                return getValue(false);
            }
        };
    }

    /**
     * createGlobalConfig
     *
     * @param system system
     * @return TemplateParser
     */
    public static TemplateParser<autosar40.system.System> createGlobalConfig(autosar40.system.System system) {
        return new TemplateParser<autosar40.system.System>("global_config", system) {
            @Override
            protected Optional<Value> parse() {
                // pn_length comes from the same system attribute that createPnMask checks; when it
                // is unset, both this key and every node's mask content are absent.
                if (system.isSetPncVectorLength()) {
                    addSingleValue("pn_length", "uint32", system.getPncVectorLength());
                }

                if (system.isSetPncVectorOffset()) {
                    addSingleValue("pn_offset", "uint32", system.getPncVectorOffset());
                }

                return getValue(false);
            }
        };
    }

    /**
     * UDP NM cluster list
     *
     * @param config config
     * @param system fibex system
     * @return config parser
     */
    public static TemplateParser<NmConfig> createNmClusters(NmConfig config, autosar40.system.System system) {
        return new TemplateParser<NmConfig>("nm_clusters", config) {
            @Override
            protected Optional<Value> parse() {
                // Clusters that are not UdpNmCluster instances are skipped, so only UDP clusters
                // get an entry under nm_clusters.
                for (NmCluster cluster : config.getNmClusters()) {
                    if (!(cluster instanceof UdpNmCluster)) {
                        continue;
                    }
                    addCompositeValue(createUdpNmCluster(UdpNmCluster.class.cast(cluster), system));
                }

                return getValue(false);
            }
        };
    }

    /**
     * UDP NM cluster
     *
     * @param udpNmCluster UDP NM cluster
     * @param system fibex system
     * @return parser
     */
    public static TemplateParser<UdpNmCluster> createUdpNmCluster(UdpNmCluster udpNmCluster,
            autosar40.system.System system) {
        // Each cluster entry is keyed by the cluster's short name, not by a fixed label.
        return new TemplateParser<UdpNmCluster>(udpNmCluster.getShortName(), udpNmCluster) {
            @Override
            protected Optional<Value> parse() {
                // channel_id
                if (udpNmCluster.isSetNmChannelId()) {
                    addSingleValue("channel_id", "uint32", udpNmCluster.getNmChannelId());
                }

                // multicast_config
                if (udpNmCluster.getNetworkConfiguration() != null) {
                    UdpNmNetworkConfiguration udpNmNetworkConfiguration = udpNmCluster.getNetworkConfiguration();
                    if (udpNmNetworkConfiguration.isSetIpv4MulticastIpAddress()
                            && udpNmNetworkConfiguration.isSetUdpPort()) {
                        // The port and address should be concatenated
                        StringBuilder sb = new StringBuilder();
                        sb.append(udpNmNetworkConfiguration.getIpv4MulticastIpAddress().getHostAddress());
                        sb.append(":");
                        sb.append(udpNmNetworkConfiguration.getUdpPort());
                        addSingleValue("multicast_config", "string", sb.toString());
                    }
                }

                // multicast_host_config
                if (udpNmCluster.getAdminData() != null) {
                    AdminData adminData = udpNmCluster.getAdminData();
                    EList<Sdg> sdgs = adminData.getSdgs();
                    // Searches every SDG whose gid is "ipv4HostAddress", in list order, and takes
                    // the first non-blank Sd value among them. An SDG without contents maps to
                    // null, which flatMap treats as an empty stream, so it adds nothing.
                    Optional<String> ipv4HostAddress = sdgs.stream()
                            .filter(ele -> ele.getGid().equals("ipv4HostAddress"))
                            .flatMap(sdg -> {
                                SdgContents sdgContents = sdg.getSdgContentsType();
                                if (sdgContents == null) {
                                    return null;
                                }
                                return sdgContents.getSds().stream();
                            }).filter(sd -> sd != null && !StringUtils.isBlank(sd.getValue()))
                            .map(Sd::getValue)
                            .findFirst();
                    if (ipv4HostAddress.isPresent()) {
                        addSingleValue("multicast_host_config", "string", ipv4HostAddress.get());
                    }
                }

                // general
                addCompositeValue(createGeneralConfig(udpNmCluster));

                // timer
                addCompositeValue(createTimer(udpNmCluster));

                // message_info
                addCompositeValue(createMessageInfo(udpNmCluster));

                // ecu_set
                addCompositeValue(createEcuSet(udpNmCluster, system));

                return getValue(false);
            }
        };
    }

    /**
     *
     * @param udpNmCluster UDP NM cluster
     * @return parser
     */
    public static TemplateParser<UdpNmCluster> createGeneralConfig(UdpNmCluster udpNmCluster) {
        // Emits node_id_enable and pnc_participation only when each flag is set in the model.
        return new TemplateParser<UdpNmCluster>("general_config", udpNmCluster) {
            @Override
            protected void validate() {
                // 至少要有一个有效
                if (udpNmCluster.isSetNmNodeIdEnabled() || udpNmCluster.isSetNmPncParticipation()) {
                    isConfInvalid = false;
                }
            }

            @Override
            protected Optional<Value> parse() {
                if (udpNmCluster.isSetNmNodeIdEnabled()) {
                    addSingleValue("node_id_enable", "bool", udpNmCluster.getNmNodeIdEnabled());
                }

                if (udpNmCluster.isSetNmPncParticipation()) {
                    addSingleValue("pnc_participation", "bool", udpNmCluster.getNmPncParticipation());
                }

                return getValue(false);
            }
        };
    }

    /**
     * createTimer
     * @param udpNmCluster UDP NM cluster
     * @return parser
     */
    public static TemplateParser<UdpNmCluster> createTimer(UdpNmCluster udpNmCluster) {
        // Time values are written as double. immediate_transmissions is the only count here and is
        // written as uint32. Each key appears only if its attribute is set.
        return new TemplateParser<UdpNmCluster>("timer", udpNmCluster) {
            @Override
            protected Optional<Value> parse() {
                if (udpNmCluster.isSetNmNetworkTimeout()) {
                    addSingleValue("network_timeout_time", "double", udpNmCluster.getNmNetworkTimeout());
                }

                if (udpNmCluster.isSetNmMessageTimeoutTime()) {
                    addSingleValue("msg_timeout_time", "double", udpNmCluster.getNmMessageTimeoutTime());
                }

                if (udpNmCluster.isSetNmMsgCycleTime()) {
                    addSingleValue("msg_cycle_time", "double", udpNmCluster.getNmMsgCycleTime());
                }

                if (udpNmCluster.isSetNmWaitBusSleepTime()) {
                    addSingleValue("wait_bus_sleep_time", "double", udpNmCluster.getNmWaitBusSleepTime());
                }

                if (udpNmCluster.isSetNmRepeatMessageTime()) {
                    addSingleValue("repeat_message_time", "double", udpNmCluster.getNmRepeatMessageTime());
                }

                if (udpNmCluster.isSetNmRemoteSleepIndicationTime()) {
                    addSingleValue("remote_sleep_indication_time", "double",
                            udpNmCluster.getNmRemoteSleepIndicationTime());
                }

                if (udpNmCluster.isSetNmImmediateNmCycleTime()) {
                    addSingleValue("immediate_cycle_time", "double", udpNmCluster.getNmImmediateNmCycleTime());
                }

                if (udpNmCluster.isSetNmImmediateNmTransmissions()) {
                    addSingleValue("immediate_transmissions", "uint32", udpNmCluster.getNmImmediateNmTransmissions());
                }

                return getValue(false);
            }
        };
    }

    /**
     * create message info
     * @param udpNmCluster UDP NM cluster
     * @return parser
     */
    public static TemplateParser<UdpNmCluster> createMessageInfo(UdpNmCluster udpNmCluster) {
        // Byte positions and user-data layout fields are each written as uint32, and only when
        // set.
        return new TemplateParser<UdpNmCluster>("message_info", udpNmCluster) {
            @Override
            protected Optional<Value> parse() {
                if (udpNmCluster.isSetNmCbvPosition()) {
                    addSingleValue("cbv_position", "uint32", udpNmCluster.getNmCbvPosition());
                }

                if (udpNmCluster.isSetNmNidPosition()) {
                    addSingleValue("nid_position", "uint32", udpNmCluster.getNmNidPosition());
                }

                if (udpNmCluster.isSetNmUserDataLength()) {
                    addSingleValue("user_data_length", "uint32", udpNmCluster.getNmUserDataLength());
                }

                if (udpNmCluster.isSetNmUserDataOffset()) {
                    addSingleValue("user_data_offset", "uint32", udpNmCluster.getNmUserDataOffset());
                }

                return getValue(false);
            }
        };
    }

    /**
     * createEcuSet
     * @param udpNmCluster UDP NM cluster
     * @param system fibex system
     * @return parser
     */
    public static TemplateParser<UdpNmCluster> createEcuSet(UdpNmCluster udpNmCluster,
            autosar40.system.System system) {
        // Nodes that are not UdpNmNode instances are skipped, so ecu_set holds one child per UDP
        // node, each keyed by its short name.
        return new TemplateParser<UdpNmCluster>("ecu_set", udpNmCluster) {
            @Override
            protected Optional<Value> parse() {
                for (NmNode nmNode : udpNmCluster.getNmNodes()) {
                    if (nmNode instanceof UdpNmNode) {
                        addCompositeValue(createUdpNmNode(UdpNmNode.class.cast(nmNode), system));
                    }
                }

                return getValue(false);
            }
        };
    }

    /**
     * create udp Nm nodes
     * @param udpNmNode UDP NM node
     * @param system fibex system
     * @return parser
     */
    private static TemplateParser<UdpNmNode> createUdpNmNode(UdpNmNode udpNmNode, autosar40.system.System system) {
        return new TemplateParser<UdpNmNode>(udpNmNode.getShortName(), udpNmNode) {
            @Override
            protected Optional<Value> parse() {
                // node_id
                if (udpNmNode.isSetNmNodeId()) {
                    addSingleValue("node_id", "uint32", udpNmNode.getNmNodeId());

                }

                // msg_cycle_offset
                if (udpNmNode.isSetNmMsgCycleOffset()) {
                    addSingleValue("msg_cycle_offset", "double", udpNmNode.getNmMsgCycleOffset());
                }

                // all_nm_msg_keep_alive
                if (udpNmNode.isSetAllNmMessagesKeepAwake()) {
                    addSingleValue("all_nm_msg_keep_alive", "bool", udpNmNode.getAllNmMessagesKeepAwake());
                }

                // Without an NmEcu, the node entry stops after the node-level keys, and every
                // ECU-level key, including pn_mask, is left out.
                if (udpNmNode.getNmIfEcu() == null) {
                    return getValue(false);
                }

                NmEcu nmEcu = udpNmNode.getNmIfEcu();
                // remote_sleep_indication_enable
                if (nmEcu.isSetNmRemoteSleepIndEnabled()) {
                    addSingleValue("remote_sleep_indication_enable", "bool", nmEcu.getNmRemoteSleepIndEnabled());
                }

                if (nmEcu.isSetNmUserDataEnabled()) {
                    addSingleValue("user_data_enable", "bool", nmEcu.getNmUserDataEnabled());
                }

                // Without an EcuInstance, the remote-sleep and user-data flags may still be
                // emitted, but pn_reset_time and pn_mask are not.
                if (nmEcu.getEcuInstance() == null) {
                    return getValue(false);
                }

                EcuInstance ecuInstance = nmEcu.getEcuInstance();

                // pn_reset_time
                if (ecuInstance.isSetPnResetTime()) {
                    addSingleValue("pn_reset_time", "double", ecuInstance.getPnResetTime());
                }

                // default pn mask
                addSingleValue("pn_mask", "uint8[]",
                        createPnMask(ecuInstance, system).toArray(new Integer[0]));

                return getValue(false);
            }
        };
    }

    /**
     * createPnMask
     * @param ecu ECU
     * @param system fibex system
     * @return list of mask
     */
    private static List<Integer> createPnMask(EcuInstance ecu, autosar40.system.System system) {
        // s_pn_length not exit
        if (!system.isSetPncVectorLength()) {
            // Without a PNC vector length there is no byte count to size the mask to, so the mask
            // is empty.
            return Collections.emptyList();
        }
        long length = system.getPncVectorLength();

        // find eth connectors
        List<EthernetCommunicationConnector> ethernets = new ArrayList<>();
        // Only Ethernet connectors of the ECU are considered; connectors of any other type are
        // ignored.
        for (CommunicationConnector connector : ecu.getConnectors()) {
            if (connector instanceof EthernetCommunicationConnector) {
                ethernets.add(EthernetCommunicationConnector.class.cast(connector));
            }
        }

        // s_pncfilterdatamask not exist
        if (ethernets.size() != 1) {
            // Exactly one Ethernet connector is required; with zero or with two or more, the mask
            // is empty.
            return Collections.emptyList();
        }

        // An unset filter mask is treated as zero. For example, with length 2 this yields [0, 0].
        if (ethernets.get(0).isSetPncFilterDataMask()) {
            return convertPnMask(ethernets.get(0).getPncFilterDataMask(), length);
        } else {
            return convertPnMask(new BigInteger("0"), length);
        }
    }

    /**
     * createNetworkMapping
     * @param config fibex config
     * @return parser
     */
    public static TemplateParser<NmConfig> createNetworkMapping(NmConfig config) {
        return new TemplateParser<NmConfig>("network_mapping", config) {
            // This field is filled by validate and read by parse, so parse only sees couplings
            // that validate has already collected.
            List<UdpNmClusterCoupling> couplings = new ArrayList<>();

            @Override
            protected void validate() {
                // Keeps only UDP couplings that list at least one coupled cluster. isConfInvalid
                // is cleared only when at least one such coupling remains.
                for (NmClusterCoupling coupling : config.getNmClusterCouplings()) {
                    if (!(coupling instanceof UdpNmClusterCoupling)
                            || ((UdpNmClusterCoupling) coupling).getCoupledClusters().isEmpty()) {
                        continue;
                    }

                    couplings.add(UdpNmClusterCoupling.class.cast(coupling));
                }

                if (couplings.isEmpty()) {
                    return;
                }

                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                // Each coupling needs a VariationPoint, then an Sdg, then SDG contents, then a
                // non-empty Sd list. If any link in this chain is missing, the coupling is skipped
                // without an entry.
                for (UdpNmClusterCoupling coupling : couplings) {
                    // find identifier
                    VariationPoint variationPoint = coupling.getVariationPoint();
                    if (variationPoint == null) {
                        continue;
                    }

                    Sdg sdg = variationPoint.getSdg();
                    if (sdg == null) {
                        continue;
                    }

                    SdgContents sdgContents = sdg.getSdgContentsType();
                    if (sdgContents == null) {
                        continue;
                    }

                    List<Sd> sdList = sdgContents.getSds();
                    if (sdList.isEmpty()) {
                        continue;
                    }

                    // Both the "Logical Network Name" and "Identifier" gids must be present. When
                    // a gid occurs more than once, the first matching Sd is used.
                    if (sdList.stream().noneMatch(sd -> sd.getGid().equals("Logical Network Name"))
                            || sdList.stream().noneMatch(sd -> sd.getGid().equals("Identifier"))) {
                        continue;
                    }

                    // find name
                    String logicalNetworkName = sdList.stream().filter(sd -> sd.getGid()
                            .equals("Logical Network Name")).collect(Collectors.toList()).get(0).getValue();
                    // find identifier
                    String identifierText = sdList.stream().filter(sd -> sd.getGid().equals("Identifier"))
                            .collect(Collectors.toList()).get(0).getValue();
                    // The identifier text must parse as a decimal long. For example, "12" gives
                    // 12, while "0x0C" throws, and that coupling is left out of the mapping.
                    try {
                        long identifier = Long.parseLong(identifierText);
                        addCompositeValue(createClusterCoupling(coupling, identifier, logicalNetworkName));
                    } catch (NumberFormatException ex) {
                        // couplings with a non-numeric identifier are skipped
                    }
                }

                return getValue(false);
            }
        };
    }

    /**
     *
     * @param coupling UDP NM cluster coupling
     * @param identifier UDP NM cluster identifier
     * @param logicalNetworkName UDP NM cluster logical network name
     * @return parser
     */
    private static TemplateParser<UdpNmClusterCoupling> createClusterCoupling(UdpNmClusterCoupling coupling,
                                                                              long identifier,
                                                                              String logicalNetworkName) {
        // Each mapping entry is keyed by the logical network name read from the SDG, not by the
        // coupling's short name.
        return new TemplateParser<UdpNmClusterCoupling>(logicalNetworkName, coupling) {
            @Override
            protected Optional<Value> parse() {
                // identifier
                addSingleValue("identifier", "uint32", identifier);

                // coupled cluster
                List<Long> networks = new ArrayList<>();
                // Coupled clusters without a channel id are left out. If none have one,
                // coupled_clusters is omitted while identifier is still written.
                for (UdpNmCluster cluster : coupling.getCoupledClusters()) {
                    if (cluster.isSetNmChannelId()) {
                        networks.add(cluster.getNmChannelId());
                    }
                }

                if (!networks.isEmpty()) {
                    addSingleValue("coupled_clusters", "uint32[]", networks.toArray(new Long[0]));
                }

                return getValue(false);
            }
        };
    }

    /**
     * Function to convert value of PN mask to List of Integer
     * @param pnMaskValue PN mask value
     * @param length PNC vector length in bytes
     * @return list of values
     */
    public static List<Integer> convertPnMask(BigInteger pnMaskValue, long length) {
        // A negative mask value logs a warning and yields an empty list.
        if (pnMaskValue.compareTo(BigInteger.ZERO) == -1) {
            LogAdaptor.logWarning("Pnc Filter Data Mask is invalid");
            return Collections.emptyList();
        }

        int bit = 8;
        int binaryNum = 2;
        List<Integer> pnMask = new ArrayList<>();
        // The padding below works on the decimal text of the value and counts characters against
        // length times 8.
        String binaryString = pnMaskValue.toString();
        // zeroNumbers is the number of leading zeros needed to reach length * 8 characters. For
        // example, value 5 with length 1 gives "5" and 8 - 1 = 7 zeros. When the text is already
        // that long or longer, the count is zero or negative and the loop adds nothing.
        long zeroNumbers =  length * bit - binaryString.length();
        StringBuilder sb = new StringBuilder(binaryString);
        for (long i = 0; i < zeroNumbers; i++) {
            sb.insert(0, "0");
        }

        binaryString = sb.toString();
        try {
            // The padded text is cut into 8-character chunks, and each chunk is parsed in base 2.
            // For example, "00000101" gives 5, and value 0 with length 2 gives "0000000000000000",
            // which yields [0, 0].
            for (int j = 0; j < binaryString.length(); j = j + bit) {
                int maskValue = Integer.valueOf(binaryString.substring(j, j + bit), binaryNum);
                pnMask.add(maskValue);
            }
            return pnMask;
        } catch (NumberFormatException ex) {
            LogAdaptor.logWarning("Pnc Filter Data Mask is invalid");
            return Collections.emptyList();
        }
    }
}
