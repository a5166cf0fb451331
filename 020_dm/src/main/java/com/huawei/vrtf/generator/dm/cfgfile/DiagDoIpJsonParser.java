/*
 * Builds the DoIP diagnostic configuration for one machine and writes it as JSON under the
 * machine's short name. Data comes from two sources in a fixed order: first every DoIP module
 * instantiation in the machine manifest (general settings, network timings, IPv4 servers, and
 * child or function address ranges from request configurations), then the DoIP ECUC module values
 * (general overrides, restricted addresses, testers with routing activations, target addresses and
 * two extension values). Both passes write into the shared diagDoIpJson, so later steps overwrite
 * or clear what earlier ones set. The ECUC pass resets node type and protocol version, and exactly
 * one DoIPConnections container replaces the child and function address lists. Numeric ECUC values
 * become lowercase "0x" hex strings through stringToLong, which reads hex, binary, octal or
 * decimal text.
 */
package com.huawei.vrtf.generator.dm.cfgfile;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpNetworkConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpRequestConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.EthernetNetworkConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.RequestTypeEnum;
import autosar40.ecucdescription.EcucContainerValue;
import autosar40.ecucdescription.EcucModuleConfigurationValues;
import autosar40.ecucdescription.EcucNumericalParamValue;
import autosar40.ecucdescription.EcucReferenceValue;
import autosar40.ecucdescription.EcucTextualParamValue;
import autosar40.ecucparameterdef.EcucAbstractReferenceDef;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.NumericalValueVariationPoint;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;
import org.apache.commons.lang.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The whole result is kept in diagDoIpJson and passed to generateJson, inherited from DataParser,
 * once both passes are done.
 */
public class DiagDoIpJsonParser extends DataParser {
    /**
     * Value of DoIPTargetEcuNetType that turns an ECUC target address into a function-address
     * entry in parseConfigSet.
     */
    private static final String DOIP_NET_TYPE_FUNCTION = "DOIP_NET_TYPE_FUNCTION";

    /**
     * Value of DoIPTargetEcuNetType that turns an ECUC target address into a child-address entry
     * in parseConfigSet.
     */
    private static final String DOIP_NET_TYPE_DOIP = "DOIP_NET_TYPE_DOIP";

    /**
     * Last part of the output path built in parse, after the machine short name and
     * DEFAULT_EXECUTABLE_NAME.
     */
    private static final String FILE_NAME = "doip_config.json";

    /**
     * Compared exactly with RequestTypeEnum.getName(). Every other non-null request type is
     * treated as a functional range in parseDoIpConfig.
     */
    private static final String REQUEST_TYPE_PHYSICAL = "physical";

    /**
     * 最大十六进制位数
     */
    private static final int MAX_HEX_LENGTH = 12;

    private static final String DEFAULT_EXECUTABLE_NAME = "diagnostic_manager";

    /**
     * Passed to AutosarUtil.findDoIP to locate the DoIP ECUC module. The URI constants after it
     * identify definitions by path. findReferenceValues compares them with getUriFragment of each
     * reference's definition, and the other lookups hand them to AutosarUtil.
     */
    private static final String DOIP_URI = "/AUTOSAR/HuaweiDefs/DoIP?type=EcucModuleDef";

    private static final String DOIP_GENERAL_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPGeneral?type=EcucParamConfContainerDef";

    private static final String DOIP_NODE_TYPE_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPGeneral/DoIPNodeType?type=EcucEnumerationParamDef";

    private static final String DOIP_CONFIG_SET_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet?type=EcucParamConfContainerDef";

    private static final String DOIP_TESTER_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPTester?type=EcucParamConfContainerDef";

    private static final String DOIP_TESTER_SA_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPTester/DoIPTesterSA?type=EcucIntegerParamDef";

    private static final String DOIP_ROUTING_ACTIVATION_REF_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPTester/DoIPRoutingActivationRef?type=EcucReferenceDef";

    private static final String DOIP_ROUTING_ACTIVATION_NUMBER_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPRoutingActivation/DoIPRoutingActivationNumber?type=EcucIntegerParamDef";

    private static final String DOIP_DIAG_PREVIOUS_BYTES_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPTester/DoIPDiagPreviousBytes?type=EcucIntegerParamDef";

    private static final String DOIP_DIAG_PROXY_ENABLE_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPTester/DiagProxyEnable?type=EcucBooleanParamDef";

    private static final String DOIP_DIAG_PRIORITY_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPTester/DoIPDiagPriority?type=EcucIntegerParamDef";

    private static final String DOIP_TARGET_ADDRESS_REF_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPRoutingActivation/DoIPTargetAddressRef?type=EcucReferenceDef";

    private static final String DOIP_RESTRICTED_TARGET_ADDRESS_REF_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPRoutingActivation/DoIPRestrictedTargetAddressRef?type=EcucReferenceDef";

    private static final String DOIP_ROUTING_ACTIVATION_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPRoutingActivation?type=EcucParamConfContainerDef";

    private static final String DOIP_TARGET_ADDRESS_VALUE_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections/DoIPTargetAddress/DoIPTargetAddressValue?type=EcucIntegerParamDef";

    /**
     * parseConfigSet uses containers of this definition only when exactly one exists under the
     * config set.
     */
    private static final String DOIP_CONNECTION_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections?type=EcucParamConfContainerDef";

    private static final String DOIP_TARGET_ADDRESS_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections/DoIPTargetAddress?type=EcucParamConfContainerDef";

    private static final String DOIP_TARGET_ADDRESS_TARGET_ADDRESS_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections/DoIPTargetAddress/DoIPTargetAddress?type=EcucStringParamDef";

    private static final String DOIP_ROUTING_ACTIVATION_RETRY_COUNT = "/AUTOSAR/HuaweiDefs/DoIP/DoIPGeneral/DoIPRoutingActivationRetryCount?type=EcucIntegerParamDef";

    private static final String DOIP_DIAG_ROUTING_ACTIVATION_RETRY_COUNT = "/AUTOSAR/HuaweiDefs/DoIP/DoIPGeneral/DoIPDiagRoutingActivationRetryCount?type=EcucIntegerParamDef";

    private static final String DOIP_PROTOCOL_VERSION = "/AUTOSAR/HuaweiDefs/DoIP/DoIPGeneral/DoIPProtrocalVersion?type=EcucIntegerParamDef";

    private static final String DO_IP_FUCTION_REQUEST_ACK_TYPE = "/AUTOSAR/HuaweiDefs/DoIP/DoIPGeneral/DoIPFunctionRequestAckType?type=EcucEnumerationParamDef";

    /**
     * References from one target address to other target-address containers; getAddrInfo reads the
     * referenced containers' values to fill the child or function reached lists.
     */
    private static final String DOIP_FUNC_REACHED_TARGET_REF_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections/DoIPTargetAddress/DoIPFuncReachedTargetRef?type=EcucReferenceDef";

