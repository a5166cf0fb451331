/*
 * Reports PROFILE_11 profile configurations whose data ID mode is unset or is neither ALL-16-BIT
 * nor LOWER-12-BIT. Only an E2EProfileConfigurationSet is inspected, and any other object yields
 * an empty list. checkNode hands the set's configurations to buildErrorList. That method appends
 * one error report per failing configuration, and each report points at the DataIdMode feature.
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
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr_2019: This constraint shall check the compliance with the rule [RTF.Constr_2019].
 */
@Validate
public class RtfConstr2019 extends AbstractValidator implements E2ePackage.Literals {
    private static final String WARN_STRING = "The DataIDMode in PROFILE_11 is expressed by "
            + "ALL-16-BIT or LOWER-12-BIT.";

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, obj -> checkNode(obj), obj -> print(WARN_STRING, obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof E2EProfileConfigurationSet) {
            E2EProfileConfigurationSet e2eProfileConfigurationSet = (E2EProfileConfigurationSet) eObj;
            List<E2EProfileConfiguration> e2eProfileConfigurations =
                    e2eProfileConfigurationSet.getE2eProfileConfigurations();
            buildErrorList(errorReporterBuilders, e2eProfileConfigurations);
        }
        return errorReporterBuilders;
    }

    /**
     * Appends to the caller's list instead of returning a new one; checkNode relies on this and
     * returns that same list.
     */
    private static void buildErrorList(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                       List<E2EProfileConfiguration> e2eProfileConfigurations) {
        for (E2EProfileConfiguration e2eProfileConfiguration : e2eProfileConfigurations) {
            if (e2eProfileConfiguration == null) {
                continue;
            }
            // Without a profile name, the configuration cannot be matched to PROFILE_11, so it is
            // skipped.
            if (!e2eProfileConfiguration.isSetProfileName()) {
                continue;
            }
            String profileName = e2eProfileConfiguration.getProfileName();
            // The mode stays null when it is unset. As a result, a PROFILE_11 configuration with
            // no mode fails the check below rather than being skipped.
            String dataIdMode = null;
            if (e2eProfileConfiguration.isSetDataIdMode()) {
                dataIdMode = e2eProfileConfiguration.getDataIdMode().getLiteral();
            }
            // Configurations of other profiles are ignored, whatever their mode.
            if (!"PROFILE_11".equals(profileName)) {
                continue;
            }
            // For example, LOWER-12-BIT passes, while an unset mode (null) or any other literal
            // falls through to an error.
            if ("ALL-16-BIT".equals(dataIdMode) || "LOWER-12-BIT".equals(dataIdMode)) {
                continue;
            }
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(e2eProfileConfiguration)
                    .reportFailedEStructuralFeatures(E2E_PROFILE_CONFIGURATION__DATA_ID_MODE);
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }
}
