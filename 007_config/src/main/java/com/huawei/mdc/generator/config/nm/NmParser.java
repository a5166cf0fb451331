/*
 * Builds a tree of TemplateParser objects that maps an AUTOSAR System and its NmConfig onto an
 * nm_config record for UDP network management. createNmConfig is the root, and each anonymous
 * parser adds single values and nests child parsers through addCompositeValue. The resulting order
 * is global_config, nm_clusters with one entry per UDP cluster, and network_mapping with one entry
 * per labelled coupling. Each cluster entry holds general_config, timer, message_info and ecu_set,
 * which has one entry per UDP node. Clusters, nodes and couplings that are not UDP are skipped,
 * and most attributes are written only when their isSet check passes. A node's pn_mask is built
 * from the single Ethernet connector of its ECU, sized by the system's PNC vector length.
 */
package com.huawei.mdc.generator.config.nm;

import autosar40.adaptiveplatform.systemdesign.UdpNmNetworkConfiguration;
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

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Utility class for parsing NetworkManagement config
 *
 */
public class NmParser {
    /**
     * Written as the fixed ecu_name of the record.
     */
    private static final String MDC = "mdc";
    /**
     * Prefix joined to a coupling's short label with no separator, so label "2" gives the record
     * name "logical_network2".
     */
    private static final String LOGICAL_NETWORK = "logical_network";

    private NmParser() {
    }

    /**
     * Returns parser to create nm_config record.
     * @param system System
     * @param nmConfig nmConfig
     * @return the parser.
     */
    public static TemplateParser<autosar40.system.System> createNmConfig(autosar40.system.System system,
        NmConfig nmConfig) {
        // Children are added in this fixed order, which sets their order in the record.
        return new TemplateParser<autosar40.system.System>("nm_config", system) {
            @Override
            protected Optional<Value> parse() {
                addSingleValue("ecu_name", "string", MDC);
                addCompositeValue(NmParser.createGlobalConfig(system));
                addCompositeValue(NmParser.createNmClusters(nmConfig, system));
                addCompositeValue(NmParser.createNetworkMapping(nmConfig));
                return getValue(false);
            }
        };
    }

