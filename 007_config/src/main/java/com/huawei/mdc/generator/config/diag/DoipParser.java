/*
 * Turns an AUTOSAR DoIP instantiation model into a nested tree of TemplateParser objects. The root
 * parser writes each scalar attribute of the DoIpInstantiation only when the model reports it as
 * set. It then nests a parser over the request configuration list, with one struct per entry, and,
 * when there is exactly one network interface, a parser for that interface. The interface parser
 * in turn nests a parser for its Ethernet settings. Each factory method returns an anonymous
 * TemplateParser subclass whose parse() reads the model object captured from the enclosing method,
 * because DoipParser itself holds no fields.
 */
package com.huawei.mdc.generator.config.diag;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpNetworkConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpRequestConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.EthernetNetworkConfiguration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.List;
import java.util.Optional;

/**
 * DoipParser 是 Doip的解析单元
 */
public class DoipParser {

    /**
     * 参数为解析的根节点信息
     *
     * @param doIpInstantiation Doip解析的根节点
     * @return DoIpInstantiation value object
     */
    public TemplateParser<DoIpInstantiation> createDoIpInstantiation(DoIpInstantiation doIpInstantiation) {
        // The anonymous subclass closes over the doIpInstantiation argument, so parse() reads that
        // object directly rather than any state of DoipParser.
        return new TemplateParser<DoIpInstantiation>("DoIpInstantiation", doIpInstantiation) {
            @Override
            protected Optional<Value> parse() {
                // Every isSet guard keeps an unset attribute out of the output entirely, rather
                // than writing a model default. The second argument is a type label string, such
                // as "uint64", passed alongside the value.
                if (doIpInstantiation.isSetEid()) {
                    addSingleValue("eid", "uint64", doIpInstantiation.getEid());
                }
                if (doIpInstantiation.isSetEntityStatusMaxByteFieldUse()) {
                    addSingleValue("entityStatusMaxByteFieldUse", "bool",
                            doIpInstantiation.getEntityStatusMaxByteFieldUse());
                }
                if (doIpInstantiation.isSetGid()) {
                    addSingleValue("gid", "uint64", doIpInstantiation.getGid());
                }
                if (doIpInstantiation.isSetGidInvalidityPattern()) {
                    addSingleValue("gidInvalidityPattern", "uint8", doIpInstantiation.getGidInvalidityPattern());
                }
                if (doIpInstantiation.isSetLogicalAddress()) {
                    addSingleValue("logicalAddress", "uint16", doIpInstantiation.getLogicalAddress());
                }
                if (doIpInstantiation.isSetVinInvalidityPattern()) {
                    addSingleValue("vinInvalidityPattern", "uint8", doIpInstantiation.getVinInvalidityPattern());
                }
                if (doIpInstantiation.isSetMaxRequestBytes()) {
                    addSingleValue("maxRequestBytes", "uint32", doIpInstantiation.getMaxRequestBytes());
                }
                // The request configuration list is added without a guard, so an empty list still
                // produces a composite labelled "doIpRequestConfiguration[]", just with no struct
                // children.
                addCompositeValue(createRequestConfigurations(doIpInstantiation.getRequestConfigurations()),
                        "doIpRequestConfiguration[]");
                // The network struct is written only for exactly one interface; with zero or with
                // two or more interfaces nothing is added. The element is cast to
                // DoIpNetworkConfiguration, so an element of another type throws
                // ClassCastException here.
                if (doIpInstantiation.getNetworkInterfaces().size() == (1)) {
                    addCompositeValue(
                            createDoIpNetwork((DoIpNetworkConfiguration) doIpInstantiation.getNetworkInterfaces()
                                    .get(0)),
                            "struct");
                }
                return getValue(false);
            }
        };
    }

    /**
     * Wraps the whole list in one parser so the root can attach it as a single composite. forEach
     * walks the list in order, so struct children follow the model's order.
     */
    private TemplateParser<List<DoIpRequestConfiguration>> createRequestConfigurations(
            List<DoIpRequestConfiguration> doIpRequestConfigurations) {
        return new TemplateParser<List<DoIpRequestConfiguration>>("DoIpRequestConfigurations",
                doIpRequestConfigurations) {
            @Override
            protected Optional<Value> parse() {
                doIpRequestConfigurations.forEach(requestConfiguration -> addCompositeValue(
                        createRequestConfiguration(requestConfiguration), "struct"));
                return getValue(false);
            }
        };
    }

    /**
     * @param requestConfiguration doip request configuration (address range and request type)
     * @return doip request configuration parser
     */
    public TemplateParser<DoIpRequestConfiguration> createRequestConfiguration(
            DoIpRequestConfiguration requestConfiguration) {
        // Public, unlike the list wrapper, so a single request configuration can be parsed on its
        // own. Each of startAddress, endAddress and requestType is optional and written
        // independently.
        return new TemplateParser<DoIpRequestConfiguration>("doipRequestConfiguration", requestConfiguration) {
            @Override
            protected Optional<Value> parse() {
                if (requestConfiguration.isSetStartAddress()) {
                    addSingleValue("startAddress", "uint16", requestConfiguration.getStartAddress());
                }
                if (requestConfiguration.isSetEndAddress()) {
                    addSingleValue("endAddress", "uint16", requestConfiguration.getEndAddress());
                }
                if (requestConfiguration.isSetRequestType()) {
                    // The request type is written as its enum name via getName(), labelled
                    // "string".
                    addSingleValue("requestType", "string", requestConfiguration.getRequestType().getName());
                }
                return getValue(false);
            }
        };
    }

