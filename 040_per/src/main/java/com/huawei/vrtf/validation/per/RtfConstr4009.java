package com.huawei.vrtf.validation.per;

import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyCrc;

import org.apache.commons.lang.StringUtils;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Checks that a CRC length fits its algorithm family: "CRC_32" needs 32, and an empty family needs
 * 0. Other families are not checked.
 */
@Validate
public class RtfConstr4009 extends AbstractValidatorDisabled implements PersistencyPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporterBuilder> errors = checkNode(eObj);

        errors.forEach(ele -> print(
            "The Algorithm Family and Length of Persistency Redundancy CRC must match."
        ));

        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject eObject) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        if (!(eObject instanceof PersistencyRedundancyCrc)) {
            return errorReporterBuilders;
        }

        PersistencyRedundancyCrc redundancyCrc = (PersistencyRedundancyCrc) eObject;

        // Both attributes must be set; otherwise nothing is reported.
        if (redundancyCrc.isSetAlgorithmFamily() && redundancyCrc.isSetLength()) {
            final String algorithmString = redundancyCrc.getAlgorithmFamily();
            final Long algorithmLength = redundancyCrc.getLength();
            // && binds tighter than ||, so the two family/length pairs are tested separately. For
            // example, "CRC_32" with length 16 fails.
            if ("CRC_32".equals(algorithmString) && !algorithmLength.equals(32L)
                || StringUtils.isEmpty(algorithmString) && !algorithmLength.equals(0L)) {
                ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(redundancyCrc).reportFailedEStructuralFeatures(
                        PersistencyPackage.Literals.PERSISTENCY_REDUNDANCY_CRC__LENGTH);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        } else {
            return errorReporterBuilders;
        }

        return errorReporterBuilders;
    }


}
