/*
 * Reports a UdpNmCluster whose NID and CBV positions are both set, both differ from 255 and equal
 * each other. One error marks both position features.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.UdpNmCluster;

import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * RtfConstr6008
 * UdpNmCluster.nmCbvPosition must not be the same position as UdpNmCluster.nmNidPosition,
 * unless one of them is 255.
 */
public class RtfConstr6008 extends AbstractValidatorDisabled implements NetworkmanagementPackage.Literals {
    /**
     * default constructor
     */
    public RtfConstr6008() {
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

        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (udpNmCluster == null) {
            return errorReporterBuilders;
        }
        // If either position is unset there is nothing to compare, so no error is produced.
        if (!(udpNmCluster.isSetNmCbvPosition() && udpNmCluster.isSetNmNidPosition())) {
            return errorReporterBuilders;
        }
        // Examples: nid 2 with cbv 2 reports an error, and nid 2 with cbv 3 does not. nid 255 with
        // cbv 255 also does not, since 255 on either side exempts the pair.
        if (!udpNmCluster.getNmNidPosition().equals(255) && !udpNmCluster.getNmCbvPosition().equals(255)
                && udpNmCluster.getNmNidPosition().equals(udpNmCluster.getNmCbvPosition())) {
            // Both features go into one list so that the single report points at both attributes.
            LinkedList<EStructuralFeature> featureList = new LinkedList<>();
            featureList.add(UDP_NM_CLUSTER__NM_NID_POSITION);
            featureList.add(UDP_NM_CLUSTER__NM_CBV_POSITION);
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(udpNmCluster)
                    .reportFailedEStructuralFeatures(featureList);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