    /**
     * @param networkConfig doip stack network info
     * @return doip stack network stack info {@link DoIpNetworkConfiguration}
     */
    private TemplateParser<DoIpNetworkConfiguration> createDoIpNetwork(DoIpNetworkConfiguration networkConfig) {
        return new TemplateParser<DoIpNetworkConfiguration>("DoIpNetworkConfiguration", networkConfig) {
            @Override
            protected Optional<Value> parse() {
                boolean isEidUseMac = true;
                // eidUseMac is written only when set in the model; otherwise no eidUseMac value
                // appears in the output.
                if (networkConfig.isSetEidUseMac()) {
                    isEidUseMac = networkConfig.getEidUseMac();
                    addSingleValue("eidUseMac", "bool", isEidUseMac);
                }
                if (networkConfig.isSetIsActivationLineDependent()) {
                    addSingleValue("isActivationLineDependent", "bool", networkConfig.getIsActivationLineDependent());
                }
                // Time-like settings are labelled "float", while counts and ids carry unsigned
                // integer labels whose width is named in the label itself.
                if (networkConfig.isSetMaxInitialVehicleAnnouncementTime()) {
                    addSingleValue("maxInitialVehicleAnnouncementTime", "float",
                            networkConfig.getMaxInitialVehicleAnnouncementTime());
                }
                if (networkConfig.isSetMaxTesterConnections()) {
                    addSingleValue("maxTesterConnections", "uint16", networkConfig.getMaxTesterConnections());
                }
                if (networkConfig.isSetNetworkInterfaceId()) {
                    addSingleValue("networkInterfaceId", "uint8", networkConfig.getNetworkInterfaceId());
                }
                if (networkConfig.isSetTcpAliveCheckResponseTimeout()) {
                    addSingleValue("tcpAliveCheckResponseTimeout", "float",
                            networkConfig.getTcpAliveCheckResponseTimeout());
                }
                if (networkConfig.isSetTcpGeneralInactivityTime()) {
                    addSingleValue("tcpGeneralInactivityTime", "float", networkConfig.getTcpGeneralInactivityTime());
                }
                if (networkConfig.isSetTcpInitialInactivityTime()) {
                    addSingleValue("tcpInitialInactivityTime", "float", networkConfig.getTcpInitialInactivityTime());
                }
                if (networkConfig.isSetVehicleAnnouncementCount()) {
                    addSingleValue("vehicleAnnouncementCount", "uint16", networkConfig.getVehicleAnnouncementCount());
                }
                if (networkConfig.isSetVehicleAnnouncementInterval()) {
                    addSingleValue("vehicleAnnouncementInterval", "float",
                            networkConfig.getVehicleAnnouncementInterval());
                }
                if (networkConfig.isSetVehicleIdentificationSyncStatus()) {
                    addSingleValue("vehicleIdentificationSyncStatus", "bool",
                            networkConfig.getVehicleIdentificationSyncStatus());
                }
                // The Ethernet parser is attached without checking getNetworkConfiguration() for
                // null; the null case is handled inside that parser's parse().
                addCompositeValue(createEthernetNetWorkConfig(networkConfig.getNetworkConfiguration()), "struct");
                return getValue(false);
            }
        };
    }

    private TemplateParser<EthernetNetworkConfiguration> createEthernetNetWorkConfig(
            EthernetNetworkConfiguration configuration) {
        return new TemplateParser<EthernetNetworkConfiguration>("EthernetNetworkConfiguration", configuration) {
            @Override
            protected Optional<Value> parse() {
                // This guard is what makes the unchecked call above harmless: with a null
                // configuration, parse() adds nothing and goes straight to getValue(false).
                if (configuration != null) {
                    // The local IP comes only from the first address of the connector's unicast
                    // endpoint, and only when that address is an Ipv4Configuration. A null
                    // connector, endpoint, list or IPv4 address, an empty list, or a non-IPv4
                    // first entry makes the Optional empty, so no localIp is written. For example,
                    // with addresses [IPv6, IPv4], nothing is written, because only index 0 is
                    // examined.
                    Optional.ofNullable(configuration.getCommunicationConnector())
                            .map(EthernetCommunicationConnector::getUnicastNetworkEndpoint)
                            .map(NetworkEndpoint::getNetworkEndpointAddress)
                            .filter(elist -> elist != null && !elist.isEmpty())
                            .map(elist -> (NetworkEndpointAddress) elist.get(0))
                            .filter(Ipv4Configuration.class::isInstance)
                            .map(Ipv4Configuration.class::cast)
                            .map(Ipv4Configuration::getIpv4Address)
                            .ifPresent(ipv4 -> addSingleValue("localIp", "string", ipv4.getHostAddress()));
                    // The multicast address is written as its numeric address string.
                    if (configuration.isSetIpv4MulticastIpAddress()) {
                        addSingleValue("multicastIp", "string",
                                configuration.getIpv4MulticastIpAddress().getHostAddress());
                    }
                    // Both ports are labelled "uint16" and are written independently, each only
                    // when set.
                    if (configuration.isSetTcpPort()) {
                        addSingleValue("tcpPort", "uint16", configuration.getTcpPort());
                    }
                    if (configuration.isSetUdpPort()) {
                        addSingleValue("udpPort", "uint16", configuration.getUdpPort());
                    }
                }
                return getValue(false);
            }
        };
    }
}
