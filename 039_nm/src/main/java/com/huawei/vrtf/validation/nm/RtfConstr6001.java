/*
 * Reports an NmConfig whose UDP network-management clusters number zero or more than 16. It
 * collects those clusters into a set and tests the set's size. Clusters of other kinds are left
 * out of the count. At most one error is produced per NmConfig, attached to its nmClusters
 * feature.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.system.networkmanagement.UdpNmCluster;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr6001
 * Checks whether the number of UdpNmCluster elements contained in nmClusters is greater than 0 and less than or
 * equal to 16.
 */
@Validate
public class RtfConstr6001 extends AbstractValidatorDisabled implements NetworkmanagementPackage.Literals {
    @Override
    public boolean doValidate(EObject modelObj) {
        // Accepts every object; checkNode does its own type filtering.
        return true;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject modelObj) {
        NmConfig nmConfig = null;
        if (modelObj instanceof NmConfig) {
            nmConfig = (NmConfig) modelObj;
        }

        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Any object that is not an NmConfig yields an empty list, not an error.
        if (nmConfig == null) {
            return errorReporterBuilders;
        }

        Set<UdpNmCluster> nmClusterSet = nmConfig.getNmClusters().stream().filter(ele -> (ele instanceof UdpNmCluster))
                .map(UdpNmCluster.class::cast).collect(Collectors.toSet());
        // Example: 17 UdpNmClusters give one report. A config holding only non-UDP clusters also
        // gives one report, because its UDP count is 0.
        if (nmClusterSet == null || nmClusterSet.size() == 0 || nmClusterSet.size() > 16) {
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(nmConfig)
                    .reportFailedEStructuralFeatures(NM_CONFIG__NM_CLUSTERS);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
