/*
 * Finds UdpNmClusterCouplings within one NmConfig whose variation points carry the same short
 * label. It reports the variation points, not the couplings, on the short label feature. A map
 * keeps the first variation point seen per label, and every later match adds both itself and that
 * first one to a set, so each clashing point is reported once. Couplings of other kinds, couplings
 * without a variation point and variation points without a set label are ignored.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.genericstructure.varianthandling.VarianthandlingPackage;
import autosar40.genericstructure.varianthandling.VariationPoint;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.system.networkmanagement.UdpNmClusterCoupling;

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
 * RtfConstr6003
 * For the same NmConfig, the value of the variationPoint.shortLabel attribute is not allowed
 * to have two udpNmClusterCoupling objects with the same value.
 */
public class RtfConstr6003 extends AbstractValidatorDisabled implements VarianthandlingPackage.Literals {
    /**
     * default constructor
     */
    public RtfConstr6003() {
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

        // get the udpNmClusterCoupling list by NmConfig
        List<UdpNmClusterCoupling> nmClusterCouplingList = nmConfig.getNmClusterCouplings().stream()
                .filter(ele -> (ele instanceof UdpNmClusterCoupling)).map(UdpNmClusterCoupling.class::cast)
                .collect(Collectors.toList());

        // Keys are compared as exact strings, so "1" and "01" count as different labels, as do
        // labels differing only in letter case.
        Map<String, VariationPoint> shortLabelMap = new HashMap<>();
        // A set keeps the first variation point from being reported more than once when three or
        // more share a label.
        Set<VariationPoint> variationPointSet = new HashSet<>();
        // check shortLabel
        nmClusterCouplingList.forEach(nmClusterCoupling -> {
            // A coupling with no variation point has no label to compare and is skipped.
            if (nmClusterCoupling.getVariationPoint() == null) {
                return;
            }
            VariationPoint variationPoint = nmClusterCoupling.getVariationPoint();
            // An unset short label is skipped, so missing labels never clash with each other.
            if (!variationPoint.isSetShortLabel()) {
                return;
            }
            String shortLabel = variationPoint.getShortLabel();
            if (shortLabelMap.containsKey(shortLabel)) {
                variationPointSet.add(shortLabelMap.get(shortLabel));
                variationPointSet.add(variationPoint);
            } else {
                shortLabelMap.put(shortLabel, variationPoint);
            }
        });
        // Each error names the variation point as the failing object, so the report points at the
        // label rather than at its coupling.
        variationPointSet.forEach(error -> {
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(error)
                    .reportFailedEStructuralFeatures(VARIATION_POINT__SHORT_LABEL);
            errorReporterBuilders.add(errorReporterBuilder);
        });

        return errorReporterBuilders;
    }
}
