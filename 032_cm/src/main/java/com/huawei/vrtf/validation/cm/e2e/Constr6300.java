/*
 * Checks the max delta counter of the profile configuration that a method protection props object
 * references. The counter is compared only when both the profile name and the counter are set. For
 * PROFILE_04 and PROFILE_04m it must equal 65535, for PROFILE_05, PROFILE_06, PROFILE_11 and
 * PROFILE_22 it must equal 255, and for PROFILE_07 it must equal 4294967295. A mismatch produces
 * one builder that points at the props object's E2E_PROFILE_CONFIGURATION reference rather than at
 * the counter itself.
 */
package com.huawei.vrtf.validation.cm.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Class to check the Max Delta Counter of an E2E profile referenced by method protection props
 *
 */
@Validate
public class Constr6300 extends AbstractValidatorDisabled implements E2ePackage.Literals {
    /**
     * doValidate hands checkNode and the message pattern to RtfConstrUtil.doValidate. The single
     * {0} placeholder is filled from the offending object.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                objc -> checkNode(objc),
                objc -> print("When an {0} is referenced by an End2 End Method Protection Props , "
                        + "its Max Delta Counter attribute shall be set to the maximum value "
                        + "supported by the value options of the Profile Name attribute.", objc));
    }

    /**
     * Check if the node satisfies constrain6300
     *
     * @param eObj the node to check
     * @return the check Result
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        End2EndMethodProtectionProps end2EndMethodProtectionProps = null;
        if (eObj instanceof End2EndMethodProtectionProps) {
            end2EndMethodProtectionProps = (End2EndMethodProtectionProps) eObj;
        }

        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Objects that are not method protection props, and props with no referenced
        // configuration, give an empty list.
        if (end2EndMethodProtectionProps == null
                || end2EndMethodProtectionProps.getE2eProfileConfiguration() == null) {
            return errorReporterBuilders;
        }
        List<End2EndMethodProtectionProps> e2eMethodProtectionProps = new ArrayList<>();

        // If either the profile name or the counter is unset, no comparison is made and the empty
        // list reaches checkMethodProps unchanged.
        if (end2EndMethodProtectionProps.getE2eProfileConfiguration().isSetProfileName()
                && end2EndMethodProtectionProps.getE2eProfileConfiguration().isSetMaxDeltaCounter()) {
            final String profileNameString = end2EndMethodProtectionProps
                    .getE2eProfileConfiguration().getProfileName();
            if ("PROFILE_04".equals(profileNameString)) {
                // The counter is compared through longValue, so 4294967295 fits without overflow.
                // For example, PROFILE_05 with a counter of 254 is not equal to 255 and is
                // reported, while a counter of 255 passes.
                if (end2EndMethodProtectionProps.getE2eProfileConfiguration().getMaxDeltaCounter().longValue()
                        != 65535L) {
                    e2eMethodProtectionProps.add(end2EndMethodProtectionProps);
                }
            } else if ("PROFILE_05".equals(profileNameString) || "PROFILE_06".equals(profileNameString)) {
                if (end2EndMethodProtectionProps.getE2eProfileConfiguration().getMaxDeltaCounter().longValue()
                        != 255L) {
                    e2eMethodProtectionProps.add(end2EndMethodProtectionProps);
                }
            } else if ("PROFILE_07".equals(profileNameString)) {
                if (end2EndMethodProtectionProps.getE2eProfileConfiguration().getMaxDeltaCounter().longValue()
                        != 4294967295L) {
                    e2eMethodProtectionProps.add(end2EndMethodProtectionProps);
                }
            } else if ("PROFILE_11".equals(profileNameString)) {
                if (end2EndMethodProtectionProps.getE2eProfileConfiguration().getMaxDeltaCounter().longValue()
                        != 255L) {
                    e2eMethodProtectionProps.add(end2EndMethodProtectionProps);
                }
            } else if ("PROFILE_22".equals(profileNameString)) {
                if (end2EndMethodProtectionProps.getE2eProfileConfiguration().getMaxDeltaCounter().longValue()
                        != 255L) {
                    e2eMethodProtectionProps.add(end2EndMethodProtectionProps);
                }
            } else if ("PROFILE_04m".equals(profileNameString)) {
                if (end2EndMethodProtectionProps.getE2eProfileConfiguration().getMaxDeltaCounter().longValue()
                        != 65535L) {
                    e2eMethodProtectionProps.add(end2EndMethodProtectionProps);
                }
            } else {
                // An unrecognised profile name returns the still-empty list early. The result is
                // the same as a passing check.
                return errorReporterBuilders;
            }
        }
        checkMethodProps(e2eMethodProtectionProps, errorReporterBuilders);
        return errorReporterBuilders;
    }

    /**
     * Adds one builder per collected props object. Since checkNode collects at most one, at most
     * one builder is added.
     */
    private static void checkMethodProps(List<End2EndMethodProtectionProps> e2eMethodProtectionProps,
                                         List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        for (End2EndMethodProtectionProps end2EndMethodProtectionProps : e2eMethodProtectionProps) {
            final ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(end2EndMethodProtectionProps)
                    .reportFailedEStructuralFeatures(END2_END_METHOD_PROTECTION_PROPS__E2E_PROFILE_CONFIGURATION);
            errorReporterBuilders.add(errorReporterBuilder);
        }

    }

}
