/*
 * Requires each local supervision that holds deadline or logical supervisions to list at least one
 * checkpoint transition of its own. checkNode walks the local supervisions of one
 * PlatformHealthManagementContribution and returns a builder for each one that fails. doValidate
 * calls it, prints warnString with each builder's object, and returns false if there was any
 * builder.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LocalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 如果存在Logical Supervision or Deadline Supervision，需要配置一个Checkpoint Transition
 */
@Validate
public class Constr1739 extends AbstractValidatorDisabled implements IdentifiablePackage.Literals {
    /**
     * Shared message, printed once per failing local supervision.
     */
    private static String warnString = "No Checkpoint Transition is not set for the Transition attribute of the "
            + "Local Supervision.";

    @Override
    public boolean doValidate(EObject eObj) {
        boolean isResult = true;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Objects other than a contribution keep the empty list, so the loop below does nothing
        // and the result stays true.
        if (eObj instanceof PlatformHealthManagementContribution) {
            PlatformHealthManagementContribution platformHealthManagementContribution =
                    (PlatformHealthManagementContribution) eObj;
            errorReporterBuilders = checkNode(platformHealthManagementContribution);
        }
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            isResult = false;
            print(warnString, errorReporterBuilder.geteObj());
        }
        return isResult;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        PlatformHealthManagementContribution phmContribution = null;
        if (eObj instanceof PlatformHealthManagementContribution) {
            phmContribution = (PlatformHealthManagementContribution) eObj;
        }
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (phmContribution == null) {
            return errorReporterBuilders;
        }
        List<LocalSupervision> localSupervisions = phmContribution.getLocalSupervisions();
        for (int i = 0; i < localSupervisions.size(); i++) {
            LocalSupervision localSupervision = localSupervisions.get(i);
            // Local supervisions with only alive supervisions, or with none at all, are skipped,
            // because the rule applies only when deadline or logical supervisions exist.
            if ((localSupervision.getDeadlineSupervisions().size() > 0)
                    || (localSupervision.getLogicalSupervisions().size() > 0)) {
                // Only the local supervision's own transitions count; transitions on its deadline
                // or logical supervisions are not looked at. For example, one deadline supervision
                // with an empty transitions list gives one report.
                if (localSupervision.getTransitions().size() == 0) {
                    // The report marks the short name feature, which ties the finding to the local
                    // supervision itself.
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(localSupervision).reportFailedEStructuralFeatures(REFERRABLE__SHORT_NAME);
                    errorReporterBuilders.add(errorReporterBuilder);
                }
            }
        }
        return errorReporterBuilders;
    }
}
