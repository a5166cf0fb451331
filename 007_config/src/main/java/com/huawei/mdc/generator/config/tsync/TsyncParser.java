/*
 * Turns the time-synchronisation elements reachable from a port-to-time-base mapping into nested
 * TemplateParser entries, with the work of each entry done in its overridden parse method. The
 * domain entry resolves the mapping's GlobalTimeDomain through TsyncConfigHelper and adds the
 * domain's own attributes and its CAN or Ethernet properties. It then adds six filtered lists of
 * masters and slaves, each handed to GenerateStrategy together with the mapping. The per-master
 * and per-slave builders add bus-specific attributes, socket addresses and common timing
 * attributes. Numbers read from special data groups are parsed; malformed ones only produce a
 * warning and leave that entry out. The caller-owned domain set is the only state shared across
 * calls.
 */
package com.huawei.mdc.generator.config.tsync;

import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeSyncPortPrototypeToTimeBaseMapping;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.system.globaltime.AbstractGlobalTimeDomainProps;
import autosar40.system.globaltime.GlobalTimeDomain;
import autosar40.system.globaltime.GlobalTimeMaster;
import autosar40.system.globaltime.GlobalTimeSlave;
import autosar40.system.globaltime.can.CanGlobalTimeDomainProps;
import autosar40.system.globaltime.can.GlobalTimeCanMaster;
import autosar40.system.globaltime.can.GlobalTimeCanSlave;
import autosar40.system.globaltime.eth.EthGlobalTimeDomainProps;
import autosar40.system.globaltime.eth.GlobalTimeEthMaster;
import autosar40.system.globaltime.eth.GlobalTimeEthSlave;
import autosar40.system.globaltime.userdefined.UserDefinedGlobalTimeMaster;
import autosar40.system.globaltime.userdefined.UserDefinedGlobalTimeSlave;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Parse the global time related configurations from ARXML file. such as TimeSyncPortPrototypeToTimeBaseMapping.
 */
public class TsyncParser {
    /**
     * All members are static, so the private constructor keeps the class from being instantiated.
     */
    private TsyncParser() {
    }

    /**
     * Create TimeSyncPortPrototypeToTimeBaseMapping related configuration data
     * according to element in globalTimeDomain of ARXml which is set as parameter.
     *
     * @param mapping The TimeSyncPortPrototypeToTimeBaseMapping element needed parsing in the arxml.
     * @param globalTimeDomainSet the domains already emitted into the same process's file; a domain
     *     shared by several of its mappings is emitted only once, under the first mapping parsed.
     * @return the TemplateParser of TimeSyncPortPrototypeToTimeBaseMapping
     */
    public static TemplateParser<TimeSyncPortPrototypeToTimeBaseMapping> createGlobalTimeDomianConfig(
            TimeSyncPortPrototypeToTimeBaseMapping mapping, Set<GlobalTimeDomain> globalTimeDomainSet) {
        return new TemplateParser<TimeSyncPortPrototypeToTimeBaseMapping>("globalTimeDomain", mapping) {
            @Override
            protected Optional<Value> parse() {
                // An empty Optional means the mapping resolves to no domain; in that case nothing
                // is added and the entry is returned without domain content.
                Optional<GlobalTimeDomain> gloablTimeDomainOptional =
                    TsyncConfigHelper.getGloablTimeDomainByMapping(mapping);
                // The caller's set is checked and then updated within one parse, so the second and
                // later mappings of the same domain produce an empty domain entry instead of a
                // duplicate.
                if (gloablTimeDomainOptional.isPresent() && !globalTimeDomainSet
                       .contains(gloablTimeDomainOptional.get())) {
                    GlobalTimeDomain globalTimeDomain = gloablTimeDomainOptional.get();
                    // Recording the domain before any child entries are built means that a later
                    // mapping of this domain skips the whole block, even if building this entry
                    // logs warnings.
                    globalTimeDomainSet.add(globalTimeDomain);
                    // The domain's AdminData is read once and shared, because both the network
                    // segment id and the CAN frame settings come from the domain's own special
                    // data groups.
                    AdminData adminData = globalTimeDomain.getAdminData();
                    createGlobalTimeDomainBasicProps(this, globalTimeDomain, adminData);
                    createGlobalTimeDomainProps(this, globalTimeDomain.getGlobalTimeDomainProperties(), adminData);
                    List<GlobalTimeMaster> globalTimeMasters  = globalTimeDomain.getGlobalTimeMasters();
                    // The same masters list is scanned three times and the slaves list three
                    // times, once per concrete class; for example, a domain with one Ethernet
                    // master and two CAN slaves gives the Ethernet-master call a one-element list
                    // and the CAN-master call an empty one.
                    this.addCompositeValue(createGlobalTimeMastersAndSlaves(globalTimeMasters, mapping,
                            "globalTimeEthMaster", GlobalTimeEthMaster.class));
                    this.addCompositeValue(createGlobalTimeMastersAndSlaves(globalTimeMasters, mapping,
                            "globalTimeCanMaster", GlobalTimeCanMaster.class));
                    List<GlobalTimeSlave> slaves  = globalTimeDomain.getSlaves();
                    this.addCompositeValue(createGlobalTimeMastersAndSlaves(slaves, mapping,
                        "globalTimeEthSlave", GlobalTimeEthSlave.class));
                    this.addCompositeValue(createGlobalTimeMastersAndSlaves(slaves, mapping,
                        "globalTimeCanSlave", GlobalTimeCanSlave.class));
                    this.addCompositeValue(createGlobalTimeMastersAndSlaves(globalTimeMasters, mapping,
                        "userDefinedGlobalTimeMaster", UserDefinedGlobalTimeMaster.class));
                    this.addCompositeValue(createGlobalTimeMastersAndSlaves(slaves, mapping,
                        "userDefinedGlobalTimeSlave", UserDefinedGlobalTimeSlave.class));
                }
                return getValue(false);
            }
        };
    }