    /**
     * The PNC vector length written here as pn_length also sets how many bytes each node's pn_mask
     * gets.
     */
    public static TemplateParser<autosar40.system.System> createGlobalConfig(autosar40.system.System system) {
        return new TemplateParser<autosar40.system.System>("global_config", system) {
            @Override
            protected Optional<Value> parse() {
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
     * Returns parser to create nm clusters.
     * @param nmConfig the nmConfig.
     * @param system system
     * @return the parser.
     */
    public static TemplateParser<NmConfig> createNmClusters(NmConfig nmConfig, autosar40.system.System system) {
        return new TemplateParser<NmConfig>("nm_clusters", nmConfig) {
            @Override
            protected Optional<Value> parse() {
                // Only UdpNmCluster instances produce entries; clusters of any other kind add
                // nothing.
                for (NmCluster cluster : nmConfig.getNmClusters()) {
                    if (cluster instanceof UdpNmCluster) {
                        addCompositeValue(
                            NmParser.createUdpNmCluster(UdpNmCluster.class.cast(cluster), system));
                    }
                }
                return getValue(false);
            }
        };
    }

    /**
     * Returns parser to create udp nm cluster.
     * @param udpNmCluster the udpNmCluster.
     * @param system system
     * @return the parser.
     */
    public static TemplateParser<UdpNmCluster> createUdpNmCluster(UdpNmCluster udpNmCluster,
        autosar40.system.System system) {
        // The record is named after the cluster's short name.
        return new TemplateParser<UdpNmCluster>(udpNmCluster.getShortName(), udpNmCluster) {
            @Override
            protected Optional<Value> parse() {
                if (udpNmCluster.isSetNmChannelId()) {
                    addSingleValue("channel_id", "uint32", udpNmCluster.getNmChannelId());
                }

                // The configuration is fetched a second time after the null check, and every field
                // inside it is optional.
                if (udpNmCluster.getNetworkConfiguration() != null) {
                    UdpNmNetworkConfiguration configuration = udpNmCluster.getNetworkConfiguration();
                    // Written only when both the address and the port are set, as the dotted host
                    // address, a colon, then the port.
                    if (configuration.isSetIpv4MulticastIpAddress() && configuration.isSetUdpPort()) {
                        addSingleValue("multicast_config", "string",
                            new StringBuilder(configuration.getIpv4MulticastIpAddress().getHostAddress())
                                .append(":")
                                .append(configuration.getUdpPort())
                                .toString());
                    }
                }

                addCompositeValue(NmParser.createGeneralConfig(udpNmCluster));
                addCompositeValue(NmParser.createTimer(udpNmCluster));
                addCompositeValue(NmParser.createMessageInfo(udpNmCluster));
                addCompositeValue(NmParser.createEcuSet(udpNmCluster, system));
                return getValue(false);
            }
        };
    }

    public static TemplateParser<UdpNmCluster> createGeneralConfig(UdpNmCluster udpNmCluster) {
        return new TemplateParser<UdpNmCluster>("general_config", udpNmCluster) {
            @Override
            protected void validate() {
                // The group is marked valid only when at least one of its two flags is set,
                // because otherwise it would have no content.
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

    public static TemplateParser<UdpNmCluster> createTimer(UdpNmCluster udpNmCluster) {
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
                    // The only value in the timer group that is a count rather than a time, so it
                    // is typed uint32 instead of double.
                    addSingleValue("immediate_transmissions", "uint32", udpNmCluster.getNmImmediateNmTransmissions());
                }

                return getValue(false);
            }
        };
    }

    public static TemplateParser<UdpNmCluster> createMessageInfo(UdpNmCluster udpNmCluster) {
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

    public static TemplateParser<UdpNmCluster> createEcuSet(UdpNmCluster cluster, autosar40.system.System system) {
        return new TemplateParser<UdpNmCluster>("ecu_set", cluster) {
            @Override
            protected Optional<Value> parse() {
                // Only UdpNmNode instances produce entries; other node kinds are skipped.
                for (NmNode nmNode : cluster.getNmNodes()) {
                    if (nmNode instanceof UdpNmNode) {
                        addCompositeValue(NmParser.createUdpNmNode(UdpNmNode.class.cast(nmNode), system));
                    }
                }
                return getValue(false);
            }
        };
    }

    private static TemplateParser<UdpNmNode> createUdpNmNode(UdpNmNode udpNmNode, autosar40.system.System system) {
        return new TemplateParser<UdpNmNode>(udpNmNode.getShortName(), udpNmNode) {
            @Override
            protected Optional<Value> parse() {
                if (udpNmNode.isSetNmNodeId()) {
                    addSingleValue("node_id", "uint32", udpNmNode.getNmNodeId());
                }

                if (udpNmNode.isSetNmMsgCycleOffset()) {
                    addSingleValue("msg_cycle_offset", "double", udpNmNode.getNmMsgCycleOffset());
                }

                if (udpNmNode.isSetAllNmMessagesKeepAwake()) {
                    addSingleValue("all_nm_msg_keep_alive", "bool", udpNmNode.getAllNmMessagesKeepAwake());
                }

                // Without an NmEcu, only the node-level values above are written.
                if (udpNmNode.getNmIfEcu() == null) {
                    return getValue(false);
                }
                NmEcu nmEcu = udpNmNode.getNmIfEcu();
                if (nmEcu.isSetNmRemoteSleepIndEnabled()) {
                    addSingleValue("remote_sleep_indication_enable", "bool", nmEcu.getNmRemoteSleepIndEnabled());
                }

                if (nmEcu.isSetNmUserDataEnabled()) {
                    addSingleValue("user_data_enable", "bool", nmEcu.getNmUserDataEnabled());
                }

                // Without an EcuInstance, pn_reset_time and pn_mask are left out.
                if (nmEcu.getEcuInstance() == null) {
                    return getValue(false);
                }
                EcuInstance ecuInstance = nmEcu.getEcuInstance();
                if (ecuInstance.isSetPnResetTime()) {
                    addSingleValue("pn_reset_time", "double", ecuInstance.getPnResetTime());
                }

                // Written whenever an EcuInstance exists, even as an empty array when createPnMask
                // returns an empty list.
                addSingleValue("pn_mask", "uint8[]", createPnMask(ecuInstance, system).toArray(new Integer[0]));

                return getValue(false);
            }
        };
    }

    /**
     * Returns an empty list when the PNC vector length is unset, or when the ECU has zero or
     * several Ethernet connectors. A connector without a filter mask is treated as mask 0. For
     * example, with vector length 2, mask 0 is padded to sixteen '0' characters and yields [0, 0].
     */
    private static List<Integer> createPnMask(EcuInstance ecuInstance, autosar40.system.System system) {
        if (!system.isSetPncVectorLength()) {
            return Collections.emptyList();
        }
        long pncVectorLength = system.getPncVectorLength();
        List<EthernetCommunicationConnector> connectors = new ArrayList<EthernetCommunicationConnector>();
        for (CommunicationConnector connector : ecuInstance.getConnectors()) {
            if (connector instanceof EthernetCommunicationConnector) {
                connectors.add(EthernetCommunicationConnector.class.cast(connector));
            }
        }
        if (connectors.size() != 1) {
            return Collections.emptyList();
        }
        return connectors.get(0).isSetPncFilterDataMask()
            ? convertPnMask(connectors.get(0).getPncFilterDataMask(), pncVectorLength)
            : convertPnMask(new BigInteger("0"), pncVectorLength);
    }

    public static TemplateParser<NmConfig> createNetworkMapping(NmConfig nmConfig) {
        return new TemplateParser<NmConfig>("network_mapping", nmConfig) {
            // Filled by validate and read by parse, so validate must run before parse for any
            // mapping entries to appear.
            List<UdpNmClusterCoupling> couplings = new ArrayList<UdpNmClusterCoupling>();

            @Override
            protected void validate() {
                for (NmClusterCoupling coupling : nmConfig.getNmClusterCouplings()) {
                    if (!(coupling instanceof UdpNmClusterCoupling)) {
                        continue;
                    }
                    // Couplings without a variation point, or whose variation point has no short
                    // label, are dropped, because createClusterCoupling builds the record name
                    // from that label.
                    if (coupling.getVariationPoint() != null && coupling.getVariationPoint().isSetShortLabel()) {
                        couplings.add(UdpNmClusterCoupling.class.cast(coupling));
                    }
                }

                if (couplings.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                // Identifiers are assigned from 1 in list order, so the first kept coupling gets 1
                // and the second gets 2.
                long identifier = 1;
                for (UdpNmClusterCoupling coupling : couplings) {
                    addCompositeValue(NmParser.createClusterCoupling(coupling, identifier));
                    identifier++;
                }
                return getValue(false);
            }
        };
    }

    private static TemplateParser<UdpNmClusterCoupling> createClusterCoupling(UdpNmClusterCoupling coupling,
        long identifier) {
        // Relies on validate having kept only couplings whose variation point has a short label.
        return new TemplateParser<UdpNmClusterCoupling>(
            new StringBuilder(LOGICAL_NETWORK).append(coupling.getVariationPoint().getShortLabel()).toString(),
            coupling) {
            @Override
            protected Optional<Value> parse() {
                addSingleValue("identifier", "uint32", identifier);
                List<Long> clusterIds = new ArrayList<Long>();
                // Coupled clusters without a channel id are skipped, and coupled_clusters is
                // omitted when none remain.
                for (UdpNmCluster cluster : coupling.getCoupledClusters()) {
                    if (cluster.isSetNmChannelId()) {
                        clusterIds.add(cluster.getNmChannelId());
                    }
                }

                if (!clusterIds.isEmpty()) {
                    addSingleValue("coupled_clusters", "uint32[]", clusterIds.toArray(new Long[0]));
                }
                return getValue(false);
            }
        };
    }

    /**
     * BigInteger To Bit Mask
     * @param pnMask the pnMask.
     * @param pncVectorLength the pncVectorLength.
     * @return the convertPnMask.
     */
    public static List<Integer> convertPnMask(BigInteger pnMask, long pncVectorLength) {
        // A negative mask is rejected with a warning and an empty list.
        if (pnMask.compareTo(BigInteger.ZERO) == -1) {
            AutoGenTool.warn("Pnc Filter Data Mask is invalid");
            return Collections.emptyList();
        }

        int step = 8;
        List<Integer> pnMasks = new ArrayList<>();
        // The mask's decimal digits are read as if they were binary digits, so only masks written
        // with the digits 0 and 1 convert. For example, 1100000011 with vector length 2 is padded
        // to "0000001100000011" and yields [3, 3].
        String mask = pnMask.toString();
        // Number of leading zeros needed to widen the digit string to eight characters per byte of
        // the PNC vector.
        long numOfZero = pncVectorLength * step - mask.length();
        StringBuilder builder = new StringBuilder(mask);
        for (long num = 0; num < numOfZero; num++) {
            // StringBuilder.insert with the int 0 inserts the character '0'.
            builder.insert(0, 0);
        }
        mask = builder.toString();

        int binary = 2;
        try {
            for (int i = 0; i < mask.length(); i += step) {
                // Each eight-character slice is parsed in base 2 into one byte value from 0 to
                // 255.
                int temp = Integer.valueOf(mask.substring(i, i + step), binary);
                pnMasks.add(temp);
            }
            return pnMasks;
        } catch (NumberFormatException ex) {
            // Any digit from 2 to 9 in the mask makes the base-2 parse fail, so the whole mask is
            // dropped with a warning.
            AutoGenTool.warn("Pnc Filter Data Mask is invalid");
            return Collections.emptyList();
        }
    }
}
