/*
 * Builds template parsers that turn AUTOSAR time-synchronization model elements into named, typed
 * entries for code templates. Each factory returns an anonymous TemplateParser whose parse method
 * adds single values with a name, a C type string and a value. Most values fall back to
 * TsyncConstant defaults when the model attribute is unset, and composite parsers are nested where
 * a sub-element is needed. The master and slave parsers also override validate to flag the
 * configuration as invalid when the network time master or slave reference is missing. TsyncUtil
 * supplies the settings that are stored as special data in the enclosing global time domain.
 */
package com.huawei.mdc.generator.tsync.cfg;

import autosar40.adaptiveplatform.applicationdesign.portinterface.TimeSynchronizationMasterInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.TimeSynchronizationSlaveInterface;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.SynchronizedMasterTimeBase;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.SynchronizedSlaveTimeBase;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeBaseResource;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeSyncCorrection;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv6Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;
import autosar40.system.globaltime.GlobalTimeMaster;
import autosar40.system.globaltime.GlobalTimeSlave;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * TsyncParser
 *
 */
public class TsyncParser {
    /**
     * This value is used both as the value of the role entry and as the template name of the
     * master parser. SLAVE plays the same two parts for slaves.
     */
    private static final String MASTER = "master";

    private static final String SLAVE = "slave";

    /**
     * 创建tsync_role
     *
     * @param timeBaseResource timeBaseResource
     * @param portInterface portInterface
     * @return TemplateParser<TimeBaseResource>
     */
    public TemplateParser<TimeBaseResource> createTsyncRole(TimeBaseResource timeBaseResource,
        PortInterface portInterface) {
        return new TemplateParser<TimeBaseResource>("tsync_role", timeBaseResource) {
            @Override
            protected Optional<Value> parse() {
                // role
                if (timeBaseResource instanceof SynchronizedMasterTimeBase) {
                    // If the resource is neither a master nor a slave time base, no role entry is
                    // added, but time_base_kind is still added.
                    addSingleValue("role", "string", MASTER);
                }
                if (timeBaseResource instanceof SynchronizedSlaveTimeBase) {
                    addSingleValue("role", "string", SLAVE);
                }

                // timeBaseKind
                addSingleValue("time_base_kind", "string", getTimeBaseKind(portInterface));

                return getValue(false);
            }
        };
    }

    /**
     * Returns the enum literal of the time base kind from a master or slave time synchronization
     * interface. Any other interface type, or a matching interface whose kind is unset, yields
     * SYNCHRONIZED. For example, a slave interface with no kind set falls through both checks to
     * the default. A null interface also gets the default, because instanceof is false for null.
     */
    private String getTimeBaseKind(PortInterface portInterface) {
        if (portInterface instanceof TimeSynchronizationMasterInterface) {
            TimeSynchronizationMasterInterface masterInterface = (TimeSynchronizationMasterInterface) portInterface;
            if (masterInterface.isSetTimeBaseKind()) {
                return masterInterface.getTimeBaseKind().getLiteral();
            }
        }
        if (portInterface instanceof TimeSynchronizationSlaveInterface) {
            TimeSynchronizationSlaveInterface slaveInterface = (TimeSynchronizationSlaveInterface) portInterface;
            if (slaveInterface.isSetTimeBaseKind()) {
                return slaveInterface.getTimeBaseKind().getLiteral();
            }
        }
        return TsyncConstant.DEFAULT_TIME_BASE_KIND;
    }