    private static void createGlobalTimeDomainBasicProps(TemplateParser<TimeSyncPortPrototypeToTimeBaseMapping> parser,
                                                         GlobalTimeDomain globalTimeDomain, AdminData adminData) {
        // Each optional attribute passes its isSet flag as the guard, so the value written is tied
        // to the attribute actually being present in the model.
        parser.addSingleValueSafety(globalTimeDomain.isSetDomainId(), "domainId", "uint32",
            globalTimeDomain.getDomainId());
        parser.addSingleValueSafety(globalTimeDomain.isSetDebounceTime(), "debounceTime", "double",
            globalTimeDomain.getDebounceTime());
        // The network segment id has no model attribute and is read from the domain's special data
        // as text; an empty result means it is absent and no entry is added.
        String networkSegmentId = TsyncConfigHelper.getSdg(adminData, "NetworkSegmentId");
        try {
            if (!networkSegmentId.isEmpty()) {
                // The text is parsed as a decimal long, so "12" becomes 12, while "0x0C" or "12a"
                // throws NumberFormatException and is caught below.
                parser.addSingleValue("networkSegmentId", "uint32", Long.valueOf(networkSegmentId));
            }
        } catch (NumberFormatException exception) {
            // A malformed id only logs a warning naming the domain; the try covers just this
            // value, so syncLossTimeout is still added afterwards.
            AutoGenTool.warn(String.format(Locale.ENGLISH,
                "The NetworkSegmentId of GlobalTimeDomain:[%s] is invalid", globalTimeDomain.getShortName()));
        }
        parser.addSingleValueSafety(globalTimeDomain.isSetSyncLossTimeout(), "syncLossTimeout", "double",
            globalTimeDomain.getSyncLossTimeout());
    }

    private static void createGlobalTimeDomainProps(TemplateParser<TimeSyncPortPrototypeToTimeBaseMapping> parser,
                                                   List<AbstractGlobalTimeDomainProps> globalTimeDomainProperties,
                                                   AdminData adminData) {
        // Each property block is dispatched on its runtime type, and a domain may hold several
        // blocks, each adding its own composite.
        for (AbstractGlobalTimeDomainProps globalTimeDomainProps : globalTimeDomainProperties) {
            if (globalTimeDomainProps instanceof CanGlobalTimeDomainProps) {
                // Only the CAN branch receives the domain's AdminData, because the CAN frame type
                // and extended-format flag are read from the domain's special data rather than
                // from the property block.
                parser.addCompositeValue(createCanGlobalTimeDomainProps(
                    CanGlobalTimeDomainProps.class.cast(globalTimeDomainProps), adminData));
            } else if (globalTimeDomainProps instanceof EthGlobalTimeDomainProps) {
                parser.addCompositeValue(createEthGlobalTimeDomainProps(
                    EthGlobalTimeDomainProps.class.cast(globalTimeDomainProps)));
            } else {
                // Property types other than CAN and Ethernet add nothing and only log a warning,
                // so parsing of the remaining blocks continues.
                AutoGenTool.warn(String.format(Locale.ENGLISH,
                    "The type of GlobalTimeDomainProps:[%s] is not supported currently.",
                    globalTimeDomainProps.getChecksum()));
            }
        }
    }

