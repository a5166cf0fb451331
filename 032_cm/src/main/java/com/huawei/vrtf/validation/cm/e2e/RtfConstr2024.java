/*
 * Enforces all-or-nothing configuration of the ten E2E state machine settings in each profile
 * configuration of an E2EProfileConfigurationSet. buildError counts how many of the ten are set,
 * and getFields lists the ones that are not. A configuration with a partial count gets one error
 * report that names exactly those unset features. Other object types yield an empty list. The rule
 * applies to every profile name, not to one particular profile.
 */
package com.huawei.vrtf.validation.cm.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfigurationSet;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * RtfConstr_2024: This constraint shall check the compliance with the rule [RTF.Constr_2024].
 */
@Validate
public class RtfConstr2024 extends AbstractValidator implements E2ePackage.Literals {
    private static final String WARN_STRING = "All state machine configuration items in E2E shall be configured "
            + "if user want to use the state machine. Otherwise, any of them shall not be configured.";

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, obj -> checkNode(obj), obj -> print(WARN_STRING, obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof E2EProfileConfigurationSet) {
            E2EProfileConfigurationSet e2EProfileConfigurationSet = (E2EProfileConfigurationSet) eObj;
            List<E2EProfileConfiguration> e2eProfileConfigurations =
                    e2EProfileConfigurationSet.getE2eProfileConfigurations();
            buildError(errorReporterBuilders, e2eProfileConfigurations);
        }
        return errorReporterBuilders;
    }

    /**
     * Appends to the caller's list. Null configurations and configurations without a profile name
     * are skipped before anything is counted.
     */
    private static void buildError(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                   List<E2EProfileConfiguration> e2eProfileConfigurations) {
        for (E2EProfileConfiguration e2EProfileConfiguration : e2eProfileConfigurations) {
            if (e2EProfileConfiguration == null) {
                continue;
            }
            // A profile name is required, but its value is never compared, so configurations of
            // every profile are checked alike.
            if (!e2EProfileConfiguration.isSetProfileName()) {
                continue;
            }
            // Each set item adds one, so the count ranges from 0 to 10. For example, setting only
            // the three window sizes gives a count of 3, which is neither 0 nor 10 and therefore
            // produces a report.
            int stateCount = 0;
            stateCount += e2EProfileConfiguration.isSetClearFromValidToInvalid() ? 1 : 0;
            stateCount += e2EProfileConfiguration.isSetMaxErrorStateInit() ? 1 : 0;
            stateCount += e2EProfileConfiguration.isSetMaxErrorStateInvalid() ? 1 : 0;
            stateCount += e2EProfileConfiguration.isSetMaxErrorStateValid() ? 1 : 0;
            stateCount += e2EProfileConfiguration.isSetMinOkStateInit() ? 1 : 0;
            stateCount += e2EProfileConfiguration.isSetMinOkStateInvalid() ? 1 : 0;
            stateCount += e2EProfileConfiguration.isSetMinOkStateValid() ? 1 : 0;
            stateCount += e2EProfileConfiguration.isSetWindowSizeInit() ? 1 : 0;
            stateCount += e2EProfileConfiguration.isSetWindowSizeInvalid() ? 1 : 0;
            stateCount += e2EProfileConfiguration.isSetWindowSizeValid() ? 1 : 0;
            // The unset features are collected for every configuration, including ones that pass.
            // The list is used only when a report is actually built.
            LinkedList<EStructuralFeature> failedEStructuralFeatures = new LinkedList<>();
            getFields(failedEStructuralFeatures, e2EProfileConfiguration);
            // either none or all ten state machine items must be set
            if (stateCount != 0 && stateCount != 10) {
                // The report carries only the unset features. In the three-window-size example, it
                // names the seven remaining items so the user sees what is missing.
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                        ErrorReporter.builder().reportEObj(e2EProfileConfiguration);
                errorReporterBuilder.reportFailedEStructuralFeatures(
                        failedEStructuralFeatures);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
    }

    /**
     * Appends each of the ten state machine features whose value is unset, in the same order as
     * the counting in buildError, so the list size always equals 10 minus stateCount. Adding a new
     * setting means updating both places; otherwise the count and the named features disagree.
     */
    private static void getFields(LinkedList<EStructuralFeature> failedEStructuralFeatures, E2EProfileConfiguration
            e2EProfileConfiguration) {
        if (!e2EProfileConfiguration.isSetClearFromValidToInvalid()) {
            failedEStructuralFeatures.add(E2E_PROFILE_CONFIGURATION__CLEAR_FROM_VALID_TO_INVALID);
        }
        if (!e2EProfileConfiguration.isSetMaxErrorStateInit()) {
            failedEStructuralFeatures.add(E2E_PROFILE_CONFIGURATION__MAX_ERROR_STATE_INIT);
        }
        if (!e2EProfileConfiguration.isSetMaxErrorStateInvalid()) {
            failedEStructuralFeatures.add(E2E_PROFILE_CONFIGURATION__MAX_ERROR_STATE_INVALID);
        }
        if (!e2EProfileConfiguration.isSetMaxErrorStateValid()) {
            failedEStructuralFeatures.add(E2E_PROFILE_CONFIGURATION__MAX_ERROR_STATE_VALID);
        }
        if (!e2EProfileConfiguration.isSetMinOkStateInit()) {
            failedEStructuralFeatures.add(E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_INIT);
        }
        if (!e2EProfileConfiguration.isSetMinOkStateInvalid()) {
            failedEStructuralFeatures.add(E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_INVALID);
        }
        if (!e2EProfileConfiguration.isSetMinOkStateValid()) {
            failedEStructuralFeatures.add(E2E_PROFILE_CONFIGURATION__MIN_OK_STATE_VALID);
        }
        if (!e2EProfileConfiguration.isSetWindowSizeInit()) {
            failedEStructuralFeatures.add(E2E_PROFILE_CONFIGURATION__WINDOW_SIZE_INIT);
        }
        if (!e2EProfileConfiguration.isSetWindowSizeInvalid()) {
            failedEStructuralFeatures.add(E2E_PROFILE_CONFIGURATION__WINDOW_SIZE_INVALID);
        }
        if (!e2EProfileConfiguration.isSetWindowSizeValid()) {
            failedEStructuralFeatures.add(E2E_PROFILE_CONFIGURATION__WINDOW_SIZE_VALID);
        }
    }
}
