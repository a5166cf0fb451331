/*
 * Checks that an E2E profile configuration, or the profile configuration referenced by event or
 * method protection props, has every attribute that its profile name requires. doValidate passes
 * checkNode and a message pattern to RtfConstrUtil.doValidate. checkNode sorts the object by type
 * and hands it to one of three check methods. Each check method works out which attributes are
 * missing for the profile name, then adds one builder that names them to a list that all three
 * share. Objects of any other type, and configurations with no profile name, produce no builders.
 */
package com.huawei.vrtf.validation.cm.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndEventProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Class to check Elements from an incompatible profile in role E2E-Profile In Use
 *
 */
@Validate
public class Constr3493 extends AbstractValidatorDisabled implements E2ePackage.Literals {
    /**
     * The message pattern has two placeholders, {0} and {1}, and is filled from the offending
     * object by the inherited print method.
     */
    public boolean doValidate(final EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                objc -> checkNode(objc),
                objc -> print("When Profile Name in E2E Profile Configuration is set to \"{0}\"," +
                         " {1} cannot be configured.", objc));
    }

    /**
     * judge whether check E2EProfileConfiguration,End2EndEventProtectionProps and End2EndMethodProtectionProps objects'
     * value is valid
     *
     * @param eObj the check object
     * @return the errorReporterBuilders
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Each of the three casts below stays null unless eObj is an instance of that model type,
        // so only the matching check method runs.
        E2EProfileConfiguration e2eProfileConfiguration = null;
        if (eObj instanceof E2EProfileConfiguration) {
            e2eProfileConfiguration = (E2EProfileConfiguration) eObj;
        }
        End2EndEventProtectionProps end2EndEventProtectionProp = null;
        if (eObj instanceof End2EndEventProtectionProps) {
            end2EndEventProtectionProp = (End2EndEventProtectionProps) eObj;
        }
        End2EndMethodProtectionProps end2EndMethodProtectionProp = null;
        if (eObj instanceof End2EndMethodProtectionProps) {
            end2EndMethodProtectionProp = (End2EndMethodProtectionProps) eObj;
        }

        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // An object that is none of the three E2E types gives an empty list, which means no
        // findings.
        if (e2eProfileConfiguration == null && end2EndEventProtectionProp == null
                && end2EndMethodProtectionProp == null) {
            return errorReporterBuilders;
        }

        // All three checks append to the same errorReporterBuilders list, so findings from more
        // than one of them end up in a single result.
        if (e2eProfileConfiguration != null) {
            checkConfigurations(e2eProfileConfiguration, errorReporterBuilders);
        }

        if (end2EndEventProtectionProp != null) {
            checkEventProps(end2EndEventProtectionProp, errorReporterBuilders);
        }

        if (end2EndMethodProtectionProp != null) {
            checkMethodProps(end2EndMethodProtectionProp, errorReporterBuilders);
        }

        return errorReporterBuilders;
    }

    /**
     * A configuration with PROFILE_11 must set both data id mode and max delta counter; any other
     * named profile must set only max delta counter. For example, PROFILE_11 with data id mode set
     * but no counter gives one builder reporting [MAX_DELTA_COUNTER].
     */
    private static void checkConfigurations(E2EProfileConfiguration e2eProfileConfiguration,
                                            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        // This list only ever holds the configuration under check, so the loop below adds at most
        // one builder, and that builder carries every missing feature from configList.
        List<E2EProfileConfiguration> e2eProfileConfigurations = new ArrayList<>();
        LinkedList<EStructuralFeature> configList = new LinkedList<EStructuralFeature>();
        // Without a profile name no rule can be chosen, so an unnamed configuration is never
        // reported.
        if (!e2eProfileConfiguration.isSetProfileName()) {
            return;
        }
        if ("PROFILE_11".equals(e2eProfileConfiguration.getProfileName())) {
            if (!e2eProfileConfiguration.isSetDataIdMode()
                    || !e2eProfileConfiguration.isSetMaxDeltaCounter()) {
                e2eProfileConfigurations.add(e2eProfileConfiguration);
            }
            if (!e2eProfileConfiguration.isSetDataIdMode()) {
                configList.add(E2E_PROFILE_CONFIGURATION__DATA_ID_MODE);
            }
            if (!e2eProfileConfiguration.isSetMaxDeltaCounter()) {
                configList.add(E2E_PROFILE_CONFIGURATION__MAX_DELTA_COUNTER);
            }
        } else if (!e2eProfileConfiguration.isSetMaxDeltaCounter()) {
            e2eProfileConfigurations.add(e2eProfileConfiguration);
            configList.add(E2E_PROFILE_CONFIGURATION__MAX_DELTA_COUNTER);
        }
        for (E2EProfileConfiguration configuration : e2eProfileConfigurations) {
            final ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(configuration).reportFailedEStructuralFeatures(configList);
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }

    /**
     * The rules come from the profile configuration that the event props reference, not from the
     * props themselves. Events with no referenced configuration, or whose configuration has no
     * profile name, are skipped.
     */
    private static void checkEventProps(End2EndEventProtectionProps end2EndEventProtectionProp,
                                        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        List<End2EndEventProtectionProps> end2EndEventProtectionProps = new ArrayList<>();
        LinkedList<EStructuralFeature> eventList = new LinkedList<EStructuralFeature>();
        if (end2EndEventProtectionProp == null
                || end2EndEventProtectionProp.getE2eProfileConfiguration() == null
                || !end2EndEventProtectionProp.getE2eProfileConfiguration().isSetProfileName()) {
            return;
        }
        // PROFILE_05, PROFILE_11 and PROFILE_22 need data ids and a single data length. Every
        // other profile needs data ids plus both the minimum and the maximum data length.
        if ("PROFILE_05".equals(end2EndEventProtectionProp.getE2eProfileConfiguration().getProfileName())
                || "PROFILE_11".equals(end2EndEventProtectionProp.getE2eProfileConfiguration().getProfileName())
                || "PROFILE_22".equals(end2EndEventProtectionProp.getE2eProfileConfiguration().getProfileName())) {
            // This condition must match the branches in addEventString. Otherwise a builder could
            // be added with an empty feature list, or a missing feature could go unreported.
            if (end2EndEventProtectionProp.getDataIds().isEmpty()
                    || !end2EndEventProtectionProp.isSetDataLength()) {
                end2EndEventProtectionProps.add(end2EndEventProtectionProp);
                addEventString(end2EndEventProtectionProp, eventList);
            }
        } else {
            if (end2EndEventProtectionProp.getDataIds().isEmpty()
                    || !end2EndEventProtectionProp.isSetMinDataLength()
                    || !end2EndEventProtectionProp.isSetMaxDataLength()) {
                end2EndEventProtectionProps.add(end2EndEventProtectionProp);
                addEventString(end2EndEventProtectionProp, eventList);
            }
        }
        for (End2EndEventProtectionProps endEventProtectionProps : end2EndEventProtectionProps) {
            final ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(endEventProtectionProps).reportFailedEStructuralFeatures(eventList);
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }

    /**
     * The rules are the same as for events, with one addition: PROFILE_04m also requires a source
     * id on top of the minimum and maximum data lengths.
     */
    private static void checkMethodProps(End2EndMethodProtectionProps end2EndMethodProtectionProp,
                                         List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        if (end2EndMethodProtectionProp == null
                || end2EndMethodProtectionProp.getE2eProfileConfiguration() == null
                || !end2EndMethodProtectionProp.getE2eProfileConfiguration().isSetProfileName()) {
            return;
        }
        List<End2EndMethodProtectionProps> end2EndMethodProtectionProps = new ArrayList<>();
        LinkedList<EStructuralFeature> methodList = new LinkedList<EStructuralFeature>();
        // The profile name is read once here and tested against each group of names in turn.
        // Anything not matched by the first two branches uses the minimum and maximum length rule.
        String profileName = end2EndMethodProtectionProp.getE2eProfileConfiguration().getProfileName();
        if ("PROFILE_04m".equals(profileName)) {
            if (end2EndMethodProtectionProp.getDataIds().isEmpty()
                    || !end2EndMethodProtectionProp.isSetMinDataLength()
                    || !end2EndMethodProtectionProp.isSetMaxDataLength()
                    || !end2EndMethodProtectionProp.isSetSourceId()) {
                end2EndMethodProtectionProps.add(end2EndMethodProtectionProp);
                addMethodString(end2EndMethodProtectionProp, methodList);
            }
        } else if ("PROFILE_05".equals(profileName)
                || "PROFILE_11".equals(profileName)
                || "PROFILE_22".equals(profileName)) {
            if (end2EndMethodProtectionProp.getDataIds().isEmpty()
                    || !end2EndMethodProtectionProp.isSetDataLength()) {
                end2EndMethodProtectionProps.add(end2EndMethodProtectionProp);
                addMethodString(end2EndMethodProtectionProp, methodList);
            }
        } else {
            if (end2EndMethodProtectionProp.getDataIds().isEmpty()
                    || !end2EndMethodProtectionProp.isSetMinDataLength()
                    || !end2EndMethodProtectionProp.isSetMaxDataLength()) {
                end2EndMethodProtectionProps.add(end2EndMethodProtectionProp);
                addMethodString(end2EndMethodProtectionProp, methodList);
            }
        }
        // The list holds at most this one props object, so at most one builder is added, carrying
        // the features that addMethodString collected.
        for (End2EndMethodProtectionProps endMethodProtectionProps : end2EndMethodProtectionProps) {
            final ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(endMethodProtectionProps).reportFailedEStructuralFeatures(methodList);
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }

    /**
     * Gets the profile name again and lists each missing feature in a fixed order, which is the
     * order used in the report. For example, PROFILE_04m with data ids present, minimum length
     * set, maximum length unset and source id unset gives [MAX_DATA_LENGTH, SOURCE_ID].
     */
    private static void addMethodString(End2EndMethodProtectionProps end2EndMethodProtectionProp,
                                        LinkedList<EStructuralFeature> methodList) {
        String profileName = end2EndMethodProtectionProp.getE2eProfileConfiguration().getProfileName();
        if ("PROFILE_04m".equals(profileName)) {
            if (end2EndMethodProtectionProp.getDataIds().isEmpty()) {
                methodList.add(END2_END_METHOD_PROTECTION_PROPS__DATA_IDS);
            }
            if (!end2EndMethodProtectionProp.isSetMinDataLength()) {
                methodList.add(END2_END_METHOD_PROTECTION_PROPS__MIN_DATA_LENGTH);
            }
            if (!end2EndMethodProtectionProp.isSetMaxDataLength()) {
                methodList.add(END2_END_METHOD_PROTECTION_PROPS__MAX_DATA_LENGTH);
            }
            if (!end2EndMethodProtectionProp.isSetSourceId()) {
                methodList.add(END2_END_METHOD_PROTECTION_PROPS__SOURCE_ID);
            }
        } else if ("PROFILE_05".equals(profileName)
                || "PROFILE_11".equals(profileName)
                || "PROFILE_22".equals(profileName)) {
            if (end2EndMethodProtectionProp.getDataIds().isEmpty()) {
                methodList.add(END2_END_METHOD_PROTECTION_PROPS__DATA_IDS);
            }
            if (!end2EndMethodProtectionProp.isSetDataLength()) {
                methodList.add(END2_END_METHOD_PROTECTION_PROPS__DATA_LENGTH);
            }
        } else {
            if (end2EndMethodProtectionProp.getDataIds().isEmpty()) {
                methodList.add(END2_END_METHOD_PROTECTION_PROPS__DATA_IDS);
            }
            if (!end2EndMethodProtectionProp.isSetMinDataLength()) {
                methodList.add(END2_END_METHOD_PROTECTION_PROPS__MIN_DATA_LENGTH);
            }
            if (!end2EndMethodProtectionProp.isSetMaxDataLength()) {
                methodList.add(END2_END_METHOD_PROTECTION_PROPS__MAX_DATA_LENGTH);
            }
        }
    }

    /**
     * The event counterpart of addMethodString, with no PROFILE_04m branch. For example,
     * PROFILE_22 with no data ids and the data length set gives [DATA_IDS].
     */
    private static void addEventString(End2EndEventProtectionProps end2EndEventProtectionProp,
                                       LinkedList<EStructuralFeature> eventList) {
        if ("PROFILE_05".equals(end2EndEventProtectionProp.getE2eProfileConfiguration().getProfileName())
                || "PROFILE_11".equals(end2EndEventProtectionProp.getE2eProfileConfiguration().getProfileName())
                || "PROFILE_22".equals(end2EndEventProtectionProp.getE2eProfileConfiguration().getProfileName())) {
            if (end2EndEventProtectionProp.getDataIds().isEmpty()) {
                eventList.add(END2_END_EVENT_PROTECTION_PROPS__DATA_IDS);
            }
            if (!end2EndEventProtectionProp.isSetDataLength()) {
                eventList.add(END2_END_EVENT_PROTECTION_PROPS__DATA_LENGTH);
            }
        } else {
            if (end2EndEventProtectionProp.getDataIds().isEmpty()) {
                eventList.add(END2_END_EVENT_PROTECTION_PROPS__DATA_IDS);
            }
            if (!end2EndEventProtectionProp.isSetMinDataLength()) {
                eventList.add(END2_END_EVENT_PROTECTION_PROPS__MIN_DATA_LENGTH);
            }
            if (!end2EndEventProtectionProp.isSetMaxDataLength()) {
                eventList.add(END2_END_EVENT_PROTECTION_PROPS__MAX_DATA_LENGTH);
            }
        }
    }
}