    /**
     * T is the element type of the incoming list, and V is the concrete class to keep; the type
     * string both names the entry and is passed on to GenerateStrategy along with the filtered
     * list.
     */
    private static <T extends Identifiable, V> TemplateParser<List<T>> createGlobalTimeMastersAndSlaves(
        List<T> globalTimes, TimeSyncPortPrototypeToTimeBaseMapping mapping, String type, Class<V> clazz) {
        return new TemplateParser<List<T>>(type, globalTimes) {
            @Override
            protected Optional<Value> parse() {
                // isInstance and cast keep only elements of the requested class, so a list of
                // [Ethernet master, CAN master] filtered by GlobalTimeCanMaster becomes [CAN
                // master].
                List<V> collect = globalTimes.stream()
                    .filter(global -> clazz.isInstance(global))
                    .map(clazz::cast)
                    .collect(Collectors.toList());
                // The strategy receives this parser inside the model, so any values it produces
                // are attached under this entry before getValue is called.
                GenerateStrategy.getGenerateStrategy(type, new GenerateStrategyModel<>(collect, this, mapping));
                return getValue(false);
            }
        };
    }

    /**
     * Create the GlobalTimeSlave related configuration data according to element in globalTimeDomain of ARXml
     * which is set as parameter.
     *
     * @param globalTimeSlave The GlobalTimeSlave element needed parsing in the arxml.
     * @return the TemplateParser of GlobalTimeSlave
     */
    public static <T extends GlobalTimeSlave> TemplateParser<GlobalTimeSlave> createGlobalTimeSlave(
            T globalTimeSlave, TimeSyncPortPrototypeToTimeBaseMapping mapping) {
        return new TemplateParser<GlobalTimeSlave>("globalTimeSlave", globalTimeSlave) {
            @Override
            protected Optional<Value> parse() {
                // The type checks are separate if statements, not an else-if chain, so a slave of
                // none of the three handled classes still receives the common attributes added at
                // the end.
                if (globalTimeSlave instanceof GlobalTimeEthSlave) {
                    GlobalTimeEthSlave ethSlave = GlobalTimeEthSlave.class.cast(globalTimeSlave);
                    if (ethSlave.isSetCrcValidated()) {
                        // The enumeration's name is written as a string, so the output carries the
                        // literal setting name rather than a number.
                        addSingleValue("crcValidated", "string", ethSlave.getCrcValidated().getName());
                    }
                }
                if (globalTimeSlave instanceof GlobalTimeCanSlave) {
                    GlobalTimeCanSlave canSlave = GlobalTimeCanSlave.class.cast(globalTimeSlave);
                    if (canSlave.isSetCrcValidated()) {
                        addSingleValue("crcValidated", "string", canSlave.getCrcValidated().getName());
                    }
                    // For a CAN slave the CanId and jump width come from the slave's own
                    // AdminData, not from the domain's.
                    AdminData adminData = globalTimeSlave.getAdminData();
                    String canId = TsyncConfigHelper.getSdg(adminData, "CanId");
                    try {
                        if (!canId.isEmpty()) {
                            // The special data key is CanId but the output key is canID; "291"
                            // becomes 291, and a non-numeric value is caught below.
                            addSingleValue("canID", "uint32", Long.valueOf(canId));
                        }
                    } catch (NumberFormatException exception) {
                        AutoGenTool.warn(String.format(Locale.ENGLISH,
                            "The CanId of GlobalTimeCanSlave:[%s] is invalid", globalTimeSlave.getShortName()));
                    }
                    // The jump width is parsed in its own try block, so a malformed CanId does not
                    // prevent this value from being added.
                    String sequenceCounterJumpWidth =
                        TsyncConfigHelper.getSdg(adminData, "CanTSynGlobalTimeSequenceCounterJumpWidth");
                    try {
                        if (!sequenceCounterJumpWidth.isEmpty()) {
                            addSingleValue("sequenceCounterJumpWidth", "uint32",
                                Long.valueOf(sequenceCounterJumpWidth));
                        }
                    } catch (NumberFormatException exception) {
                        AutoGenTool.warn(String.format(Locale.ENGLISH,
                            "The CanTSynGlobalTimeSequenceCounterJumpWidth of "
                            + "GlobalTimeCanSlave:[%s] is invalid", globalTimeSlave.getShortName()));
                    }
                }
                if (globalTimeSlave instanceof UserDefinedGlobalTimeSlave) {
                    AdminData adminData = UserDefinedGlobalTimeSlave.class.cast(globalTimeSlave).getAdminData();
                    // Local and remote groups are collected separately, and each matching group
                    // adds its own composite entry under the given address type.
                    createSockerAddresses(this, adminData, "LocalAddress", "localAddress");
                    createSockerAddresses(this, adminData, "RemoteAddress", "remoteAddress");
                }
                // Common attributes are added last, for every slave whatever its concrete class.
                createGlobalTimeSlaveCommonProps(this, globalTimeSlave, mapping);
                return getValue(false);
            }
        };
    }

