/*
 * Finds UdpNmClusters within one NmConfig that share the same multicast IPv4 address and UDP port
 * in their network configuration. checkNode groups the clusters in a map keyed by a NetworkSetting
 * value built from the address string and the port. Every cluster in a group of two or more is
 * reported. doValidate prints one constraint message per reported cluster and passes only when no
 * group is shared.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.adaptiveplatform.systemdesign.UdpNmNetworkConfiguration;
import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.system.networkmanagement.UdpNmCluster;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.constant.Messages;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_6016] It is not allowed for a set of NmCluster which are consistent in terms of
 * the value of the attributes udpPort and ipv4MulticastIpAddress in an UdpNmNetworkConfiguration
 * inside a NmConfig.
 */
@Validate
public class RtfConstr6016 extends AbstractValidatorDisabled {


    /**
     * doValidate.
     *
     * @param eObj eObj
     * @return boolean.
     */
    public boolean doValidate(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(eObj);
        errors.forEach(error -> print(Messages.RTF_CONSTR_6016, error.geteObj()));
        return errors.isEmpty();
    }

    /**
     * checkNode.
     *
     * @param eObj eObj
     * @return List
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        ArrayList<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();

        if (!(eObj instanceof NmConfig)) {
            return errors;
        }
        NmConfig nmConfig = (NmConfig) eObj;
        // The map groups clusters by address and port. The sets hold the clusters that share each
        // pair.
        HashMap<NetworkSetting, HashSet<UdpNmCluster>> duplicateElements = new HashMap<>();

        nmConfig.getNmClusters().forEach(nmCluster -> {
            if (!(nmCluster instanceof UdpNmCluster)) {
                return;
            }
            UdpNmCluster udpNmCluster = (UdpNmCluster) nmCluster;

            UdpNmNetworkConfiguration networkConfiguration = udpNmCluster.getNetworkConfiguration();
            // A cluster with no network configuration takes part in no group and is never
            // reported.
            if (networkConfiguration == null) {
                return;
            }

            // Only clusters with both the address and the port set are grouped, so a cluster
            // missing either one cannot clash.
            if (networkConfiguration.isSetIpv4MulticastIpAddress() && networkConfiguration.isSetUdpPort()) {
                // The address is keyed by its host-address string, so two configurations with
                // equal text fall into the same group.
                NetworkSetting networkSetting = new NetworkSetting(networkConfiguration.getIpv4MulticastIpAddress().getHostAddress(), networkConfiguration.getUdpPort());
                HashSet<UdpNmCluster> udpNmClusters = duplicateElements.get(networkSetting);
                // The first cluster seen for a pair creates that pair's set, and later clusters
                // with the same pair join it.
                if (udpNmClusters == null) {
                    udpNmClusters = new HashSet<>();
                   duplicateElements.put(networkSetting, udpNmClusters);
                }
                udpNmClusters.add(udpNmCluster);
            }
        });

        duplicateElements.values().forEach(
                set -> {
                    // A group of one is a unique setting. For example, two clusters both using one
                    // address with port 30500 form a group of two, and both are reported, while
                    // changing one of the ports splits them into two groups of one. Reports follow
                    // the map's iteration order, not model order.
                    if (set.size() > 1) {
                        set.forEach(ele -> errors.add(ErrorReporter.builder().reportEObj(ele).reportFailedEStructuralFeatures(NetworkmanagementPackage.Literals.UDP_NM_CLUSTER__NETWORK_CONFIGURATION)));
                    }
                }
        );
        return errors;
    }

    /**
     * This is a value key for the grouping map. Two instances with the same ip string and port are
     * equal and hash alike, which is what lets the map merge clusters into one group.
     */
    private static class NetworkSetting {
        private String ip;
        private long port;

        public NetworkSetting(String ip, long port) {
            this.ip = ip;
            this.port = port;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((ip == null) ? 0 : ip.hashCode());
            // The 64-bit port is folded into an int by XOR-ing its high and low halves, and then
            // mixed with the ip hash using the multiplier 31.
            result = prime * result + (int) (port ^ (port >>> 32));
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // The exact-class check makes an instance equal only to another NetworkSetting. A null
            // ip matches only another null ip.
            if (getClass() != obj.getClass()) {
                return false;
            }
            NetworkSetting other = (NetworkSetting) obj;
            if (ip == null) {
                if (other.ip != null) {
                    return false;
                }
            } else if (!ip.equals(other.ip)) {
                return false;
            }
            if (port != other.port) {
                return false;
            }
            return true;
        }
    }
}