    /**
     * Its text value is compared with DOIP_NET_TYPE_DOIP and DOIP_NET_TYPE_FUNCTION; any other
     * value adds the address to doIPTargetInfo only.
     */
    private static final String DOIP_TARGET_ECU_NET_TYPE_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPConfigSet/DoIPConnections/DoIPTargetAddress/DoIPTargetEcuNetType?type=EcucEnumerationParamDef";

    private static final String DOIP_CHECK_TRUST_TESTER_SA_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPGeneral/DoIPCheckTrustTesterSa?type=EcucBooleanParamDef";

    private static final String VEHICLE_IDENTIFICATION_SYNC_CHECK_ENABLE_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPGeneral/VehicleIdentificationSyncCheckEnable?type=EcucBooleanParamDef";

    private static final String UDP_SOURCE_PORT_CHECK_ENABLE_URI = "/AUTOSAR/HuaweiDefs/DoIP/DoIPGeneral/UdpSourcePortCheckEnable?type=EcucBooleanParamDef";

    /**
     * Key looked up in the module's extensions map, not among the ECUC parameter values.
     */
    private static final String DO_IP_DIAG_PRIORITY_ENABLE = "DoIP Diag Priority Enable";

    /**
     * GID of the admin-data SDG whose SDs can replace the vehicle announcement address and port
     * derived from the multicast settings.
     */
    private static final String VEHICLE_ANNOUNCEMENT_DEST = "VehicleAnnouncementDest";

    private static final String VEHICLE_ANNOUNCEMENT_DEST_IP_ADDRESS = "VehicleAnnouncementDestIPAddress";

    private static final String VEHICLE_ANNOUNCEMENT_DEST_PORT = "VehicleAnnouncementDestPort";

    /**
     * GID of the admin-data SDG holding the UDP broadcast server address and port, read through
     * the two SD GIDs below.
     */
    private static final String UDP_BROADCAST_SERVER = "UdpBroadcastServer";

    private static final String SERVER_IP = "Ipv4BroadcastIPAddress";

    private static final String SERVER_PORT = "Ipv4BroadcastPort";

    /**
     * Second extensions-map key; its value must be an Integer to be used.
     */
    private static final String DO_IP_STATISTICS_LOG_INTERVAL = "DoIP Statistics Log Interval";

    /**
     * Holds the result of the most recent parse. parse replaces the whole object, so a reference
     * obtained earlier from getDiagDoIpJson keeps the older result.
     */
    protected DiagDoIpJson diagDoIpJson = new DiagDoIpJson();

    public DiagDoIpJson getDiagDoIpJson() {
        return diagDoIpJson;
    }

    /**
     * The manifest pass runs first and the ECUC pass second, so ECUC values win where both set a
     * field. An empty or null machine short name still runs both passes but writes no file.
     */
    public void parse(Machine machine) {
        // Starts from an empty configuration, so that nothing left over from an earlier parse of
        // this reused parser carries into this one.
        diagDoIpJson = new DiagDoIpJson();
        // Guarantees doIPGeneralInfo is non-null. parseGeneral writes into it without a check,
        // which matters when the machine has no DoIP instantiation to create it.
        initDoIpGeneralInfo();
        // General and port info are replaced for each DoIP instantiation, so the last one wins.
        // Child and function address entries from request configurations accumulate across all of
        // them.
        for (AdaptiveModuleInstantiation adaptiveModuleIns : machine.getModuleInstantiations()) {
            if (adaptiveModuleIns instanceof DoIpInstantiation) {
                DoIpInstantiation doIpInstantiation = (DoIpInstantiation) adaptiveModuleIns;
                parseDoIpConfig(doIpInstantiation);
            }
        }
        parseDoIP(machine);
        String machineName = machine.getShortName();
        if (machineName == null || "".equals(machineName)) {
            return;
        }
        // Example: a machine named "M1" produces "M1/diagnostic_manager/doip_config.json".
        generateJson(diagDoIpJson, machineName + "/" + DEFAULT_EXECUTABLE_NAME + "/" + FILE_NAME);
    }

    /**
     * Without the DoIP ECUC module, only the restricted address list changes (to null); everything
     * from the manifest pass is kept as is.
     */
    private void parseDoIP(Machine machine) {
        Optional<EcucModuleConfigurationValues> doIPOpt = findDoIP(machine);
        if (!doIPOpt.isPresent()) {
            diagDoIpJson.doIPRestrictedTargetAddrList = null;
            return;
        }
        EcucModuleConfigurationValues doIP = doIPOpt.get();
        parseGeneral(doIP);
        parseConfigSet(doIP);
        // Both extension values are read from the module object itself, not from any of its
        // containers.
        parsePriorityEnable(doIP);
        parseLogInterval(doIP);
    }

    /**
     * There are three outcomes. An absent key gives false, so the flag is written as disabled. A
     * Boolean is returned as is. Any other type gives empty, and parsePriorityEnable then leaves
     * the field untouched.
     */
    private Optional<Boolean> getPriorityEnable(Identifiable identifiable) {
        Object object = identifiable.getExtensions().get(DO_IP_DIAG_PRIORITY_ENABLE);
        if (object == null) {
            return Optional.of(false);
        }
        if (!(object instanceof Boolean)) {
            return Optional.empty();
        }
        return Optional.of((Boolean) object);
    }

    /**
     * Only an Integer is accepted. An absent key or any other type gives empty, and
     * doIPStatisticsInterval keeps its current value. The string round trip returns the same
     * number.
     */
    private Optional<Integer> getLogInterval(Identifiable identifiable) {
        Object object = identifiable.getExtensions().get(DO_IP_STATISTICS_LOG_INTERVAL);
        if (!(object instanceof Integer)) {
            return Optional.empty();
        }
        return Optional.of(Integer.valueOf(String.valueOf(object)));
    }

    private void parseLogInterval(EcucModuleConfigurationValues doIP) {
        Optional<Integer> logIntervalOpt = getLogInterval(doIP);
        if (!logIntervalOpt.isPresent()) {
            return;
        }
        diagDoIpJson.doIPStatisticsInterval = logIntervalOpt.get();
    }

    private void parsePriorityEnable(EcucModuleConfigurationValues doIP) {
        Optional<Boolean> priorityEnableOpt = getPriorityEnable(doIP);
        if (!priorityEnableOpt.isPresent()) {
            return;
        }
        Boolean priorityEnable = priorityEnableOpt.get();
        diagDoIpJson.doIPDiagPriorityEnable = priorityEnable;
    }