    private static <T extends GlobalTimeSlave> void createGlobalTimeSlaveCommonProps(
        TemplateParser<GlobalTimeSlave> parser, T globalTimeSlave, TimeSyncPortPrototypeToTimeBaseMapping mapping) {
        // The connector is optional; when it is null no communicationConnector entry is written.
        if (globalTimeSlave.getCommunicationConnector() != null) {
            parser.addSingleValue("communicationConnector", "string",
                globalTimeSlave.getCommunicationConnector().getShortName());
        }
        parser.addSingleValueSafety(globalTimeSlave.isSetFollowUpTimeoutValue(), "followUpTimeoutValue", "double",
            globalTimeSlave.getFollowUpTimeoutValue());
        parser.addSingleValueSafety(globalTimeSlave.isSetTimeLeapFutureThreshold(), "timeLeapFutureThreshold", "double",
            globalTimeSlave.getTimeLeapFutureThreshold());
        parser.addSingleValueSafety(globalTimeSlave.isSetTimeLeapHealingCounter(), "timeLeapHealingCounter", "uint32",
            globalTimeSlave.getTimeLeapHealingCounter());
        parser.addSingleValueSafety(globalTimeSlave.isSetTimeLeapPastThreshold(), "timeLeapPastThreshold", "double",
            globalTimeSlave.getTimeLeapPastThreshold());
        // Java evaluates every argument before the call, so the ternary is needed to avoid calling
        // getShortName on a null time base resource even when the guard is false.
        parser.addSingleValueSafety(mapping.getTimeBaseResource() != null
            && mapping.getTimeBaseResource().isSetShortName(), "timeBaseResource", "string",
            mapping.getTimeBaseResource() == null ? null : mapping.getTimeBaseResource().getShortName());
    }

