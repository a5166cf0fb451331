/*
 * Finds UDP clusters within one NmConfig that share a channel id and reports each of them on the
 * channel id feature. A map remembers the first cluster seen for each id. Each later cluster with
 * that id adds both itself and that first cluster to a set, so every member of a clash is reported
 * once. Clusters with no channel id set take no part.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.system.networkmanagement.UdpNmCluster;

import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr6002
 * For the same NmConfig, the nmChannelId attribute does not allow two nmCluster objects with the same value to exist.
 */
public class RtfConstr6002 extends AbstractValidatorDisabled implements NetworkmanagementPackage.Literals {
    /**
     * default constructor
     */
    public RtfConstr6002() {
    }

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
        if (nmConfig == null) {
            return errorReporterBuilders;
        }

        // get the udpNmCluster list by NmConfig
        List<UdpNmCluster> nmClusterList = nmConfig.getNmClusters().stream()
                .filter(ele -> (ele instanceof UdpNmCluster)).map(UdpNmCluster.class::cast).collect(Collectors.toList());

        // Holds the first cluster seen for each channel id; later clusters with the same id are
        // compared against it, not stored.
        Map<Long, UdpNmCluster> nmChannelIdMap = new HashMap<>();
        // Using a set means the first cluster of an id is added only once, even when three or more
        // clusters share the id: ids 5, 5, 5 give a set of three clusters.
        Set<UdpNmCluster> nmClusterSet = new HashSet<>();
        // check nmChannelId
        nmClusterList.forEach(nmCluster -> {
            // Unset channel ids are skipped, so they can never clash.
            if (!nmCluster.isSetNmChannelId()) {
                return;
            }
            long nmChannelId = nmCluster.getNmChannelId();
            if (nmChannelIdMap.containsKey(nmChannelId)) {
                nmClusterSet.add(nmChannelIdMap.get(nmChannelId));
                nmClusterSet.add(nmCluster);
            } else {
                nmChannelIdMap.put(nmChannelId, nmCluster);
            }
        });
        // Report order follows HashSet iteration, not the order of clusters in the model.
        nmClusterSet.forEach(error -> {
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(error)
                    .reportFailedEStructuralFeatures(NM_CLUSTER__NM_CHANNEL_ID);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }
}