    /**
     * 解析master
     *
     * @param masterTimeBase SynchronizedMasterTimeBase
     * @return TemplateParser
     */
    public TemplateParser<SynchronizedMasterTimeBase> createMaster(SynchronizedMasterTimeBase masterTimeBase) {
        return new TemplateParser<SynchronizedMasterTimeBase>(MASTER, masterTimeBase) {
            @Override
            protected void validate() {
                // networkTimeMaster
                GlobalTimeMaster timeMaster = masterTimeBase.getNetworkTimeMaster();
                // The flag is set on both branches, so the result depends only on the current
                // network time master reference and never on an earlier value.
                if (timeMaster == null) {
                    isConfInvalid = true;
                } else {
                    isConfInvalid = false;
                }
            }

            @Override
            protected Optional<Value> parse() {
                TimeSyncCorrection timeSyncCorrection = masterTimeBase.getTimeSyncCorrection();
                // Without a correction element, none of the five correction entries is emitted,
                // not even their defaults. Inside an existing element, each entry takes the model
                // value when its isSet flag is on and the TsyncConstant default otherwise. For
                // example, an unset adaption interval gives 1.0.
                if (timeSyncCorrection != null) {
                    // allow_master_rate_correction
                    addSingleValue("allow_master_rate_correction", "bool",
                        timeSyncCorrection.isSetAllowMasterRateCorrection() ? timeSyncCorrection
                            .getAllowMasterRateCorrection()
                            .booleanValue() : TsyncConstant.IS_ALLOW_MASTER_RATE_CORRECTION);

                    // offset_correction_adaption_interval
                    addSingleValue("offset_correction_adaption_interval", "double",
                        timeSyncCorrection.isSetOffsetCorrectionAdaptionInterval() ? timeSyncCorrection
                            .getOffsetCorrectionAdaptionInterval()
                            .doubleValue() : TsyncConstant.DEFAULT_OFFSET_CORRECTION_ADAPTION_INTERVAL);

                    // offset_correction_jump_threshold
                    addSingleValue("offset_correction_jump_threshold", "double",
                        timeSyncCorrection.isSetOffsetCorrectionJumpThreshold() ? timeSyncCorrection
                            .getOffsetCorrectionJumpThreshold()
                            .doubleValue() : TsyncConstant.DEFAULT_OFFSET_CORRECTION_JUMP_THRESHOLD);

                    // rate_corrections_per_measurement_duration
                    addSingleValue("rate_corrections_per_measurement_duration", "uint32_t",
                        timeSyncCorrection.isSetRateCorrectionsPerMeasurementDuration() ? timeSyncCorrection
                            .getRateCorrectionsPerMeasurementDuration()
                            .longValue() : TsyncConstant.DEFAULT_RATE_CORRECTIONS_PER_MEASUREMENT_DURATION);

                    // rate_deviation_measurement_duration
                    addSingleValue("rate_deviation_measurement_duration", "double",
                        timeSyncCorrection.isSetRateDeviationMeasurementDuration() ? timeSyncCorrection
                            .getRateDeviationMeasurementDuration()
                            .doubleValue() : TsyncConstant.DEFAULT_RATE_DEVIATION_MEASUREMENT_DURATION);
                }

                // validate already rejects a master time base without a network time master; this
                // check only guards the call below.
                GlobalTimeMaster timeMaster = masterTimeBase.getNetworkTimeMaster();
                if (timeMaster == null) {
                    return getValue(false);
                }
                // global_time_base
                addCompositeValue(createGlobalTimeBase(timeMaster));

                return getValue(false);
            }
        };
    }

    /**
     * createGlobalTimeBase
     *
     * @param timeMaster timeMaster
     * @return TemplateParser<GlobalTimeMaster>
     */
    private TemplateParser<GlobalTimeMaster> createGlobalTimeBase(GlobalTimeMaster timeMaster) {
        // Emits four entries for the network time master. The first three come from the master's
        // own attributes, while is_hardware_timestamp comes from the domain's special data through
        // TsyncUtil.
        return new TemplateParser<GlobalTimeMaster>("global_time_base", timeMaster) {
            @Override
            protected Optional<Value> parse() {
                // immediate_resume_time
                addSingleValue("immediate_resume_time", "double",
                    timeMaster.isSetImmediateResumeTime() ? timeMaster.getImmediateResumeTime().doubleValue()
                        : TsyncConstant.DEFAULT_IMMEDIATE_RESUME_TIME);

                // is_global_master
                addSingleValue("is_global_master", "bool",
                    timeMaster.isSetIsSystemWideGlobalTimeMaster() ? timeMaster.getIsSystemWideGlobalTimeMaster()
                        .booleanValue() : TsyncConstant.IS_SYSTEM_WIDE_GLOBAL_TIME_MASTER);

                // sync_period
                addSingleValue("sync_period", "double", timeMaster.isSetSyncPeriod()
                    ? timeMaster.getSyncPeriod().doubleValue() : TsyncConstant.DEFAULT_SYNC_PERIOD);

                // When the enclosing domain has admin data, TsyncUtil always returns a value, and
                // it parses as false if no matching entry exists. The default here therefore
                // applies only when admin data is absent or the container is not a global time
                // domain.
                Optional<Boolean> isHardwareTimestamp = TsyncUtil.getIsHardwareTimestamp(timeMaster);
                addSingleValue("is_hardware_timestamp", "bool",
                    isHardwareTimestamp.isPresent() ? isHardwareTimestamp.get().booleanValue()
                        : TsyncConstant.DEFAULT_IS_HARDWARE_TIMESTAMP);

                return getValue(false);
            }
        };
    }