    /**
     * Create the GlobalTimeMaster related configuration data according to element in globalTimeDomain of ARXml
     * which is set as parameter.
     *
     * @param globalTimeMaster The GlobalTimeMaster element needed parsing in the arxml.
     * @return the TemplateParser of GlobalTimeMaster
     */
    public static <T extends GlobalTimeMaster> TemplateParser<GlobalTimeMaster> createGlobalTimeMaster(
            T globalTimeMaster, TimeSyncPortPrototypeToTimeBaseMapping mapping) {
        return new TemplateParser<GlobalTimeMaster>("globalTimeMaster", globalTimeMaster) {
            @Override
            protected Optional<Value> parse() {
                // Master handling mirrors the slave builder: independent type checks, then common
                // attributes for every master.
                if (globalTimeMaster instanceof GlobalTimeEthMaster) {
                    GlobalTimeEthMaster ethMaster = GlobalTimeEthMaster.class.cast(globalTimeMaster);
                    if (ethMaster.isSetCrcSecured()) {
                        addSingleValue("crcSecured", "string", ethMaster.getCrcSecured().getName());
                    }
                }
                if (globalTimeMaster instanceof GlobalTimeCanMaster) {
                    AdminData adminData = globalTimeMaster.getAdminData();
                    GlobalTimeCanMaster canMaster = GlobalTimeCanMaster.class.cast(globalTimeMaster);
                    if (canMaster.isSetCrcSecured()) {
                        addSingleValue("crcSecured", "string", canMaster.getCrcSecured().getName());
                    }
                    // For a CAN master, the debounce time is read from the master's own AdminData
                    // and parsed as a double, so "0.005" becomes 0.005.
                    String globalTimeDebounceTime =
                        TsyncConfigHelper.getSdg(adminData, "CanTSynGlobalTimeDebounceTime");
                    try {
                        if (!globalTimeDebounceTime.isEmpty()) {
                            addSingleValue("canTSynGlobalTimeDebounceTime", "double",
                                Double.valueOf(globalTimeDebounceTime));
                        }
                    } catch (NumberFormatException exception) {
                        AutoGenTool.warn(String.format(Locale.ENGLISH,
                            "The CanTSynGlobalTimeDebounceTime of GlobalTimeCanMaster:[%s] is invalid",
                            globalTimeMaster.getShortName()));
                    }
                    // CanId is parsed in a separate try block from the debounce time, so either
                    // value can be dropped with a warning without affecting the other.
                    String canId = TsyncConfigHelper.getSdg(adminData, "CanId");
                    try {
                        if (!canId.isEmpty()) {
                            addSingleValue("canID", "uint32", Long.valueOf(canId));
                        }
                    } catch (NumberFormatException exception) {
                        AutoGenTool.warn(String.format(Locale.ENGLISH,
                            "The CanId of GlobalTimeCanMaster:[%s] is invalid", globalTimeMaster.getShortName()));
                    }
                }
                // The cast only exists to reach getAdminData; the user-defined master takes its
                // addresses entirely from special data groups.
                if (globalTimeMaster instanceof UserDefinedGlobalTimeMaster) {
                    AdminData adminData = UserDefinedGlobalTimeMaster.class.cast(globalTimeMaster).getAdminData();
                    createSockerAddresses(this, adminData, "LocalAddress", "localAddress");
                    createSockerAddresses(this, adminData, "RemoteAddress", "remoteAddress");
                }
                createGlobalTimeMasterCommonProps(this, globalTimeMaster, mapping);
                return getValue(false);
            }
        };
    }

    /**
     * A master or slave with no AdminData produces no socket address entries.
     */
    private static <T extends Identifiable> void createSockerAddresses(
        TemplateParser<T> parser, AdminData adminData, String socketAddressGid, String addressType) {
        // Without this return, getSdgs would be called on a null AdminData.
        if (adminData == null) {
            return;
        }
        // Only top-level groups are scanned, matched by exact GID, so two LocalAddress groups
        // yield two separate localAddress entries.
        adminData.getSdgs()
            .stream()
            .filter(sdg -> socketAddressGid.equals(sdg.getGid()))
            .forEach(sdg -> parser.addCompositeValue(createSocketAddress(addressType, adminData, sdg)));
    }

    private static <T extends GlobalTimeMaster> void createGlobalTimeMasterCommonProps(
        TemplateParser<GlobalTimeMaster> parser, T globalTimeMaster,
        TimeSyncPortPrototypeToTimeBaseMapping mapping) {
        if (globalTimeMaster.getCommunicationConnector() != null) {
            parser.addSingleValue("communicationConnector", "string",
                globalTimeMaster.getCommunicationConnector().getShortName());
        }
        parser.addSingleValueSafety(globalTimeMaster.isSetImmediateResumeTime(), "immediateResumeTime", "double",
            globalTimeMaster.getImmediateResumeTime());
        // The system-wide master flag is written with the type name bool, unlike the double timing
        // values around it.
        parser.addSingleValueSafety(globalTimeMaster.isSetIsSystemWideGlobalTimeMaster(),
            "isSystemWideGlobalTimeMaster", "bool", globalTimeMaster.getIsSystemWideGlobalTimeMaster());
        parser.addSingleValueSafety(globalTimeMaster.isSetSyncPeriod(), "syncPeriod", "double",
            globalTimeMaster.getSyncPeriod());
        // The time base resource comes from the mapping, not the master, so every master or slave
        // emitted for one mapping carries the same resource name.
        parser.addSingleValueSafety(mapping.getTimeBaseResource() != null
            && mapping.getTimeBaseResource().isSetShortName(), "timeBaseResource", "string",
            mapping.getTimeBaseResource() == null ? null : mapping.getTimeBaseResource().getShortName());
    }

