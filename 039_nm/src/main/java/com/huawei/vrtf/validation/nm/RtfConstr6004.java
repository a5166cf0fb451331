/*
 * Checks the short label of a single UdpNmClusterCoupling's variation point against the form of a
 * non-negative decimal integer without leading zeros. When the label fails, the variation point is
 * reported. A coupling with no variation point or no set label yields no error.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.genericstructure.varianthandling.VarianthandlingPackage;
import autosar40.genericstructure.varianthandling.VariationPoint;
import autosar40.system.networkmanagement.UdpNmClusterCoupling;

import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr6004
 * The variationPoint.shortLabel attribute of the udpNmClusterCoupling object must be a non-negative integer
 * without leading zeros.
 */
public class RtfConstr6004 extends AbstractValidatorDisabled implements VarianthandlingPackage.Literals {
    /**
     * default constructor
     */
    public RtfConstr6004() {
    }

    @Override
    public boolean doValidate(EObject modelObj) {
        // Accepts every object; checkNode does its own type filtering.
        return true;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject modelObj) {
        UdpNmClusterCoupling udpNmClusterCoupling = null;
        if (modelObj instanceof UdpNmClusterCoupling) {
            udpNmClusterCoupling = (UdpNmClusterCoupling) modelObj;
        }

        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (udpNmClusterCoupling == null) {
            return errorReporterBuilders;
        }
        // A missing variation point means there is no label to check, so nothing is reported.
        if (udpNmClusterCoupling.getVariationPoint() == null) {
            return errorReporterBuilders;
        }
        VariationPoint variationPoint = udpNmClusterCoupling.getVariationPoint();
        if (!variationPoint.isSetShortLabel()) {
            return errorReporterBuilders;
        }
        // The label passes if it is exactly "0" or a digit 1 to 9 followed by any digits. For
        // example, "0", "7" and "120" pass, while "007", "-1", "1.5" and an empty label fail.
        // String.matches must match the whole string, so "12a" fails too.
        String shortLabel = variationPoint.getShortLabel();
        // check shortLabel
        if (!(shortLabel.matches("[1-9][0-9]*") || "0".equals(shortLabel))) {
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(variationPoint)
                    .reportFailedEStructuralFeatures(VARIATION_POINT__SHORT_LABEL);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
