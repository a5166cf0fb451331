/*
 * Compares timing attributes of one UDP NM cluster and its UDP NM nodes with the cluster's NM
 * repeat message time through NmValidator.compareValue. checkNode screens the input and valid does
 * the comparisons. Each failing node is reported on its own builder. The cluster's message cycle
 * time and the product of immediate cycle time and transmission count gather into one cluster
 * builder.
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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * [constr_6021] Checks the nm msg cycle offset of each udp nm node, the nm msg cycle time and
 * nm immediate nm transmissions * nm immediate nm cycle time against the nm repeat message time of a udp nm cluster.
 */
public class RtfConstr6021 extends AbstractValidatorDisabled implements NetworkmanagementPackage.Literals {
    /**
     * Objects other than a UdpNmCluster, and clusters without a repeat message time, get a fresh
     * empty list.
     */
    @Override
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        if (!(eObj instanceof UdpNmCluster)) {
            return new ArrayList<>();
        }
        UdpNmCluster udpNmCluster = (UdpNmCluster) eObj;
        if (!udpNmCluster.isSetNmRepeatMessageTime()) {
            return new ArrayList<>();
        }
        return valid(udpNmCluster);
    }

    private List<ErrorReporterBuilder> valid(UdpNmCluster udpNmCluster) {
        Double nmRepeatMessageTime = udpNmCluster.getNmRepeatMessageTime();
        List<ErrorReporterBuilder> builders = new ArrayList<>();
        // Node failures get builders at once, while cluster failures gather here and become one
        // builder after the loop, so node builders always come before the cluster builder.
        LinkedList<EStructuralFeature> failedFeatures = new LinkedList<>();
        for (NmNode nmNode : udpNmCluster.getNmNodes()) {
            if (!(nmNode instanceof UdpNmNode)) {
                continue;
            }
            UdpNmNode udpNmNode = (UdpNmNode) nmNode;
            if (udpNmNode.isSetNmMsgCycleOffset() && NmValidator
                .compareValue(nmRepeatMessageTime, udpNmNode.getNmMsgCycleOffset(), 0, null)) {
                builders.add(ErrorReporter
                    .builder()
                    .reportEObj(udpNmNode)
                    .reportFailedEStructuralFeatures(UDP_NM_NODE__NM_MSG_CYCLE_OFFSET));
            }
        }
        // The message cycle time is compared with the repeat message time using the same trailing
        // arguments, 0 then null, as the node offsets.
        if (udpNmCluster.isSetNmMsgCycleTime() && NmValidator
            .compareValue(nmRepeatMessageTime, udpNmCluster.getNmMsgCycleTime(), 0, null)) {
            failedFeatures.add(UDP_NM_CLUSTER__NM_MSG_CYCLE_TIME);
        }
        if (udpNmCluster.isSetNmImmediateNmCycleTime() && udpNmCluster.isSetNmImmediateNmTransmissions()) {
            // Product of the immediate cycle time and the transmission count; for example, a cycle
            // time of 0.5 with 4 transmissions gives 2.0, which is then compared with the repeat
            // message time.
            Double temp = udpNmCluster.getNmImmediateNmCycleTime() * udpNmCluster
                .getNmImmediateNmTransmissions()
                .longValue();
            if (NmValidator.compareValue(nmRepeatMessageTime, temp, 0, null)) {
                // The product depends on both attributes, so both are marked as failed.
                failedFeatures.add(UDP_NM_CLUSTER__NM_IMMEDIATE_NM_TRANSMISSIONS);
                failedFeatures.add(UDP_NM_CLUSTER__NM_IMMEDIATE_NM_CYCLE_TIME);
            }
        }
        if (!failedFeatures.isEmpty()) {
            builders.add(ErrorReporter
                .builder()
                .reportEObj(udpNmCluster)
                .reportFailedEStructuralFeatures(failedFeatures));
        }
        // Empty when nothing fails; otherwise node builders first, then at most one cluster
        // builder.
        return builders;
    }
}
