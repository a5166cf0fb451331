/*
 * Helpers for the Tsync parsers. One method checks that an Ethernet connector has a unicast
 * endpoint with exactly one IPv4 configuration. Two others read per-master or per-slave settings
 * from special data groups in the admin data of the enclosing global time domain. Both readers go
 * through getSdValue, which returns an empty string whenever the lookup fails, and then parse that
 * text.
 */
package com.huawei.mdc.generator.tsync.cfg;

import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;
import autosar40.system.globaltime.GlobalTimeDomain;
import autosar40.system.globaltime.GlobalTimeMaster;
import autosar40.system.globaltime.GlobalTimeSlave;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class TsyncUtil {
    /**
     * The group id decides which special data group applies: master settings are looked up under
     * GlobalTimeMaster and slave settings under GlobalTimeSlave.
     */
    private static final String GLOBAL_TIME_MASTER_GID = "GlobalTimeMaster";
    private static final String GLOBAL_TIME_SLAVE_GID = "GlobalTimeSlave";
    private static final String IS_HARDWARE_TIMESTAMP = "IsHardwareTimestamp";
    private static final String PDELAY_REQ_PERIOD = "PdelayReqPeriod";

    private TsyncUtil() {
    }

    /**
     * 判断CommunicationConnector是否有效
     *
     * @param ethernetConnector EthernetCommunicationConnector
     * @return boolean
     */
    public static boolean isValidEthernetCommunicationConnector(EthernetCommunicationConnector ethernetConnector) {
        // 是否存在IEthernetEndpoint配置
        NetworkEndpoint networkEndpoint = ethernetConnector.getUnicastNetworkEndpoint();
        if (networkEndpoint == null) {
            return false;
        }
        List<NetworkEndpointAddress> networkEndpointAddresses = networkEndpoint.getNetworkEndpointAddress();

        // ipv4配置
        List<Ipv4Configuration> ipv4Configurations = networkEndpointAddresses.stream()
            .filter(Ipv4Configuration.class::isInstance)
            .map(Ipv4Configuration.class::cast)
            .collect(Collectors.toList());
        // Zero or several IPv4 configurations make the connector invalid, and IPv6 entries are not
        // counted. This is the same rule TsyncParser.createIpConfig applies, so a connector that
        // passes here produces an ipv4_config entry there.
        if (ipv4Configurations.size()!=1) {
            return false;
        }

        return true;
    }

    /**
     * getIsHardwareTimestamp
     *
     * @param ref ref
     * @return Optional<Boolean>
     */
    public static Optional<Boolean> getIsHardwareTimestamp(Referrable ref) {
        AdminData adminData = null;
        // Only an element whose direct container is a GlobalTimeDomain has admin data to consult.
        // Otherwise the result is empty and the caller uses its default.
        if (ref.eContainer() instanceof GlobalTimeDomain) {
            adminData = ((GlobalTimeDomain) ref.eContainer()).getAdminData();
        }

        if (adminData != null) {
            // Any referrable that is not a GlobalTimeMaster is looked up under the slave group id.
            String value = getSdValue(adminData, ref,
                ref instanceof GlobalTimeMaster ? GLOBAL_TIME_MASTER_GID : GLOBAL_TIME_SLAVE_GID, IS_HARDWARE_TIMESTAMP);
            // Boolean.parseBoolean returns true only for the text true, ignoring case. A missing
            // entry or any other text therefore gives a present false rather than an empty
            // Optional.
            return Optional.of(Boolean.parseBoolean(value));
        }

        return Optional.empty();
    }

    /**
     * getPdelayReqPeriod
     *
     * @param slave slave
     * @return Optional<Double>
     */
    public static Optional<Double> getPdelayReqPeriod(GlobalTimeSlave slave) {
        AdminData adminData = null;
        if (slave.eContainer() instanceof GlobalTimeDomain) {
            adminData = ((GlobalTimeDomain) slave.eContainer()).getAdminData();
        }

        if (adminData != null) {
            String value = getSdValue(adminData, slave, GLOBAL_TIME_SLAVE_GID, PDELAY_REQ_PERIOD);
            try {
                // A missing entry comes back as empty text, which parseDouble rejects, so missing
                // and malformed values both end up as an empty Optional. For example, the text 0.5
                // gives 0.5.
                return Optional.of(Double.parseDouble(value));
            } catch (NumberFormatException e) {
                return Optional.empty();
            }
        }

        return Optional.empty();
    }

    /**
     * Finds the first special data group whose gid equals sdgGid and whose contents hold a
     * conditional reference pointing at ref. It then returns the value of the first entry in that
     * group whose gid equals sdGid. Because the match includes the reference, several groups with
     * the same gid, one per master or slave, can sit in one admin data. Any null argument, a
     * missing group, a missing entry or an unset value gives an empty string.
     */
    private static String getSdValue(AdminData adminData, Referrable ref, String sdgGid, String sdGid) {
        if (adminData == null || ref == null || sdgGid == null || sdGid == null) {
            return "";
        }

        Sdg sdg = adminData.getSdgs()
            .stream()
            .filter(ele -> {
                if (!sdgGid.equals(ele.getGid())) {
                    return false;
                }

                // Groups without contents are skipped before their references are read. This keeps
                // the later getSdgContentsType call on the chosen group from ever seeing null.
                if (ele.getSdgContentsType() == null) {
                    return false;
                }

                ReferrableRefConditional referrableRefConditional = ele.getSdgContentsType()
                    .getSdxfs()
                    .stream()
                    .filter(item -> ref.equals(item.getReferrable()))
                    .findFirst()
                    .orElse(null);
                if (referrableRefConditional == null) {
                    return false;
                }

                return true;
            })
            .findFirst()
            .orElse(null);
        if (sdg == null) {
            return "";
        }

        Sd sd = sdg.getSdgContentsType()
            .getSds()
            .stream()
            .filter(ele -> sdGid.equals(ele.getGid()))
            .findFirst()
            .orElse(null);
        if (sd == null) {
            return "";
        }

        return sd.isSetValue() ? sd.getValue() : "";
    }
}
