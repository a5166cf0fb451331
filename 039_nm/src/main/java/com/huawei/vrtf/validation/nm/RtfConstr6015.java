/*
 * Checks a single UdpNmCluster: when its nmNodeIdEnabled flag is true, every NmNode in it must
 * have an NmNodeId set. doValidate runs checkNode on one object, prints a constraint message for
 * each NmNode without an ID, and passes only when there are no reports.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.UdpNmCluster;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.constant.Messages;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_6015] If a UdpNmCluster has an NmNodeIdEnabled set to true then all NmNode
 * elements shall have an NmNodeId.
 */
@Validate
public class RtfConstr6015 extends AbstractValidatorDisabled {

    /**
     * doValidate.
     *
     * @param eObj eObj
     * @return boolean.
     */
    public boolean doValidate(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(eObj);
        // Each report's object is an NmNode, so the message names the node that lacks an ID, not
        // the cluster.
        errors.forEach(error -> print(Messages.RTF_CONSTR_6015, error.geteObj()));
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

        if (!(eObj instanceof UdpNmCluster)) {
            return errors;
        }

        UdpNmCluster udpNmCluster = (UdpNmCluster) eObj;
        Boolean nmNodeIdEnabled = udpNmCluster.getNmNodeIdEnabled();

        // A null flag counts as disabled. Testing for null first also keeps the unboxing in
        // !nmNodeIdEnabled from throwing.
        if (nmNodeIdEnabled == null || !nmNodeIdEnabled) {
            return errors;
        }

        udpNmCluster.getNmNodes().forEach(
                nmNode -> {
                    // Each node without an ID gets its own report, with the nmNodeId feature
                    // flagged.
                    if (!nmNode.isSetNmNodeId()) {
                        errors.add(
                                ErrorReporter.builder()
                                        .reportEObj(nmNode)
                                        .reportFailedEStructuralFeatures(NetworkmanagementPackage.Literals.NM_NODE__NM_NODE_ID));
                    }
                });
        return errors;
    }
}
