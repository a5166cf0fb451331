/*
 * Checks, for a single NmConfig, that no two of its UDP NM cluster couplings share a non-empty
 * identifier. checkNode groups the couplings by identifier string and reports every member of any
 * group larger than one; doValidate prints one summary message if anything was reported.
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
 * [constr_6018] The application shall ensure that only one udp nm cluster coupling's identifier attribute
 * shall be the same value under the same nm config.
 */
@Validate
public class RtfConstr6018 extends AbstractValidatorDisabled implements NetworkmanagementPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        // Any object that is not an NmConfig yields an empty list and therefore passes.
        List<ErrorReporterBuilder> errorReporterBuilders = checkNode(eObj);
        if (!errorReporterBuilders.isEmpty()) {
            // One message covers the whole config however many duplicates were found; the objects
            // named by the builders are not printed.
            print( "Under the same Nm Config, the Identifier attribute of different UdpNmClusterCouplings is duplicate.");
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

        // Empty identifiers are dropped before grouping, so several couplings with an empty
        // identifier are never flagged as duplicates of each other.
        List<CouplingEntry> tempList = udpCouplings
            .stream()
            .map(ele -> new CouplingEntry(ele))
            .filter(ele -> !("".equals(ele.getIdentifier())))
            .collect(Collectors.toList());

        // Grouping compares identifier strings exactly: "7" and "07" fall into different groups
        // even though they parse to the same number.
        Map<String, List<CouplingEntry>> aggrResult = tempList
            .stream()
            .collect(Collectors.groupingBy(CouplingEntry::getIdentifier));

        for (Map.Entry<String, List<CouplingEntry>> entry : aggrResult.entrySet()) {
            List<CouplingEntry> res = entry.getValue();
            // Every coupling in a duplicated group is reported, not only the later ones:
            // identifiers A, A, B give two builders, one for each A coupling.
            if (res.size() > 1) {
                for (CouplingEntry couplingEntry : res) {
                    ErrorReporterBuilder builder = ErrorReporter.builder().reportEObj(couplingEntry.getCoupling());
                    errorReporterBuilders.add(builder);
                }
            }
        }
        // Empty when the config has no duplicates, which doValidate treats as a pass.
        return errorReporterBuilders;
    }
}
