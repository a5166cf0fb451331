package com.huawei.vrtf.validation.per;

import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyFileArray;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValueDatabase;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyCrc;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyHandling;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyMOutOfN;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A key-value database or file array may hold at most one CRC handling and at most one M-out-of-N
 * handling.
 */
@Validate
public class RtfConstr4010 extends AbstractValidatorDisabled implements PersistencyPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporterBuilder> errors = checkNode(eObj);

        // The message text is shared with RtfConstr4009 and does not describe this rule.
        errors.forEach(ele -> print(
            "The Algorithm Family and Length of Persistency Redundancy CRC must match."
        ));

        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject eObject) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        if (eObject instanceof PersistencyKeyValueDatabase) {
            PersistencyKeyValueDatabase persistencyKeyValueDatabase = (PersistencyKeyValueDatabase) eObject;

            EList<PersistencyRedundancyHandling> redundancyHandlings
                = persistencyKeyValueDatabase.getRedundancyHandlings();

            // Two handlings of the same kind are enough to fail, even when the other kind is
            // absent.
            if (redundancyHandlings.stream().filter(PersistencyRedundancyCrc.class::isInstance).count() > 1
                || redundancyHandlings.stream().filter(PersistencyRedundancyMOutOfN.class::isInstance).count() > 1) {
                ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(persistencyKeyValueDatabase);
                errorReporterBuilders.add(errorReporterBuilder);
            }

        }

        // The type checks are independent, so an object of both types would be checked twice.
        if (eObject instanceof PersistencyFileArray) {
            PersistencyFileArray persistencyFileArray = (PersistencyFileArray) eObject;

            EList<PersistencyRedundancyHandling> fileArrayRedundancyHandlings
                = persistencyFileArray.getRedundancyHandlings();

            if (fileArrayRedundancyHandlings.stream().filter(PersistencyRedundancyCrc.class::isInstance).count() > 1
                || fileArrayRedundancyHandlings.stream()
                .filter(PersistencyRedundancyMOutOfN.class::isInstance).count() > 1) {
                ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(persistencyFileArray);
                errorReporterBuilders.add(errorReporterBuilder);
            }

        }

        return errorReporterBuilders;
    }


}
