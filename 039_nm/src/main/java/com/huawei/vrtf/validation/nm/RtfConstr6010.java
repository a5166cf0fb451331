/*
 * For an NmConfig, multiplies each UDP cluster's node count by the total number of clusters in the
 * config. A cluster is reported on its nmNodes feature when that product exceeds 255.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.NmCluster;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.system.networkmanagement.UdpNmCluster;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr6010
 * 计算nmNodes的数量，与nmClusters的数量的乘积，校验不能超过255
 */
@Validate
public class RtfConstr6010 extends AbstractValidatorDisabled implements NetworkmanagementPackage.Literals {
    /**
     * default constructor
     */
    public RtfConstr6010() {
    }

    @Override
    public boolean doValidate(EObject object) {
        // Accepts every object; checkNode does its own type filtering.
        return true;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject modelObj) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (!(modelObj instanceof NmConfig)) {
            return errorReporterBuilders;
        }
        NmConfig nmConfig = (NmConfig) modelObj;

        // The multiplier is the size of the full cluster list, so non-UDP clusters raise every
        // product even though they are never checked themselves.
        EList<NmCluster> nmClusters = nmConfig.getNmClusters();
        // With no clusters there is nothing to multiply, and the result is an empty list.
        if (nmClusters.size() > 0) {
            nmClusters.stream().filter(ele -> (ele instanceof UdpNmCluster)).map(UdpNmCluster.class::cast)
                    .forEach(cluster -> {
                        // Example: with 3 clusters, one holding 86 nodes gives 258 > 255 and is
                        // reported, while 85 nodes gives exactly 255 and passes, since the limit
                        // itself is allowed.
                        if ((cluster.getNmNodes().size() * nmClusters.size()) > 255) {
                            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                                    .reportEObj(cluster)
                                    .reportFailedEStructuralFeatures(NM_CLUSTER__NM_NODES);
                            errorReporterBuilders.add(errorReporterBuilder);
                        }
                    });
        }
        return errorReporterBuilders;
    }
}
