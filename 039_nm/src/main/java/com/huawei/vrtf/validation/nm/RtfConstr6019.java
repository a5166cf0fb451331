/*
 * Checks, for a single NmConfig, that no two of its UDP NM cluster couplings share a non-empty
 * logical network name. checkNode groups the couplings by that name and reports every member of
 * any group with more than one entry; doValidate prints one summary message and fails if any
 * builder came back.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.system.networkmanagement.UdpNmClusterCoupling;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.nm.common.CouplingEntry;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_6019] The application shall ensure that each udp nm cluster coupling
 * shall have different value in the logical network name attribute under the same nm config.
 */
@Validate
public class RtfConstr6019 extends AbstractValidatorDisabled implements NetworkmanagementPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        // Non-NmConfig objects come back with an empty list and pass.
        List<ErrorReporterBuilder> errorReporterBuilders = checkNode(eObj);
        if (!errorReporterBuilders.isEmpty()) {
            print( "Under the same Nm Config, the Logical Network Name attribute of "
                + "different Udp Nm Cluster Couplings is duplicate.");
            return false;
        }
        return true;
    }

    /**
     * check
     *
     * @param eObj eObj
     * @return List ErrorReporterBuilder
     */
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (!(eObj instanceof NmConfig)) {
            return errorReporterBuilders;
        }
        NmConfig config = (NmConfig) eObj;
        List<UdpNmClusterCoupling> udpCouplings = config
            .getNmClusterCouplings()
            .stream()
            .filter(UdpNmClusterCoupling.class::isInstance)
            .map(UdpNmClusterCoupling.class::cast)
            .collect(Collectors.toList());
        // Couplings whose logical network name is the empty string are skipped, so any number of
        // them never count as duplicates.
        List<CouplingEntry> tempList = udpCouplings
            .stream()
            .map(ele -> new CouplingEntry(ele))
            .filter(ele -> !("".equals(ele.getLogicalNetworkName())))
            .collect(Collectors.toList());

        // Names are grouped by exact string equality, so names that differ only in letter case
        // stay in separate groups.
        Map<String, List<CouplingEntry>> aggrResult = tempList
            .stream()
            .collect(Collectors.groupingBy(CouplingEntry::getLogicalNetworkName));

        for (Map.Entry<String, List<CouplingEntry>> entry : aggrResult.entrySet()) {
            List<CouplingEntry> res = entry.getValue();
            // Example: names eth0, eth0 and eth1 produce two builders, one for each eth0 coupling;
            // eth1 alone is left out.
            if (res.size() > 1) {
                for (CouplingEntry couplingEntry : res) {
                    ErrorReporterBuilder builder = ErrorReporter.builder().reportEObj(couplingEntry.getCoupling());
                    errorReporterBuilders.add(builder);
                }
            }
        }
        // One builder per coupling in a duplicated group, none when every name is unique.
        return errorReporterBuilders;
    }
}