    /**
     * Without a DoIPConfigSet container, no restricted addresses, testers or target infos are
     * added, and the address lists from the manifest pass stay.
     */
    private void parseConfigSet(EcucModuleConfigurationValues doIP) {
        Optional<EcucContainerValue> configSetOpt = findContainer(doIP, DOIP_CONFIG_SET_URI);
        if (!configSetOpt.isPresent()) {
            diagDoIpJson.doIPRestrictedTargetAddrList = null;
            return;
        }
        EcucContainerValue configSet = configSetOpt.get();
        // Restricted addresses and testers are read before the connection-count check, so they are
        // filled even when the address lists are left alone.
        parseRestrictedAddress(configSet);
        parseTesterInfo(configSet);
        List<EcucContainerValue> doIPConnections = findSubContainers(configSet, DOIP_CONNECTION_URI);
        // With zero connection containers, or more than one, the child and function lists built
        // from the request configurations are kept; only a single container is used.
        if (doIPConnections.size() == 0 || doIPConnections.size() > 1) {
            return;
        }
        EcucContainerValue doIPConnection = doIPConnections.get(0);
        List<EcucContainerValue> targetAddresses = findSubContainers(doIPConnection, DOIP_TARGET_ADDRESS_URI);
        // Here the ECUC target addresses replace the child and function entries built from the
        // request configurations. doIPTargetInfo is not cleared here.
        diagDoIpJson.doIPChildAddrInfo.clear();
        diagDoIpJson.doIPFunctionAddrInfo.clear();
        // Each target address always gets a doIPTargetInfo entry before its net type is checked.
        // An address with a missing, empty or unrecognised net type therefore appears there but in
        // neither the child nor the function list.
        targetAddresses.forEach(targetAddress -> {
            Optional<EcucNumericalParamValue> targetAddressValueOpt = findParameterValue(targetAddress, DOIP_TARGET_ADDRESS_VALUE_URI, EcucNumericalParamValue.class);
            parseTargetInfo(targetAddress, targetAddressValueOpt);
            Optional<EcucTextualParamValue> netTypeOpt = findParameterValue(targetAddress, DOIP_TARGET_ECU_NET_TYPE_URI, EcucTextualParamValue.class);
            if (!netTypeOpt.isPresent()) {
                return;
            }
            String netType = netTypeOpt.get().getValue();
            if (netType == null || netType.isEmpty()) {
                return;
            }
            // For a DOIP-type address, the direct child is the address's own value and its
            // children come from its function-reached references. Example: value 0x20 referencing
            // addresses 0x21 and 0x22 gives direct child "0x20" with children ["0x21", "0x22"].
            if (DOIP_NET_TYPE_DOIP.equals(netType)) {
                DiagDoIpJson.DoIPChildAddrInfo info = new DiagDoIpJson.DoIPChildAddrInfo();
                diagDoIpJson.doIPChildAddrInfo.add(info);
                if (targetAddressValueOpt.isPresent()) {
                    info.doIPDirectChildAddr = numericalToHexString(targetAddressValueOpt.get());
                }
                info.doIPChildrenList.addAll(getAddrInfo(targetAddress));
            } else if (DOIP_NET_TYPE_FUNCTION.equals(netType)) {
                DiagDoIpJson.DoIPFunctionAddrInfo functionAddrInfo = new DiagDoIpJson.DoIPFunctionAddrInfo();
                diagDoIpJson.doIPFunctionAddrInfo.add(functionAddrInfo);
                if (targetAddressValueOpt.isPresent()) {
                    functionAddrInfo.doIPTargetAddressValue = numericalToHexString(targetAddressValueOpt.get());
                }
                functionAddrInfo.doIPFuncReachedTargetList.addAll(getAddrInfo(targetAddress));
                // This return only ends the current lambda call, so the loop moves on to the next
                // target address.
                return;
            }

        });
    }

    /**
     * Collects the target address values reached through every restricted-target reference of
     * every routing activation. The LinkedHashSet drops duplicates and keeps first-seen order.
     * Example: two activations that both reference an address valued 16 yield a single "0x10".
     */
    private void parseRestrictedAddress(EcucContainerValue configSet) {
        diagDoIpJson.doIPRestrictedTargetAddrList = new LinkedHashSet<>();
        List<EcucContainerValue> doIPRoutingActivations = findSubContainers(configSet, DOIP_ROUTING_ACTIVATION_URI);
        doIPRoutingActivations.forEach(doIPRoutingActivation -> {
            List<EcucReferenceValue> restrictedRefs = findReferenceValues(doIPRoutingActivation, DOIP_RESTRICTED_TARGET_ADDRESS_REF_URI);
            restrictedRefs.forEach(restrictedRef -> {
                Referrable refValue = restrictedRef.getValue();
                // A reference that does not resolve to a container is skipped. So is a referenced
                // container without a target address value.
                if (!(refValue instanceof EcucContainerValue)) {
                    return;
                }
                EcucContainerValue address = (EcucContainerValue) refValue;
                Optional<EcucNumericalParamValue> targetAddressValueOpt = findParameterValue(address, DOIP_TARGET_ADDRESS_VALUE_URI, EcucNumericalParamValue.class);
                if (targetAddressValueOpt.isPresent()) {
                    diagDoIpJson.doIPRestrictedTargetAddrList.add(numericalToHexString(targetAddressValueOpt.get()));
                }
            });
        });
        // An empty set becomes null, so routing activations without restricted references end the
        // same as having no config set.
        if (diagDoIpJson.doIPRestrictedTargetAddrList.isEmpty()) {
            diagDoIpJson.doIPRestrictedTargetAddrList = null;
        }
    }