    private static TemplateParser<List<AdminData>> createSocketAddress(
        String addressType, AdminData adminData, Sdg sdg) {
        // The parser has no source object; every value is read from the given special data group.
        return new TemplateParser<List<AdminData>>(addressType, null) {
            @Override
            protected Optional<Value> parse() {
                // The IPv4 text is copied as is, without format checks, and is skipped only when
                // empty.
                String ipv4 = TsyncConfigHelper.getSdg(sdg, "Ipv4");
                addSingleValueSafety(!ipv4.isEmpty(), "ipv4", "string", ipv4);
                try {
                    String port = TsyncConfigHelper.getSdg(sdg, "Port");
                    if (!port.isEmpty()) {
                        // The port is parsed as a decimal long, so "8080" becomes 8080; a
                        // non-numeric port logs a warning that does not name the element.
                        addSingleValue("port", "uint16", Long.parseLong(port));
                    }
                } catch (NumberFormatException e) {
                    AutoGenTool.warn(String.format(Locale.ENGLISH,
                        "The Port of UserDefinedGlobalTime is invalid"));
                }
                return getValue(false);
            }
        };
    }

    private static TemplateParser<EthGlobalTimeDomainProps> createEthGlobalTimeDomainProps(
        EthGlobalTimeDomainProps globalTimeDomainProperties) {
        return new TemplateParser<EthGlobalTimeDomainProps>("ethGlobalTimeDomainProps", globalTimeDomainProperties) {
            @Override
            protected Optional<Value> parse() {
                // The follow-up data id list is copied into a Long array in list order, so ids [1,
                // 2, 3] are written as one uint32 array {1, 2, 3}.
                if (globalTimeDomainProperties.isSetFupDataIDLists()) {
                    addSingleValue("fupDataIDList", "uint32[]",
                        globalTimeDomainProperties.getFupDataIDLists().toArray(new Long[0]));
                }
                addSingleValueSafety(globalTimeDomainProperties.isSetDestinationPhysicalAddress(),
                    "destinationPhysicalAddress", "string", globalTimeDomainProperties.getDestinationPhysicalAddress());
                // Message compliance is written as its enumeration name, and only when the
                // attribute is set.
                if (globalTimeDomainProperties.isSetMessageCompliance()) {
                    addSingleValue("messageCompliance", "string",
                        globalTimeDomainProperties.getMessageCompliance().getName());
                }
                return getValue(false);
            }
        };
    }

    private static TemplateParser<CanGlobalTimeDomainProps> createCanGlobalTimeDomainProps(
        CanGlobalTimeDomainProps globalTimeDomainProps, AdminData adminData) {
        return new TemplateParser<CanGlobalTimeDomainProps>("canGlobalTimeDomainProps", globalTimeDomainProps) {
            @Override
            protected Optional<Value> parse() {
                if (globalTimeDomainProps.isSetSyncDataIDLists()) {
                    // The CAN keys use the CanTSyn prefix and leading capitals, unlike the
                    // camel-case keys used for the Ethernet block.
                    addSingleValue("CanTSynGlobalTimeSyncDataIDList", "uint32[]",
                        globalTimeDomainProps.getSyncDataIDLists().toArray(new Long[0]));
                }
                if (globalTimeDomainProps.isSetFupDataIDLists()) {
                    addSingleValue("CanTSynGlobalTimeFupDataIDList", "uint32[]",
                        globalTimeDomainProps.getFupDataIDLists().toArray(new Long[0]));
                }
                // The CAN frame type is a free string from the domain's special data, passed
                // through unchanged when not empty.
                String canFrameType = TsyncConfigHelper.getSdg(adminData, "CanFrameType");
                addSingleValueSafety(!canFrameType.isEmpty(), "canFrameType", "string", canFrameType);
                String useExtendedMsgFormat =
                    TsyncConfigHelper.getSdg(adminData, "CanTsynUseExtendedMsgFormat");
                // Only "true" or "false" in any letter case is accepted, so "TRUE" becomes true,
                // while "yes" or "1" is dropped with no warning.
                if (!useExtendedMsgFormat.isEmpty() && (
                    "false".equalsIgnoreCase(useExtendedMsgFormat)
                    || "true".equalsIgnoreCase(useExtendedMsgFormat))) {
                    addSingleValue("canTSynUseExtendedMsgFormat", "bool", Boolean.valueOf(useExtendedMsgFormat));
                }
                return getValue(false);
            }
        };
    }
}
