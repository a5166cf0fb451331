package com.huawei.vrtf.validation.per;

import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyMOutOfN;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Checks that 1 <= m <= n. For example, m=3, n=2 fails, and so does m=0.
 */
@Validate
public class Constr1751 extends AbstractValidatorDisabled implements PersistencyPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporterBuilder> errors = checkNode(eObj);

        // The message text is the literal "null".
        errors.forEach(ele -> print("null", ele.geteObj()));

        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject eObject) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        if (!(eObject instanceof PersistencyRedundancyMOutOfN)) {
            return errorReporterBuilders;
        }

        PersistencyRedundancyMOutOfN redundancyMOutOfN = (PersistencyRedundancyMOutOfN) eObject;

        // When either m or n is unset, nothing is reported.
        if (redundancyMOutOfN.isSetM() && redundancyMOutOfN.isSetN()) {
            if (redundancyMOutOfN.getM() < 1 || redundancyMOutOfN.getM() > redundancyMOutOfN.getN()) {
                ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(redundancyMOutOfN).reportFailedEStructuralFeatures(
                        PERSISTENCY_REDUNDANCY_MOUT_OF_N__M);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        } else {
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }


}