    /**
     * 解析slave
     *
     * @param slaveTimeBase SynchronizedSlaveTimeBase
     * @return TemplateParser
     */
    public TemplateParser<SynchronizedSlaveTimeBase> createSlave(SynchronizedSlaveTimeBase slaveTimeBase) {
        return new TemplateParser<SynchronizedSlaveTimeBase>(SLAVE, slaveTimeBase) {
            @Override
            protected void validate() {
                // networkTimeSlave
                GlobalTimeSlave timeSlave = slaveTimeBase.getNetworkTimeSlave();
                if (timeSlave == null) {
                    isConfInvalid = true;
                } else {
                    isConfInvalid = false;
                }
            }

            @Override
            protected Optional<Value> parse() {
                // Unlike the master parser, the slave parser has no optional sub-element. Every
                // slave value comes either from the network time slave itself or from special
                // data, and each one has its own default.
                GlobalTimeSlave timeSlave = slaveTimeBase.getNetworkTimeSlave();

                // follow_up_timeout_value
                addSingleValue("follow_up_timeout_value", "double",
                    timeSlave.isSetFollowUpTimeoutValue() ? timeSlave.getFollowUpTimeoutValue().doubleValue()
                        : TsyncConstant.DEFAULT_FOLLOW_UP_TIMEOUT_VALUE);

                // time_leap_future_threshold
                addSingleValue("time_leap_future_threshold", "double", timeSlave.isSetTimeLeapFutureThreshold()
                    ? timeSlave.getTimeLeapFutureThreshold().doubleValue() : TsyncConstant.DEFAULT_TIME_LEAP_FUTURE_THRESHOLD);

                // time_leap_healing_counter
                addSingleValue("time_leap_healing_counter", "uint32_t", timeSlave.isSetTimeLeapHealingCounter()
                    ? timeSlave.getTimeLeapHealingCounter().longValue() : TsyncConstant.DEFAULT_TIME_LEAP_HEALING_COUNTER);

                // time_leap_past_threshold
                addSingleValue("time_leap_past_threshold", "double", timeSlave.isSetTimeLeapPastThreshold()
                    ? timeSlave.getTimeLeapPastThreshold().doubleValue() : TsyncConstant.DEFAULT_TIME_LEAP_PAST_THRESHOLD);

                Optional<Boolean> isHardwareTimestamp = TsyncUtil.getIsHardwareTimestamp(timeSlave);
                addSingleValue("is_hardware_timestamp", "bool",
                    isHardwareTimestamp.isPresent() ? isHardwareTimestamp.get().booleanValue()
                        : TsyncConstant.DEFAULT_IS_HARDWARE_TIMESTAMP);

                // Only slaves have pdelay_req_period. A missing entry or non-numeric text yields
                // an empty Optional and therefore the default of 1.0.
                Optional<Double> pdelayReqPeriod = TsyncUtil.getPdelayReqPeriod(timeSlave);
                addSingleValue("pdelay_req_period", "double",
                    pdelayReqPeriod.isPresent() ? pdelayReqPeriod.get().doubleValue()
                        : TsyncConstant.DEFAULT_PDELAY_REQ_PERIOD);

                return getValue(false);
            }
        };
    }

    /**
     * createIpConfig
     *
     * @param communicationConnector communicationConnector
     * @return TemplateParser<EthernetCommunicationConnector>
     */
    public TemplateParser<EthernetCommunicationConnector> createIpConfig(
        EthernetCommunicationConnector communicationConnector) {
        return new TemplateParser<EthernetCommunicationConnector>("ip_config", communicationConnector) {
            @Override
            protected Optional<Value> parse() {
                NetworkEndpoint networkEndpoint = communicationConnector.getUnicastNetworkEndpoint();
                // Without a unicast endpoint the parser returns having added no entries, so
                // neither ipv4_config nor ipv6_config appears.
                if (networkEndpoint == null) {
                    return getValue(false);
                }

                List<NetworkEndpointAddress> networkEndpointAddresses = networkEndpoint.getNetworkEndpointAddress();
                List<Ipv4Configuration> ipv4Configurations = networkEndpointAddresses.stream()
                    .filter(Ipv4Configuration.class::isInstance)
                    .map(Ipv4Configuration.class::cast)
                    .collect(Collectors.toList());
                // Exactly one IPv4 configuration is required, the same rule as
                // TsyncUtil.isValidEthernetCommunicationConnector. With zero or two IPv4
                // configurations, no entries are added.
                if (ipv4Configurations.size() != 1) {
                    return getValue(false);
                }

                Ipv4Configuration ipv4Configuration = ipv4Configurations.get(0);
                // An IPv4 configuration whose address is unset still yields an ipv4_config entry,
                // holding an empty string.
                addSingleValue("ipv4_config", "string",
                    ipv4Configuration.isSetIpv4Address() ? ipv4Configuration.getIpv4Address().getHostAddress() : "");

                // Any number of IPv6 configurations is accepted, and only the first in list order
                // is used. With none, or with an unset address, ipv6_config is an empty string.
                // For example, one IPv4 and two IPv6 entries give the first IPv6 host address.
                Optional<Ipv6Configuration> ipv6ConfigurationOptional = networkEndpointAddresses.stream()
                    .filter(Ipv6Configuration.class::isInstance)
                    .map(Ipv6Configuration.class::cast)
                    .findFirst();
                String ipv6Address = "";
                if (ipv6ConfigurationOptional.isPresent() && ipv6ConfigurationOptional.get().isSetIpv6Address()) {
                    ipv6Address = ipv6ConfigurationOptional.get().getIpv6Address().getHostAddress();
                }
                addSingleValue("ipv6_config", "string", ipv6Address);

                return getValue(false);
            }
        };
    }
}
