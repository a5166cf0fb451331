/*
 * Detects nodes of a UdpNmCluster that share a set nmNodeId and reports them on that attribute.
 * The first node seen with an id is kept in a map. Every later node with the same id adds itself
 * and that first node to the list of reports. Nodes without a node id are ignored, and node types
 * are not filtered, so any NmNode in the cluster takes part.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.NmNode;
import autosar40.system.networkmanagement.UdpNmCluster;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr6009
 * Checks whether the set nmNodeId properties of the NmNodes in a UdpNmCluster are duplicate.
 */
@Validate
public class RtfConstr6009 extends AbstractValidatorDisabled implements NetworkmanagementPackage.Literals {
    /**
     * default constructor
     */
    public RtfConstr6009() {
    }

    @Override
    public boolean doValidate(EObject object) {
        // Accepts every object; checkNode does its own type filtering.
        return true;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject modelObj) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (!(modelObj instanceof UdpNmCluster)) {
            return errorReporterBuilders;
        }
        UdpNmCluster udpNmCluster = (UdpNmCluster) modelObj;

        // Copies the cluster's nodes into a new list before iterating over them.
        List<NmNode> nmNodes = udpNmCluster.getNmNodes().stream().collect(Collectors.toList());
        List<NmNode> dupNmNodes = new ArrayList<>();
        // Maps each node id to the first node that carried it; later nodes are only compared
        // against this entry.
        Map<Integer, NmNode> nmNodeMap = new HashMap<>();
        nmNodes.forEach(item -> {
            if (!item.isSetNmNodeId()) {
                return;
            }
            // Example: ids 1, 4, 4 report the second and third nodes; the node with id 1 is not
            // reported.
            if (nmNodeMap.containsKey(item.getNmNodeId())) {
                dupNmNodes.add(item);
                dupNmNodes.add(nmNodeMap.get(item.getNmNodeId()));
            } else {
                nmNodeMap.put(item.getNmNodeId(), item);
            }
        });
        // Reports come in the order they were added, so the later node of a clash comes before the
        // first one.
        dupNmNodes.forEach(item -> {
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(item)
                    .reportFailedEStructuralFeatures(NM_NODE__NM_NODE_ID);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }
}
