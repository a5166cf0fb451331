/*
 * Validates E2E profile configuration in service instance manifests in two ways. Each profile name
 * in an E2EProfileConfigurationSet must be one of the listed names. Event protection props on DDS
 * or SOME/IP provided and required service instances must not use PROFILE_04m. checkNode turns one
 * model object into a list of error builders, and doValidate hands it to RtfConstrUtil together
 * with a printer that picks the message by the object's type.
 */
package com.huawei.vrtf.validation.cm.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfigurationSet;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndEventProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Checks E2E profile names and the use of PROFILE_04m.
 */
@Validate
public class RtfConstr2000 extends AbstractValidator implements E2ePackage.Literals {
    /**
     * Accepted profile names, matched by exact, case-sensitive String.equals; a null profile name
     * matches none of them and is reported.
     */
    private static final List<String> FILE_NAMES = Collections.unmodifiableList(Arrays.asList("PROFILE_04",
            "PROFILE_05", "PROFILE_06", "PROFILE_07", "PROFILE_11", "PROFILE_22", "PROFILE_04m",
            ""));

    /**
     * check E2EProfileConfiguration
     *
     * @param eObj obj
     * @return false or true
     */
    public boolean doValidate(EObject eObj) {
        // checkNode supplies the findings for the object, and the lambda prints the warning for a
        // failing object.
        return RtfConstrUtil.doValidate(eObj, this::checkNode, obj -> {
            // Name findings are raised on E2EProfileConfiguration objects, while PROFILE_04m
            // findings are raised on End2EndEventProtectionProps, so the object's type selects the
            // message.
            if (obj instanceof E2EProfileConfiguration) {
                print("The E2EProfileConfiguration.profileName can have the following values that are standardized "
                        + "by AUTOSAR: PROFILE_04, PROFILE_05, PROFILE_06, PROFILE_07, PROFILE_11, PROFILE_22, "
                        + "PROFILE_04m.", obj);
            } else {
                print("PROFILE_04m is only used by End2EndMethodProtectionProps.", obj);
            }
        });
    }

    /**
     * Collect ErrorReport
     *
     * @param eObj eObject
     * @return errorReporterBuilders
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // A fresh list per call; an empty result means this object has no finding.
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // A configuration set is checked only for names and returns early, so it never reaches the
        // PROFILE_04m check; every other type goes to getErrorReport.
        if (eObj instanceof E2EProfileConfigurationSet) {
            E2EProfileConfigurationSet e2eProfileConfigurationSet = (E2EProfileConfigurationSet) eObj;
            EList<E2EProfileConfiguration> e2eProfileConfigurations = e2eProfileConfigurationSet
                    .getE2eProfileConfigurations();
            for (E2EProfileConfiguration e2eProfileConfiguration : e2eProfileConfigurations) {
                final String profileName = e2eProfileConfiguration.getProfileName();
                // Example: PROFILE_05 is skipped, while profile_05 or PROFILE_08 each yield one
                // report that points at the profileName feature.
                if (FILE_NAMES.contains(profileName)) {
                    continue;
                }
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(e2eProfileConfiguration)
                        .reportFailedEStructuralFeatures(E2E_PROFILE_CONFIGURATION__PROFILE_NAME);
                errorReporterBuilders.add(errorReporterBuilder);
            }
            return errorReporterBuilders;
        }

        getErrorReport(eObj, errorReporterBuilders);
        return errorReporterBuilders;
    }

    /**
     * Gathers event protection props from any of the four service instance kinds and reports each
     * one whose configuration names PROFILE_04m; objects of other types add nothing.
     */
    private static void getErrorReport(EObject eObj, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        // A set, so props listed more than once are reported only once; HashSet iteration order is
        // unspecified, so report order may vary between runs.
        Set<End2EndEventProtectionProps> eObjs = new HashSet<>();
        // Independent if statements rather than else-if, so an object that implements several of
        // these interfaces contributes all of its lists.
        if (eObj instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance ddsProvided = (DdsProvidedServiceInstance) eObj;
            eObjs.addAll(ddsProvided.getE2eEventProtectionProps());
        }
        if (eObj instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance ddsRequired = (DdsRequiredServiceInstance) eObj;
            eObjs.addAll(ddsRequired.getE2eEventProtectionProps());
        }
        if (eObj instanceof RequiredSomeipServiceInstance) {
            RequiredSomeipServiceInstance someipProvided = (RequiredSomeipServiceInstance) eObj;
            eObjs.addAll(someipProvided.getE2eEventProtectionProps());
        }
        if (eObj instanceof ProvidedSomeipServiceInstance) {
            ProvidedSomeipServiceInstance someipProvided = (ProvidedSomeipServiceInstance) eObj;
            eObjs.addAll(someipProvided.getE2eEventProtectionProps());
        }
        for (End2EndEventProtectionProps event : eObjs) {
            // RtfConstrCommon.getE2EConfig yields, for this props object, whether a profile name
            // is set and what it is.
            E2EConfig e2eConfig = RtfConstrCommon.getE2EConfig(event);
            // Unset names and names other than PROFILE_04m are skipped; putting the constant first
            // also tolerates a null name.
            if (!e2eConfig.isSetProfileName || !"PROFILE_04m".equals(e2eConfig.profileName)) {
                continue;
            }
            // The report points at the props' link to its E2E profile configuration, the feature
            // that selects the profile.
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(event)
                    .reportFailedEStructuralFeatures(END2_END_EVENT_PROTECTION_PROPS__E2E_PROFILE_CONFIGURATION);
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }
}
