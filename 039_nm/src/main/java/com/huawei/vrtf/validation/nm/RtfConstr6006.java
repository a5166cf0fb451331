/*
 * For one UdpNmCluster, follows each UdpNmNode to its NM interface ECU and then to that ECU's
 * instance. It requires the instance's pnResetTime to lie strictly between the cluster's
 * nmMsgCycleTime and nmNetworkTimeout. checkNode only type-checks the object and hands it to
 * validation, which appends to the list it is given. Each bound is tested only when it is set on
 * the cluster, and both failures can be reported for the same node.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.fibex.fibexcore.coretopology.EcuInstance;
import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.NmEcu;
import autosar40.system.networkmanagement.UdpNmCluster;
import autosar40.system.networkmanagement.UdpNmNode;

import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr6006
 * Checks that the pnResetTime field value of the ecuInstance behind the nmIfEcu of each udpNmNode is greater than
 * the nmMsgCycleTime field value and less than the nmNetworkTimeout field value of the udpNmCluster object.
 */
public class RtfConstr6006 extends AbstractValidatorDisabled implements NetworkmanagementPackage.Literals {
    /**
     * default constructor
     */
    public RtfConstr6006() {
    }

    @Override
    public boolean doValidate(EObject object) {
        // Accepts every object; checkNode does its own type filtering.
        return true;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject modelObj) {
        UdpNmCluster udpNmCluster = null;
        if (modelObj instanceof UdpNmCluster) {
            udpNmCluster = (UdpNmCluster) modelObj;
        }

        List<ErrorReporterBuilder> errorBuilders = new ArrayList<>();
        if (udpNmCluster == null) {
            return errorBuilders;
        }
        validation(udpNmCluster, errorBuilders);
        return errorBuilders;
    }

    /**
     * Nodes that are not UdpNmNode yield nothing. So do nodes whose chain to an ECU instance is
     * broken and nodes whose instance lacks pnResetTime.
     */
    private static void validation(UdpNmCluster udpNmCluster, List<ErrorReporterBuilder> errorReporterBuilders) {
        udpNmCluster.getNmNodes().stream().filter(ele -> (ele instanceof UdpNmNode)).map(UdpNmNode.class::cast)
                // check every udpNmNode.nmIfEcu.ecuInstance property
                .forEach(udpNmNode -> {
                    NmEcu nmIfEcu = udpNmNode.getNmIfEcu();
                    if (nmIfEcu == null) {
                        return;
                    }
                    EcuInstance ecuInstance = nmIfEcu.getEcuInstance();
                    // A null instance or an unset reset time gives no value to compare, so the
                    // node is skipped without a report.
                    if (ecuInstance == null || !ecuInstance.isSetPnResetTime()) {
                        return;
                    }
                    // check the ecuInstance.pnResetTime property with udpNmCluster.nmMsgCycleTime property
                    if (udpNmCluster.isSetNmMsgCycleTime()
                            && ecuInstance.getPnResetTime() <= udpNmCluster.getNmMsgCycleTime()) {
                        // Equality counts as failure: a cycle time of 1.0 and a reset time of 1.0
                        // produce a report, so the reset time must be strictly greater.
                        ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                                .reportEObj(udpNmNode)
                                .reportFailedEStructuralFeatures(UDP_NM_CLUSTER__NM_MSG_CYCLE_TIME);
                        errorReporterBuilders.add(errorReporterBuilder);
                    }
                    // check the ecuInstance.pnResetTime property with udpNmCluster.nmNetworkTimeout property
                    if (udpNmCluster.isSetNmNetworkTimeout()
                            && ecuInstance.getPnResetTime() >= udpNmCluster.getNmNetworkTimeout()) {
                        // Example: with cycle 3.0, timeout 2.0 and reset 2.5, both the cycle-time
                        // and the timeout checks fail, so this node gets two reports. With timeout
                        // 2.0 and reset 2.0 the timeout check also fails, because equality is not
                        // allowed.
                        ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                                .reportEObj(udpNmNode)
                                .reportFailedEStructuralFeatures(UDP_NM_CLUSTER__NM_NETWORK_TIMEOUT);
                        errorReporterBuilders.add(errorReporterBuilder);
                    }
                });
    }
}