    /**
     * Maps each function-reached reference to the referenced container's target address value in
     * hex. Unresolved references and containers without a value become null and are filtered out.
     * An unparseable value yields "", which is non-null and therefore kept.
     */
    private List<String> getAddrInfo(EcucContainerValue targetAddress) {
        List<EcucReferenceValue> funcReachedTargetRefs = findReferenceValues(targetAddress, DOIP_FUNC_REACHED_TARGET_REF_URI);
        return funcReachedTargetRefs.stream().map(ref -> {
            Referrable value = ref.getValue();
            if (!(value instanceof EcucContainerValue)) {
                return null;
            }
            EcucContainerValue containerValue = (EcucContainerValue) value;
            Optional<EcucNumericalParamValue> opt = findParameterValue(containerValue, DOIP_TARGET_ADDRESS_VALUE_URI, EcucNumericalParamValue.class);
            if (opt.isPresent()) {
                return numericalToHexString(opt.get());
            }
            return null;
        }).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * The entry is appended even when neither value is present, leaving both of its fields unset.
     */
    private void parseTargetInfo(EcucContainerValue targetAddress, Optional<EcucNumericalParamValue> targetAddressValueOpt) {
        DiagDoIpJson.DoIPTargetInfo info = new DiagDoIpJson.DoIPTargetInfo();
        diagDoIpJson.doIPTargetInfo.add(info);
        if (targetAddressValueOpt.isPresent()) {
            info.doIPSubTargetAddress = numericalToHexString(targetAddressValueOpt.get());
        }
        Optional<EcucTextualParamValue> targetAddressOpt = findParameterValue(targetAddress, DOIP_TARGET_ADDRESS_TARGET_ADDRESS_URI, EcucTextualParamValue.class);
        if (targetAddressOpt.isPresent()) {
            info.ip = targetAddressOpt.get().getValue();
        }
    }

    /**
     * Adds one tester info per DoIPTester container, in container order, to whatever
     * doIPTesterInfo already holds.
     */
    private void parseTesterInfo(EcucContainerValue configSet) {
        List<EcucContainerValue> testers = findSubContainers(configSet, DOIP_TESTER_URI);
        testers.forEach(tester -> {
            DiagDoIpJson.DoIPTesterInfo info = new DiagDoIpJson.DoIPTesterInfo();
            diagDoIpJson.doIPTesterInfo.add(info);
            Optional<EcucNumericalParamValue> testerSAOpt = findParameterValue(tester, DOIP_TESTER_SA_URI, EcucNumericalParamValue.class);
            if (testerSAOpt.isPresent()) {
                info.testerAddress = numericalToHexString(testerSAOpt.get());
            }

            Optional<EcucNumericalParamValue> previousBytesOpt = findParameterValue(tester, DOIP_DIAG_PREVIOUS_BYTES_URI, EcucNumericalParamValue.class);
            if (previousBytesOpt.isPresent()) {
                // Only a positive byte count is stored. Zero, negative values, an absent value and
                // unparseable text (all read as at most -1 or 0) leave the field at its default.
                long prioriryBytes = numericalToLong(previousBytesOpt.get());
                if (prioriryBytes > 0) {
                    info.previousBytes = prioriryBytes;
                }
            }

            Optional<EcucNumericalParamValue> diagPriorityOpt = findParameterValue(tester, DOIP_DIAG_PRIORITY_URI, EcucNumericalParamValue.class);
            if (diagPriorityOpt.isPresent()) {
                // The same positive-only rule as for previous bytes applies to the priority.
                long prioriry = numericalToLong(diagPriorityOpt.get());
                if (prioriry > 0) {
                    info.diagPriority = prioriry;
                }
            }

            // The boolean parameter is read as a textual value. toBoolean turns null or empty text
            // into false, and treats only a case-insensitive "true" as true.
            Optional<EcucTextualParamValue> proxyEnableOpt = findParameterValue(tester, DOIP_DIAG_PROXY_ENABLE_URI, EcucTextualParamValue.class);
            if (proxyEnableOpt.isPresent()) {
                info.proxyEnable = toBoolean(proxyEnableOpt.get());
            }

            List<EcucReferenceValue> references = findReferenceValues(tester, DOIP_ROUTING_ACTIVATION_REF_URI);
            fillTesterInfo(info, references);
        });
    }

    /**
     * One activation entry is added per reference before the reference is checked. An unresolved
     * reference therefore still leaves an empty activation, and the activation count always equals
     * the reference count.
     */
    private void fillTesterInfo(DiagDoIpJson.DoIPTesterInfo info, List<EcucReferenceValue> references) {
        references.forEach(reference -> {
            DiagDoIpJson.DoIPRoutingActivation activation = new DiagDoIpJson.DoIPRoutingActivation();
            info.doIPRoutingActivations.add(activation);
            Referrable referrable = reference.getValue();
            if (!(referrable instanceof EcucContainerValue)) {
                return;
            }
            EcucContainerValue routingActivation = (EcucContainerValue) referrable;
            Optional<EcucNumericalParamValue> routingActivationNumberOpt = findParameterValue(routingActivation, DOIP_ROUTING_ACTIVATION_NUMBER_URI, EcucNumericalParamValue.class);
            if (routingActivationNumberOpt.isPresent()) {
                // The routing activation number goes through the same hex conversion as addresses,
                // e.g. text "0xE0" becomes "0xe0".
                activation.doIPRoutingActivationNumber = numericalToHexString(routingActivationNumberOpt.get());
            }

            // Every target-address reference of the activation adds one hex value to
            // doIPActiveTargetAddress; unresolved references and containers without a value add
            // nothing.
            List<EcucReferenceValue> targetAddressRefs = findReferenceValues(routingActivation, DOIP_TARGET_ADDRESS_REF_URI);
            targetAddressRefs.forEach(ref -> {
                Referrable value = ref.getValue();
                if (!(value instanceof EcucContainerValue)) {
                    return;
                }
                EcucContainerValue targetAddress = (EcucContainerValue) value;
                Optional<EcucNumericalParamValue> targetAddressValueOpt = findParameterValue(targetAddress, DOIP_TARGET_ADDRESS_VALUE_URI, EcucNumericalParamValue.class);
                if (targetAddressValueOpt.isPresent()) {
                    activation.doIPActiveTargetAddress.add(numericalToHexString(targetAddressValueOpt.get()));
                }
            });
        });
    }

    /**
     * Keeps only EcucReferenceValue entries whose definition's URI fragment equals uriFragment
     * exactly; entries with no definition are dropped. Results keep container order, and the list
     * may be empty.
     */
    private List<EcucReferenceValue> findReferenceValues(EcucContainerValue container, String uriFragment) {
        return container.getReferenceValues().stream().filter(reference -> {
            if (!(reference instanceof EcucReferenceValue)) {
                return false;
            } else {
                EcucAbstractReferenceDef definition = reference.getDefinition();
                if (definition == null || !uriFragment.equals(getUriFragment(definition))) {
                    return false;
                } else {
                    return true;
                }
            }
        }).map(EcucReferenceValue.class::cast).collect(Collectors.toList());
    }

    /**
     * An absent value gives "". So does text that stringToLong cannot parse or that parses to a
     * negative number. Example: "0x0E80" becomes "0xe80".
     */
    private String numericalToHexString(EcucNumericalParamValue numericalParamValue) {
        NumericalValueVariationPoint value = numericalParamValue.getValue();
        if (value == null) {
            return "";
        }
        return toHexString(value.getMixedText());
    }

    /**
     * Boolean.parseBoolean is case-insensitive, so "TRUE" and "True" give true and any other text
     * gives false.
     */
    private boolean toBoolean(EcucTextualParamValue boolParamValue) {
        String value = boolParamValue.getValue();
        if (value == null || StringUtils.isEmpty(value)) {
            return false;
        }
        return Boolean.parseBoolean(value);
    }

    /**
     * -1 marks an absent or unparseable value. Callers treat every negative number as absent, so a
     * configured "-1" cannot be told apart from no value.
     */
    private long numericalToLong(EcucNumericalParamValue numericalParamValue) {
        NumericalValueVariationPoint value = numericalParamValue.getValue();
        if (value == null) {
            return -1;
        }
        return stringToLong(value.getMixedText());
    }

    /**
     * Output is lowercase with no leading zeros. Examples: "4096" gives "0x1000", and "0x00FF"
     * gives "0xff".
     */
    private String toHexString(String value) {
        long data = stringToLong(value);
        if (data < 0) {
            return "";
        }
        return "0x" + Long.toHexString(data);
    }

    /**
     * The prefix is checked on an uppercased copy, so "0x"/"0X" and "0b"/"0B" both match. The
     * digits are parsed from the original text, since Long.parseLong accepts either letter case.
     * Any other leading zero means octal: "010" gives 8, "09" fails and gives -1, and a plain "0"
     * takes the octal branch and gives 0. A bare "0x", signs after a non-matching prefix, spaces
     * and values beyond the long range all give -1.
     */
    private long stringToLong(String value) {
        if (value == null) {
            return -1;
        }
        String upperCase = value.toUpperCase(Locale.ROOT);

        try {
            long data = -1;
            if (upperCase.startsWith("0X")) {
                data = Long.parseLong(value.substring(2), 16);
            } else if (upperCase.startsWith("0B")) {
                data = Long.parseLong(value.substring(2), 2);
            } else if (upperCase.startsWith("0")) {
                data = Long.parseLong(value, 8);
            } else {
                data = Long.parseLong(value, 10);
            }

            return data;
        } catch (NumberFormatException exception) {
            // A parse failure returns the same -1 sentinel as null input.
            return -1;
        }
    }

    /**
     * These defaults overwrite what the manifest pass set, even when the DoIPGeneral container is
     * absent. Later parameters replace them only when present and valid.
     */
    private void parseGeneral(EcucModuleConfigurationValues doIP) {
        Optional<EcucContainerValue> doIPGeneralOpt = findContainer(doIP, DOIP_GENERAL_URI);
        // EntityType: "DOIP_NODE", ProtocVersion: 3
        diagDoIpJson.doIPGeneralInfo.doIPNodeType = "DOIP_NODE";
        diagDoIpJson.doIPGeneralInfo.doIPProtrocalVersion = 3L;
        if (!doIPGeneralOpt.isPresent()) {
            return;
        }
        EcucContainerValue doIPGeneral = doIPGeneralOpt.get();
        parseNodeType(doIPGeneral);

        // The two retry counts and the protocol version are stored only when at least 0, so
        // absent, unparseable and negative values keep the earlier field value.
        Optional<EcucNumericalParamValue> routingActivationRetryCountOpt = findParameterValue(doIPGeneral, DOIP_ROUTING_ACTIVATION_RETRY_COUNT, EcucNumericalParamValue.class);
        if (routingActivationRetryCountOpt.isPresent()) {
            long numericalToLong = numericalToLong(routingActivationRetryCountOpt.get());
            if (numericalToLong >= 0) {
                diagDoIpJson.doIPGeneralInfo.doIPRoutingActivationRetryCount = numericalToLong;
            }
        }

        Optional<EcucNumericalParamValue> diagRoutingActivationRetryCountOpt = findParameterValue(doIPGeneral, DOIP_DIAG_ROUTING_ACTIVATION_RETRY_COUNT, EcucNumericalParamValue.class);
        if (diagRoutingActivationRetryCountOpt.isPresent()) {
            long numericalToLong = numericalToLong(diagRoutingActivationRetryCountOpt.get());
            if (numericalToLong >= 0) {
                diagDoIpJson.doIPGeneralInfo.doIPDiagRoutingActivationRetryCount = numericalToLong;
            }
        }

        Optional<EcucNumericalParamValue> protocolVersionOpt = findParameterValue(doIPGeneral, DOIP_PROTOCOL_VERSION, EcucNumericalParamValue.class);
        if (protocolVersionOpt.isPresent()) {
            long numericalToLong = numericalToLong(protocolVersionOpt.get());
            if (numericalToLong >= 0) {
                diagDoIpJson.doIPGeneralInfo.doIPProtrocalVersion = numericalToLong;
            }

        }
        // The acknowledgement type text is copied verbatim when non-empty; it is not compared with
        // any known set.
        Optional<EcucTextualParamValue> ackType = findParameterValue(doIPGeneral, DO_IP_FUCTION_REQUEST_ACK_TYPE, EcucTextualParamValue.class);
        if (ackType.isPresent()) {
            String ackTypeValue = ackType.get().getValue();
            if (ackTypeValue != null && !ackTypeValue.isEmpty()) {
                diagDoIpJson.doIPGeneralInfo.doIPFunctionRequestAckType = ackTypeValue;
            }
        }

        // The three flags use Boolean.valueOf. A null value leaves the field unchanged, but empty
        // text or anything other than a case-insensitive "true" sets it to false.
        Optional<EcucTextualParamValue> whitelistEnable =
                findParameterValue(doIPGeneral, DOIP_CHECK_TRUST_TESTER_SA_URI, EcucTextualParamValue.class);
        if (whitelistEnable.isPresent()) {
            String enable = whitelistEnable.get().getValue();
            if (enable != null) {
                diagDoIpJson.doIPGeneralInfo.doIPCheckTrustTesterSa = Boolean.valueOf(enable);
            }
        }

        Optional<EcucTextualParamValue> vehIdenSync =
                findParameterValue(doIPGeneral, VEHICLE_IDENTIFICATION_SYNC_CHECK_ENABLE_URI, EcucTextualParamValue.class);
        if (vehIdenSync.isPresent()) {
            String enable = vehIdenSync.get().getValue();
            if (enable != null) {
                diagDoIpJson.doIPGeneralInfo.vehicleIdentificationSyncCheckEnable = Boolean.valueOf(enable);
            }
        }

        Optional<EcucTextualParamValue> udpSourcePort =
                findParameterValue(doIPGeneral, UDP_SOURCE_PORT_CHECK_ENABLE_URI, EcucTextualParamValue.class);
        if (udpSourcePort.isPresent()) {
            String enable = udpSourcePort.get().getValue();
            if (enable != null) {
                diagDoIpJson.doIPGeneralInfo.udpSourcePortCheckEnable = Boolean.valueOf(enable);
            }
        }
    }

    /**
     * Creates doIPGeneralInfo when absent and clears five fields. parseGeneral relies on a
     * non-null doIPGeneralInfo, so this must run before parseDoIP.
     */
    private void initDoIpGeneralInfo() {
        if (diagDoIpJson.doIPGeneralInfo == null) {
            diagDoIpJson.doIPGeneralInfo = new DiagDoIpJson.DoIPGeneralInfo();
        }
        diagDoIpJson.doIPGeneralInfo.doIPNodeType = null;
        diagDoIpJson.doIPGeneralInfo.doIPRoutingActivationRetryCount = null;
        diagDoIpJson.doIPGeneralInfo.doIPDiagRoutingActivationRetryCount = null;
        diagDoIpJson.doIPGeneralInfo.doIPProtrocalVersion = null;
        diagDoIpJson.doIPGeneralInfo.doIPFunctionRequestAckType = null;
    }

    /**
     * When the parameter is absent or empty, the node type stays at the "DOIP_NODE" default that
     * parseGeneral has just set.
     */
    private void parseNodeType(EcucContainerValue doIPGeneral) {
        Optional<EcucTextualParamValue> doIPNodeTypeOpt = findParameterValue(doIPGeneral, DOIP_NODE_TYPE_URI, EcucTextualParamValue.class);
        if (!doIPNodeTypeOpt.isPresent()) {
            return;
        }
        EcucTextualParamValue nodeType = doIPNodeTypeOpt.get();
        String nodeTypeValue = nodeType.getValue();
        if (nodeTypeValue == null || nodeTypeValue.isEmpty()) {
            return;
        }
        if (diagDoIpJson.doIPGeneralInfo == null) {
            diagDoIpJson.doIPGeneralInfo = new DiagDoIpJson.DoIPGeneralInfo();
        }
        diagDoIpJson.doIPGeneralInfo.doIPNodeType = nodeTypeValue;
    }

    /**
     * This helper and the four after it only forward their arguments to AutosarUtil; findDoIP
     * always passes DOIP_URI.
     */
    private List<EcucContainerValue> findSubContainers(EcucContainerValue container, String uriFragment) {
        return AutosarUtil.findSubContainers(container, uriFragment);
    }

    private String getUriFragment(EObject object) {
        return AutosarUtil.getUriFragment(object);
    }

    private <T> Optional<T> findParameterValue(EcucContainerValue container, String uriFragment, Class<T> clazz) {
        return AutosarUtil.findParameterValue(container, uriFragment, clazz);
    }

    private Optional<EcucContainerValue> findContainer(EcucModuleConfigurationValues container, String uriFragment) {
        return AutosarUtil.findContainer(container, uriFragment);
    }

    private Optional<EcucModuleConfigurationValues> findDoIP(Machine machine) {
        return AutosarUtil.findDoIP(machine, DOIP_URI);
    }

    /**
     * General and port info are parsed before the request configurations. Physical requests become
     * child entries, every other named type becomes a function range, and a request with no type
     * is skipped.
     */
    private void parseDoIpConfig(DoIpInstantiation doIpInstantiation) {
        parseDoIPGeneralInfo(doIpInstantiation);
        parseDoIPIpV4PortInfo(doIpInstantiation);
        List<DoIpRequestConfiguration> doIpRequsetConfigs = doIpInstantiation.getRequestConfigurations();
        for (DoIpRequestConfiguration doIpRequset : doIpRequsetConfigs) {
            RequestTypeEnum requestTypeEnum = doIpRequset.getRequestType();
            if (requestTypeEnum == null) {
                continue;
            }
            String requestType = requestTypeEnum.getName();
            if (REQUEST_TYPE_PHYSICAL.equals(requestType)) {
                parseChildAddr(doIpRequset);
            } else {
                parseFunAddr(doIpInstantiation, doIpRequset);
            }
        }
    }

    /**
     * Builds a fresh general info and replaces any earlier one, so values from a previous
     * instantiation are not merged. Each optional attribute is copied only when set and is
     * otherwise null.
     */
    private void parseDoIPGeneralInfo(DoIpInstantiation doIpInstantiation) {
        DiagDoIpJson.DoIPGeneralInfo doIPGeneralInfo = new DiagDoIpJson.DoIPGeneralInfo();
        // ProtocVersion: 3
        doIPGeneralInfo.doIPProtrocalVersion = 3L;
        doIPGeneralInfo.doIPGIDInvalidityPattern = doIpInstantiation.isSetGidInvalidityPattern() ? doIpInstantiation.getGidInvalidityPattern() : null;
        doIPGeneralInfo.doIPVINInvalidityPattern = doIpInstantiation.isSetVinInvalidityPattern() ? doIpInstantiation.getVinInvalidityPattern() : null;
        doIPGeneralInfo.doIPLogicalAddress = doIpInstantiation.isSetLogicalAddress() ? doIpInstantiation.getLogicalAddress() : null;
        // EID and GID are converted to hex text and split by parseHex into six one-byte strings.
        // If the hex text is longer than twelve digits, the result is an empty list.
        BigInteger eid = doIpInstantiation.isSetEid() ? doIpInstantiation.getEid() : null;
        if (eid != null) {
            String eidHex = eid.toString(16);
            doIPGeneralInfo.doIPEid = parseHex(eidHex);
        }
        BigInteger gid = doIpInstantiation.isSetGid() ? doIpInstantiation.getGid() : null;
        if (gid != null) {
            String gidHex = gid.toString(16);
            doIPGeneralInfo.doIPGid = parseHex(gidHex);
        }
        doIPGeneralInfo.doIPMaxRequestBytes = doIpInstantiation.isSetMaxRequestBytes() ? doIpInstantiation.getMaxRequestBytes() : null;
        doIPGeneralInfo.isEntityStatusMaxByteFieldUse = doIpInstantiation.isSetEntityStatusMaxByteFieldUse() ? doIpInstantiation.getEntityStatusMaxByteFieldUse() : null;
        // Fixed at 1 whatever the model holds, as is the "DOIP_NODE" type below.
        doIPGeneralInfo.doIPMaxUDPRequestPerMessage = 1L;
        // EntityType: "DOIP_NODE"
        doIPGeneralInfo.doIPNodeType = "DOIP_NODE";
        List<DoIpNetworkConfiguration> doIpNetworks = doIpInstantiation.getNetworkInterfaces();
        // Without any network interface, all timing and connection fields filled by
        // parseDoIPNetwork stay null.
        if (doIpNetworks.size() > 0) {
            // 只使用第一个DoIpNetworkConfiguration对象
            DoIpNetworkConfiguration doIpNetwork = doIpNetworks.get(0);
            parseDoIPNetwork(doIPGeneralInfo, doIpNetwork);
        }
        diagDoIpJson.doIPGeneralInfo = doIPGeneralInfo;
    }

    /**
     * Time values are scaled by 1000 and truncated to a long. The conversion goes through the
     * double's string form. Example: 0.3 becomes "0.3" and then 300, whereas new BigDecimal(0.3)
     * would hold 0.29999... and give 299. With truncation, 1.2345 gives 1234.
     */
    private void parseDoIPNetwork(DiagDoIpJson.DoIPGeneralInfo doIPGeneralInfo, DoIpNetworkConfiguration doIpNetwork) {
        Double vehicleAnnouncementInterval = doIpNetwork.isSetVehicleAnnouncementInterval()
            ? doIpNetwork.getVehicleAnnouncementInterval() : null;
        BigDecimal multiple = new BigDecimal("1000");
        if (vehicleAnnouncementInterval != null) {
            BigDecimal interval = new BigDecimal(vehicleAnnouncementInterval + "");
            doIPGeneralInfo.doIPVehicleAnnouncementInterval = interval.multiply(multiple).longValue();
        }
        doIPGeneralInfo.doIPVehicleAnnouncementCount = doIpNetwork.isSetVehicleAnnouncementCount()
            ? doIpNetwork.getVehicleAnnouncementCount() : null;
        Double maxInitialVehicleAnnouncementTime = doIpNetwork.isSetMaxInitialVehicleAnnouncementTime()
            ? doIpNetwork.getMaxInitialVehicleAnnouncementTime() : null;
        if (maxInitialVehicleAnnouncementTime != null) {
            BigDecimal announcementTime = new BigDecimal(maxInitialVehicleAnnouncementTime + "");
            doIPGeneralInfo.maxInitialVehicleAnnouncementTime = announcementTime.multiply(multiple).longValue();
        }
        doIPGeneralInfo.isVehicleIdentificationSyncStatus = doIpNetwork.isSetVehicleIdentificationSyncStatus()
            ? doIpNetwork.getVehicleIdentificationSyncStatus() : null;
        doIPGeneralInfo.maxTotalTesterConnections = doIpNetwork.isSetMaxTesterConnections() ? doIpNetwork.getMaxTesterConnections() : null;
        Double tcpInitialInactivityTime = doIpNetwork.isSetTcpInitialInactivityTime() ? doIpNetwork.getTcpInitialInactivityTime() : null;
        if (tcpInitialInactivityTime != null) {
            BigDecimal inactivityTime = new BigDecimal(tcpInitialInactivityTime + "");
            doIPGeneralInfo.doIPInitialInactivityTime = inactivityTime.multiply(multiple).longValue();
        }

        Double tcpGeneralInactivityTime = doIpNetwork.isSetTcpGeneralInactivityTime() ? doIpNetwork.getTcpGeneralInactivityTime() : null;
        if (tcpGeneralInactivityTime != null) {
            BigDecimal generalInactivityTime = new BigDecimal(tcpGeneralInactivityTime + "");
            doIPGeneralInfo.doIPGeneralInactivityTime = generalInactivityTime.multiply(multiple).longValue();
        }

        Double tcpAliveCheckResponseTimeout = doIpNetwork.isSetTcpAliveCheckResponseTimeout() ? doIpNetwork.getTcpAliveCheckResponseTimeout() : null;
        if (tcpAliveCheckResponseTimeout != null) {
            BigDecimal timeout = new BigDecimal(tcpAliveCheckResponseTimeout + "");
            doIPGeneralInfo.doIPAliveCheckResponseTimeout = timeout.multiply(multiple).longValue();
        }
        doIPGeneralInfo.isActivationLineDependent = doIpNetwork.isSetIsActivationLineDependent()
            ? doIpNetwork.getIsActivationLineDependent() : null;
        doIPGeneralInfo.networkInterfaceId = doIpNetwork.isSetNetworkInterfaceId() ? doIpNetwork.getNetworkInterfaceId() : null;
    }

    /**
     * The unicast IP is shared by the UDP unicast server and the TCP server. Nothing is stored
     * unless the first interface has a network configuration, and in that case doIPIpV4PortInfo
     * keeps the value from an earlier instantiation, if any.
     */
    private void parseDoIPIpV4PortInfo(DoIpInstantiation doIpInstantiation) {
        String unicastIp = DiagSwMappingJsonParser.parseNetwork(doIpInstantiation);
        DiagDoIpJson.DoIPIpV4PortInfo.UdpUnicastServer udpUnicastServer = new DiagDoIpJson.DoIPIpV4PortInfo.UdpUnicastServer();
        udpUnicastServer.serverIp = unicastIp;
        DiagDoIpJson.DoIPIpV4PortInfo.TcpServer tcpServer = new DiagDoIpJson.DoIPIpV4PortInfo.TcpServer();
        tcpServer.serverIp = unicastIp;
        if (doIpInstantiation.getNetworkInterfaces().size() > 0) {
            DoIpNetworkConfiguration doIpNetwork = doIpInstantiation.getNetworkInterfaces().get(0);
            tcpServer.maxTesterConnections = doIpNetwork.isSetMaxTesterConnections() ? doIpNetwork.getMaxTesterConnections() : null;
            EthernetNetworkConfiguration conf = doIpNetwork.getNetworkConfiguration();
            if (conf != null) {
                Long udpPort = conf.isSetUdpPort() ? conf.getUdpPort() : null;
                DiagDoIpJson.DoIPIpV4PortInfo.UdpMulticastServer udpMulticastServer = new DiagDoIpJson.DoIPIpV4PortInfo.UdpMulticastServer();
                DiagDoIpJson.DoIPIpV4PortInfo.UdpBroadcastServer udpBroadcastServer = new DiagDoIpJson.DoIPIpV4PortInfo.UdpBroadcastServer();
                // The single UDP port is used for the unicast and multicast servers and as the
                // default vehicle announcement port.
                udpMulticastServer.serverPort = udpPort;
                udpUnicastServer.serverPort = udpPort;
                tcpServer.serverPort = conf.isSetTcpPort() ? conf.getTcpPort() : null;
                DiagDoIpJson.DoIPIpV4PortInfo doIPIpV4PortInfo = new DiagDoIpJson.DoIPIpV4PortInfo();
                Inet4Address ipv4MulticastIpAddress = conf.isSetIpv4MulticastIpAddress() ? conf.getIpv4MulticastIpAddress() : null;
                if (ipv4MulticastIpAddress != null) {
                    // vaIp默认与MulticastIp一致
                    String ipv4MulticastIpAddressStr = ipv4MulticastIpAddress.getHostAddress();
                    udpMulticastServer.serverIp = ipv4MulticastIpAddressStr;
                    doIPIpV4PortInfo.udpVaIp = ipv4MulticastIpAddressStr;
                }
                // Each server is added only when at least one of its fields is set, so a server
                // with no data is left out of the lists.
                if (udpUnicastServer.serverIp != null || udpUnicastServer.serverPort != null) {
                    doIPIpV4PortInfo.udpUnicastServers.add(udpUnicastServer);
                }
                if (udpMulticastServer.serverIp != null || udpMulticastServer.serverPort != null) {
                    doIPIpV4PortInfo.udpMulticastServers.add(udpMulticastServer);
                }

                // The broadcast server comes only from admin-data SDs, not from the network
                // configuration.
                Optional<String> serverIpOpt = getIpAdress(doIpInstantiation, UDP_BROADCAST_SERVER, SERVER_IP);
                if (serverIpOpt.isPresent()) {
                    udpBroadcastServer.serverIp = serverIpOpt.get();
                }
                Optional<Long> serverePortOpt = getPort(doIpInstantiation, UDP_BROADCAST_SERVER, SERVER_PORT);
                if (serverePortOpt.isPresent()) {
                    udpBroadcastServer.serverPort = serverePortOpt.get();
                }

                // For the broadcast server an empty IP counts as unset, unlike the null-only
                // checks used for the other servers.
                if (!StringUtils.isEmpty(udpBroadcastServer.serverIp) || udpBroadcastServer.serverPort != null) {
                    doIPIpV4PortInfo.udpBroadcastServer.add(udpBroadcastServer);
                }
                if (tcpServer.maxTesterConnections != null || tcpServer.serverIp != null || tcpServer.serverPort != null) {
                    doIPIpV4PortInfo.tcpServers.add(tcpServer);
                }
                doIPIpV4PortInfo.udpVaPort = udpPort;

                Optional<String> vehicleAddressOpt = getIpAdress(doIpInstantiation, VEHICLE_ANNOUNCEMENT_DEST, VEHICLE_ANNOUNCEMENT_DEST_IP_ADDRESS);
                Optional<Long> vehiclePortOpt = getPort(doIpInstantiation, VEHICLE_ANNOUNCEMENT_DEST, VEHICLE_ANNOUNCEMENT_DEST_PORT);
                boolean hasVehicleAddress = vehicleAddressOpt.isPresent() && !StringUtils.isEmpty(vehicleAddressOpt.get());
                boolean hasVehiclePort = vehiclePortOpt.isPresent();
                // If either SD is present, both announcement fields are replaced. Example:
                // multicast address M and UDP port 13400 are the defaults, and an SDG holding only
                // port 13401 gives udpVaIp null and udpVaPort 13401.
                if (hasVehicleAddress || hasVehiclePort) {
                    doIPIpV4PortInfo.udpVaIp = hasVehicleAddress ? vehicleAddressOpt.get() : null;
                    doIPIpV4PortInfo.udpVaPort = hasVehiclePort ? vehiclePortOpt.get() : null;
                }
                diagDoIpJson.doIPIpV4PortInfo = doIPIpV4PortInfo;
            }
        }
    }

    /**
     * Returns the value of the first SD with matching GID and a non-empty value. Only the first
     * SDG whose GID matches is searched, so a later SDG with the same GID is never read. Absent
     * admin data or SDG contents give empty. getPort also uses this lookup for port values.
     */
    private Optional<String> getIpAdress(DoIpInstantiation doIpInstantiation, String sdgGid, String sdGid) {
        if (doIpInstantiation.getAdminData() == null) {
            return Optional.empty();
        }
        AdminData adminData = doIpInstantiation.getAdminData();
        EList<Sdg> sdgs = adminData.getSdgs();
        Optional<Sdg> validSdgOpt = sdgs.stream().filter(ele -> ele.getGid().equals(sdgGid)).findFirst();

        if (!validSdgOpt.isPresent() || validSdgOpt.get().getSdgContentsType() == null) {
            return Optional.empty();
        }

        Optional<String> vehicleOpt =
                validSdgOpt.
                    get()
                    .getSdgContentsType()
                    .getSds()
                    .stream()
                    .filter(sd -> sd != null && sdGid.equals(sd.getGid()) && !StringUtils.isEmpty(sd.getValue()))
                    .map(Sd::getValue)
                    .findFirst();
        return vehicleOpt;
    }

    /**
     * Reads the SD through getIpAdress and parses it as a decimal long. Unparseable text logs the
     * exception message at info level and gives empty. Any long is accepted, with no port-range
     * check.
     */
    private Optional<Long> getPort(DoIpInstantiation doIpInstantiation, String sdgGid, String sdGid) {
        if (!(doIpInstantiation instanceof Identifiable)) {
            return Optional.empty();
        }
        Optional<String> vehiclePortOpt = getIpAdress(doIpInstantiation, sdgGid, sdGid);
        if (!vehiclePortOpt.isPresent()) {
            return Optional.empty();
        }
        long res;
        try {
            res = Long.parseLong(vehiclePortOpt.get());
        } catch (NumberFormatException exception) {
            LogUtil.getLogger().info(exception.getMessage());
            return Optional.empty();
        }
        return Optional.of(res);
    }

    /**
     * Example: start 0xE400, end 0xE402 and logical address 0x1001 give three entries, "0xe400" to
     * "0xe402", each with reached list ["0x1001"]. A missing bound or start greater than end adds
     * nothing. Entries are appended, so ranges from several requests and instantiations add up.
     */
    private void parseFunAddr(DoIpInstantiation ins, DoIpRequestConfiguration req) {
        Long startAddress = req.isSetStartAddress() ? req.getStartAddress() : null;
        Long endAddress = req.isSetEndAddress() ? req.getEndAddress() : null;
        Long logicalAddress = ins.isSetLogicalAddress() ? ins.getLogicalAddress() : null;
        if (startAddress == null || endAddress == null || startAddress > endAddress) {
            return;
        }
        for (long i = startAddress; i <= endAddress; i++) {
            DiagDoIpJson.DoIPFunctionAddrInfo doIPFunctionAddrInfo = new DiagDoIpJson.DoIPFunctionAddrInfo();
            doIPFunctionAddrInfo.doIPTargetAddressValue = "0x" + Long.toHexString(i);
            if (logicalAddress != null) {
                String logicalAddrHex = "0x" + Long.toHexString(logicalAddress);
                doIPFunctionAddrInfo.doIPFuncReachedTargetList.add(logicalAddrHex);
            }
            diagDoIpJson.doIPFunctionAddrInfo.add(doIPFunctionAddrInfo);
        }
    }

    /**
     * Example: start 0x10 and end 0x11 give two entries; each address is both the direct child and
     * the only member of its own children list.
     */
    private void parseChildAddr(DoIpRequestConfiguration req) {
        Long startAddress = req.isSetStartAddress() ? req.getStartAddress() : null;
        Long endAddress = req.isSetEndAddress() ? req.getEndAddress() : null;
        if (startAddress == null || endAddress == null || startAddress > endAddress) {
            return;
        }
        for (long i = startAddress; i <= endAddress; i++) {
            String childAddr = "0x" + Long.toHexString(i);
            DiagDoIpJson.DoIPChildAddrInfo doIPChildAddrInfo = new DiagDoIpJson.DoIPChildAddrInfo();
            doIPChildAddrInfo.doIPDirectChildAddr = childAddr;
            doIPChildAddrInfo.doIPChildrenList.add(childAddr);
            diagDoIpJson.doIPChildAddrInfo.add(doIPChildAddrInfo);
        }
    }

    // 将十六进制字符串按字节拆解为列表
    private List<String> parseHex(String hexStr) {
        // Example: a BigInteger of 0x1A2B gives "1a2b", which is padded to "000000001a2b" and
        // split into ["0x00", "0x00", "0x00", "0x00", "0x1a", "0x2b"]. More than twelve digits
        // gives an empty list and an error log.
        List<String> hexList = new ArrayList<>();
        // 长度太长不拆解
        int hexLength = hexStr.length();
        if (hexLength > MAX_HEX_LENGTH) {
            LogUtil.getLogger().error("This hexadecimal number is out of range");
            return hexList;
        }
        String hexStrNew = hexStr;

        // 长度不足补零
        while (hexLength < MAX_HEX_LENGTH) {
            StringBuilder sb = new StringBuilder();
            sb.append("0").append(hexStrNew);
            hexStrNew = sb.toString();
            hexLength = hexStrNew.length();
        }

        // After padding the length is exactly twelve, so every two-character slice stays in range
        // and six entries result.
        for (int i = 0; i < hexLength; i = i + 2) {
            String subHexStr = "0x" + hexStrNew.substring(i, i + 2);
            hexList.add(subHexStr);
        }
        return hexList;
    }
}
