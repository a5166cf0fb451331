/*
 * Compares the timing attributes of one UDP NM cluster and of its UDP NM nodes with the cluster's
 * NM message cycle time through NmValidator.compareValue. checkNode acts only on a UdpNmCluster
 * whose message cycle time is set. valid gathers the cluster's failed features into one builder
 * and adds one builder for each node whose message cycle offset fails. doValidate accepts every
 * object without calling checkNode.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.NmNode;
import autosar40.system.networkmanagement.UdpNmCluster;
import autosar40.system.networkmanagement.UdpNmNode;

import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * [constr_6020] Checks the nm network timeout, the nm remote sleep indication time, the nm immediate nm cycle time
 * and the nm msg cycle offset of each udp nm node against the nm msg cycle time of a udp nm cluster.
 */
public class RtfConstr6020 extends AbstractValidatorDisabled implements NetworkmanagementPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    /**
     * checkNode
     *
     * @param eObj eObj
     * @return List<ErrorReporterBuilder> Rule Table
     */
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporterBuilder> builders = new ArrayList<>();
        if (eObj instanceof UdpNmCluster) {
            UdpNmCluster udpNmCluster = (UdpNmCluster) eObj;
            // Without a cycle time there is nothing to compare against, so the cluster produces no
            // builders.
            if (udpNmCluster.isSetNmMsgCycleTime()) {
                valid(udpNmCluster, builders);
            }
        }
        return builders;
    }

    private void valid(UdpNmCluster udpNmCluster, List<ErrorReporterBuilder> builders) {
        // Reference value passed first to every compareValue call below.
        Double nmMsgCycleTime = udpNmCluster.getNmMsgCycleTime();
        // Failed cluster features are gathered here so that they are reported together on one
        // builder at the end.
        LinkedList<EStructuralFeature> failedFeatures = new LinkedList<>();

        // The network timeout and the remote sleep indication time are passed with trailing
        // arguments null then 0, while the node offset and the immediate cycle time below use 0
        // then null, so compareValue receives different settings for the two groups.
        if (udpNmCluster.isSetNmNetworkTimeout() && NmValidator.compareValue(nmMsgCycleTime, udpNmCluster
            .getNmNetworkTimeout(), null, 0)) {
            failedFeatures.add(UDP_NM_CLUSTER__NM_NETWORK_TIMEOUT);
        }
        if (udpNmCluster.isSetNmRemoteSleepIndicationTime() && NmValidator
            .compareValue(nmMsgCycleTime, udpNmCluster.getNmRemoteSleepIndicationTime(), null, 0)) {
            failedFeatures.add(UDP_NM_CLUSTER__NM_REMOTE_SLEEP_INDICATION_TIME);
        }

        EList<NmNode> nmNodes = udpNmCluster.getNmNodes();
        for (NmNode item : nmNodes) {
            // Nodes of other NmNode kinds are skipped.
            if (item instanceof UdpNmNode) {
                UdpNmNode node = (UdpNmNode) item;
                if (node.isSetNmMsgCycleOffset() && NmValidator
                    .compareValue(nmMsgCycleTime, node.getNmMsgCycleOffset(), 0, null)) {
                    // A failing node gets its own builder naming the node, separate from the
                    // cluster's builder.
                    builders.add(ErrorReporter
                        .builder()
                        .reportEObj(node)
                        .reportFailedEStructuralFeatures(UDP_NM_NODE__NM_MSG_CYCLE_OFFSET));
                }
            }
        }

        // A positive count of immediate transmissions with no immediate cycle time set fails on
        // the transmissions feature; a count of 0, or no count at all, passes. For example, 3
        // transmissions with no cycle time fail.
        if (udpNmCluster.isSetNmImmediateNmTransmissions()
            && udpNmCluster.getNmImmediateNmTransmissions() > 0L
            && !udpNmCluster.isSetNmImmediateNmCycleTime()) {
            failedFeatures.add(UDP_NM_CLUSTER__NM_IMMEDIATE_NM_TRANSMISSIONS);
        }
        if (udpNmCluster.isSetNmImmediateNmCycleTime() && NmValidator
            .compareValue(nmMsgCycleTime, udpNmCluster.getNmImmediateNmCycleTime(), 0, null)) {
            failedFeatures.add(UDP_NM_CLUSTER__NM_IMMEDIATE_NM_CYCLE_TIME);
        }
        // Several failed features, such as the timeout and the immediate cycle time, yield a
        // single builder listing both; if none failed, no cluster builder is added.
        if (!failedFeatures.isEmpty()) {
            builders.add(ErrorReporter
                .builder()
                .reportEObj(udpNmCluster)
                .reportFailedEStructuralFeatures(failedFeatures));
        }
    }
}
