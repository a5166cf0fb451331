/*
 * Checks the end-to-end (E2E) protection settings of service instance manifests and reports each
 * offending model object. getAllEObject gathers the event and method protection props of a DDS or
 * SOME/IP provided or required service instance. getE2EConfig flattens each one, together with its
 * referenced profile configuration, into an E2EConfig snapshot. Each check method then keeps only
 * the snapshots whose profile name matches the requested profile, tests one value against the
 * given bounds and returns one ErrorReporterBuilder per failure, naming the failing feature.
 * getE2EProfileConfigSet works the same way but reads the profile configurations of a
 * configuration set directly; no state is shared between calls.
 */
package com.huawei.vrtf.validation.cm.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfigurationSet;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndEventProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Rtf Constraints Common
 *
 */
@Validate
public final class RtfConstrCommon implements E2ePackage.Literals {
    /**
     * Blocks instantiation, because every member is static and the class is only a holder of check
     * routines.
     */
    private RtfConstrCommon() {
    }


    /**
     * getE2EConfig
     *
     * @param eObj
     * @return E2EConfig
     */
    public static E2EConfig getE2EConfig(EObject eObj) {
        // Any object that is neither event nor method props gets this fresh E2EConfig back, with
        // none of the fields below assigned.
        E2EConfig e2eConfig = new E2EConfig();
        if (eObj instanceof End2EndEventProtectionProps) {
            End2EndEventProtectionProps end2EndEventProtectionProps = (End2EndEventProtectionProps) eObj;
            e2eConfig = getEventE2EConfig(end2EndEventProtectionProps);
            // The type is assigned after the helper returns, because the helper builds its own
            // object. The check methods pick the event feature literal only for "Event", and the
            // method literal for any other value.
            e2eConfig.type = "Event";
        } else if (eObj instanceof End2EndMethodProtectionProps) {
            End2EndMethodProtectionProps end2EndMethodProtectionProps = (End2EndMethodProtectionProps) eObj;
            e2eConfig = getMethodE2EConfig(end2EndMethodProtectionProps);
            e2eConfig.type = "Method";
        }
        return e2eConfig;
    }

    /**
     * Fills a snapshot only when the props exist and reference a profile configuration. Otherwise
     * it returns the new config untouched, so isEventConfig is not set.
     */
    private static E2EConfig getEventE2EConfig(End2EndEventProtectionProps end2EndEventProtectionProps) {
        E2EConfig e2eConfig = new E2EConfig();

        if (end2EndEventProtectionProps != null) {
            E2EProfileConfiguration e2EProfileConfiguration = end2EndEventProtectionProps.getE2eProfileConfiguration();

            if (e2EProfileConfiguration != null) {
                e2eConfig.isEventConfig = true;

                // Copies the profile-level fields first; the props-level data ids and lengths
                // follow.
                dealWithE2EConfig(e2eConfig, e2EProfileConfiguration);

                e2eConfig.dataIds = end2EndEventProtectionProps.getDataIds();
                // No isSet accessor is used here: an empty data id list counts as unset, which
                // later lets getDataIdErrorReporter read element 0 safely.
                e2eConfig.isSetDataIds = !end2EndEventProtectionProps.getDataIds().isEmpty();

                e2eConfig.dataLength = end2EndEventProtectionProps.getDataLength();
                e2eConfig.isSetDataLength = end2EndEventProtectionProps.isSetDataLength();

                e2eConfig.maxDataLength = end2EndEventProtectionProps.getMaxDataLength();
                e2eConfig.isSetMaxDataLength = end2EndEventProtectionProps.isSetMaxDataLength();

                e2eConfig.minDataLength = end2EndEventProtectionProps.getMinDataLength();
                e2eConfig.isSetMinDataLength = end2EndEventProtectionProps.isSetMinDataLength();
            }
        }

        return e2eConfig;
    }

    /**
     * Mirrors getEventE2EConfig, but marks isMethodConfig and also copies the source id, which
     * only method props carry.
     */
    private static E2EConfig getMethodE2EConfig(End2EndMethodProtectionProps end2EndMethodProtectionProps) {
        E2EConfig e2eConfig = new E2EConfig();

        if (end2EndMethodProtectionProps != null) {
            E2EProfileConfiguration e2EProfileConfiguration = end2EndMethodProtectionProps
                    .getE2eProfileConfiguration();

            if (e2EProfileConfiguration != null) {
                e2eConfig.isMethodConfig = true;

                dealWithE2EConfig(e2eConfig, e2EProfileConfiguration);

                e2eConfig.dataIds = end2EndMethodProtectionProps.getDataIds();
                e2eConfig.isSetDataIds = !end2EndMethodProtectionProps.getDataIds().isEmpty();

                e2eConfig.dataLength = end2EndMethodProtectionProps.getDataLength();
                e2eConfig.isSetDataLength = end2EndMethodProtectionProps.isSetDataLength();

                e2eConfig.maxDataLength = end2EndMethodProtectionProps.getMaxDataLength();
                e2eConfig.isSetMaxDataLength = end2EndMethodProtectionProps.isSetMaxDataLength();

                e2eConfig.minDataLength = end2EndMethodProtectionProps.getMinDataLength();
                e2eConfig.isSetMinDataLength = end2EndMethodProtectionProps.isSetMinDataLength();

                // The source id and its set flag are copied only on the method path, so event
                // snapshots never have them assigned.
                e2eConfig.isSetSourceId = end2EndMethodProtectionProps.isSetSourceId();
                e2eConfig.sourceId = end2EndMethodProtectionProps.getSourceId();
            }
        }

        return e2eConfig;
    }

    /**
     * Shared by both the event and method paths to copy the profile name, max delta counter and
     * data id mode, each paired with its isSet flag.
     */
    private static void dealWithE2EConfig(E2EConfig e2eConfig, E2EProfileConfiguration e2EProfileConfiguration) {
        e2eConfig.profileName = e2EProfileConfiguration.getProfileName();
        e2eConfig.isSetProfileName = e2EProfileConfiguration.isSetProfileName();

        e2eConfig.maxDeltaCounter = e2EProfileConfiguration.getMaxDeltaCounter();
        e2eConfig.isSetMaxDeltaCounter = e2EProfileConfiguration.isSetMaxDeltaCounter();

        e2eConfig.isSetDataIdMode = e2EProfileConfiguration.isSetDataIdMode();

        // The data id mode is read and turned into its literal string only when it is set;
        // otherwise dataIdMode is left unassigned.
        if (e2eConfig.isSetDataIdMode) {
            e2eConfig.dataIdMode = e2EProfileConfiguration.getDataIdMode().getLiteral();
        }
    }

    /**
     * getE2EProfileConfigSet
     *
     * @param eObj
     * @param e2eMaxDeltaCounterProfileName
     * @param maxNum
     * @return List<ErrorReporterBuilder>
     */
    public static List<ErrorReporterBuilder> getE2EProfileConfigSet(EObject eObj, String e2eMaxDeltaCounterProfileName,
            Long maxNum) {
        // Returns an empty list when eObj is not an E2EProfileConfigurationSet or when no profile
        // fails.
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        if (eObj instanceof E2EProfileConfigurationSet) {
            E2EProfileConfigurationSet e2eProfileConfigurationSet = (E2EProfileConfigurationSet) eObj;
            List<E2EProfileConfiguration> e2eProfileConfigurations = e2eProfileConfigurationSet
                    .getE2eProfileConfigurations();
            for (E2EProfileConfiguration e2eProfileConfiguration : e2eProfileConfigurations) {
                // Profiles missing either the name or the max delta counter are skipped and never
                // reported.
                if (e2eProfileConfiguration.isSetProfileName() && e2eProfileConfiguration.isSetMaxDeltaCounter()) {
                    String profileName = e2eProfileConfiguration.getProfileName();
                    Long maxDeltaCounter = e2eProfileConfiguration.getMaxDeltaCounter();

                    // equals is called on the parameter, so e2eMaxDeltaCounterProfileName must be
                    // non-null once any profile has both values set.
                    if (e2eMaxDeltaCounterProfileName.equals(profileName)) {
                        // The valid range is 1 to maxNum inclusive. With maxNum 15, counters 0 and
                        // 16 are reported, while 1 and 15 pass. The comparison unboxes maxNum, so
                        // it must not be null.
                        if (maxDeltaCounter < 1 || maxDeltaCounter > maxNum) {
                            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder();
                            errorReporterBuilder.reportEObj(e2eProfileConfiguration);
                            errorReporterBuilder.reportFailedEStructuralFeatures(E2E_PROFILE_CONFIGURATION__MAX_DELTA_COUNTER);

                            errorReporterBuilders.add(errorReporterBuilder);
                        }
                    }
                }
            }
        }

        return errorReporterBuilders;
    }

    /**
     * getDataIdErrorReporter
     *
     * @param eObj
     * @param e2eDataIdsProfileName
     * @param maxNum
     * @return List<ErrorReporterBuilder>
     */
    public static List<ErrorReporterBuilder> getDataIdErrorReporter(EObject eObj, String e2eDataIdsProfileName,
            Long maxNum) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        // Collects every event and method protection props of the service instance. An
        // unrecognized object yields an empty set, and then an empty result.
        Set<EObject> eObjs = getAllEObject(eObj);

        if (eObjs.size() != 0) {
            for (EObject eObject : eObjs) {
                E2EConfig e2eConfig = getE2EConfig(eObject);

                // Snapshots without a profile name or with an empty data id list are ignored.
                if (e2eConfig.isSetProfileName && e2eConfig.isSetDataIds) {
                    List<Long> dataIds = e2eConfig.dataIds;
                    // A matching profile fails unless it has exactly one data id no larger than
                    // maxNum. With maxNum 65535, [5] passes, while [5, 6] and [70000] fail. The ||
                    // short-circuits, so get(0) runs only when the size is 1.
                    if (e2eDataIdsProfileName.equals(e2eConfig.profileName) && (dataIds.size() != 1
                            || dataIds.get(0) > maxNum)) {
                        ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder();
                        errorReporterBuilder.reportEObj(eObject);
                        // Reports the data ids feature of whichever props class the snapshot came
                        // from, chosen by the type set in getE2EConfig.
                        errorReporterBuilder
                                .reportFailedEStructuralFeatures("Event".equals(e2eConfig.type)
                                        ? END2_END_EVENT_PROTECTION_PROPS__DATA_IDS
                                        : END2_END_METHOD_PROTECTION_PROPS__DATA_IDS);

                        errorReporterBuilders.add(errorReporterBuilder);
                    }
                }
            }
        }

        return errorReporterBuilders;
    }

    /**
     * getMinDataLengthErrorReporter
     *
     * @param eObj
     * @param e2eMinDataLengthProfileName
     * @param maxNum
     * @param minNum
     * @return List<ErrorReporterBuilder>
     */
    public static List<ErrorReporterBuilder> getMinDataLengthErrorReporter(EObject eObj,
            String e2eMinDataLengthProfileName, Long maxNum, Long minNum) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        Set<EObject> eObjs = getAllEObject(eObj);

        if (eObjs.size() != 0) {
            for (EObject eObject : eObjs) {
                E2EConfig e2eConfig = getE2EConfig(eObject);

                // Only snapshots with both the profile name and the min data length set are
                // checked.
                if (e2eConfig.isSetProfileName && e2eConfig.isSetMinDataLength) {
                    String profileName = e2eConfig.profileName;
                    Long minDataLength = e2eConfig.minDataLength;

                    // The valid range is minNum to maxNum inclusive. With minNum 0 and maxNum
                    // 4096, a value of 4097 is reported and 4096 passes. Both bounds are unboxed,
                    // so neither may be null.
                    if (e2eMinDataLengthProfileName.equals(profileName) && (minDataLength < minNum
                            || minDataLength > maxNum)) {
                        ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder();
                        errorReporterBuilder.reportEObj(eObject);
                        errorReporterBuilder.reportFailedEStructuralFeatures("Event".equals(e2eConfig.type)
                                ? END2_END_EVENT_PROTECTION_PROPS__MIN_DATA_LENGTH
                                : END2_END_METHOD_PROTECTION_PROPS__MIN_DATA_LENGTH);

                        errorReporterBuilders.add(errorReporterBuilder);
                    }
                }
            }
        }

        return errorReporterBuilders;
    }

    /**
     * getMaxDataLengthErrorReporter
     *
     * @param eObj
     * @param e2eMaxDataLengthProfileName
     * @param maxNum
     * @return List<ErrorReporterBuilder>
     */
    public static List<ErrorReporterBuilder> getMaxDataLengthErrorReporter(EObject eObj,
            String e2eMaxDataLengthProfileName, Long maxNum) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        Set<EObject> eObjs = getAllEObject(eObj);

        if (eObjs.size() != 0) {
            for (EObject object : eObjs) {
                E2EConfig e2eConfig = getE2EConfig(object);

                // The min length must also be set, because the max length is checked against the
                // configured min rather than against a fixed lower bound.
                if (e2eConfig.isSetProfileName && e2eConfig.isSetMinDataLength && e2eConfig.isSetMaxDataLength) {
                    String profileName = e2eConfig.profileName;
                    Long minDataLength = e2eConfig.minDataLength;
                    Long maxDataLength = e2eConfig.maxDataLength;

                    // Fails when max is below the configured min or above maxNum. With min 64 and
                    // maxNum 4096, max 32 and max 5000 are reported, while max 64 passes.
                    if (e2eMaxDataLengthProfileName.equals(profileName) && (maxDataLength < minDataLength
                            || maxDataLength > maxNum)) {
                        ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder();
                        errorReporterBuilder.reportEObj(object);
                        errorReporterBuilder.reportFailedEStructuralFeatures("Event".equals(e2eConfig.type)
                                ? END2_END_EVENT_PROTECTION_PROPS__MAX_DATA_LENGTH
                                : END2_END_METHOD_PROTECTION_PROPS__MAX_DATA_LENGTH);

                        errorReporterBuilders.add(errorReporterBuilder);
                    }
                }
            }
        }

        return errorReporterBuilders;
    }

    /**
     * getDataLengthErrorReport
     *
     * @param eObj
     * @param e2eDataLengthProfileName
     * @param maxNum
     * @param minNum
     * @return List<ErrorReporterBuilder>
     */
    public static List<ErrorReporterBuilder> getDataLengthErrorReport(EObject eObj, String e2eDataLengthProfileName,
            Long maxNum, Long minNum) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        Set<EObject> eObjs = getAllEObject(eObj);

        if (eObjs.size() != 0) {
            for (EObject eObject : eObjs) {
                E2EConfig e2eConfig = getE2EConfig(eObject);

                // Only snapshots with both the profile name and the data length set are checked.
                if (e2eConfig.isSetProfileName && e2eConfig.isSetDataLength) {
                    String profileName = e2eConfig.profileName;
                    Long dataLength = e2eConfig.dataLength;

                    // The valid range is minNum to maxNum inclusive, as in the min length check.
                    // With minNum 8 and maxNum 256, lengths 7 and 257 are reported.
                    if (e2eDataLengthProfileName.equals(profileName) && (dataLength < minNum || dataLength > maxNum)) {
                        ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder();
                        errorReporterBuilder.reportEObj(eObject);
                        errorReporterBuilder.reportFailedEStructuralFeatures("Event".equals(e2eConfig.type)
                                ? END2_END_EVENT_PROTECTION_PROPS__DATA_LENGTH
                                : END2_END_METHOD_PROTECTION_PROPS__DATA_LENGTH);

                        errorReporterBuilders.add(errorReporterBuilder);
                    }
                }
            }
        }

        return errorReporterBuilders;
    }

    /**
     * The checks are independent ifs rather than else-ifs, so an object matching several instance
     * types contributes the props of each. The HashSet drops props reached twice, but its
     * iteration order is unspecified, so the order of reports need not follow the model order.
     */
    protected static Set<EObject> getAllEObject(EObject EObj) {
        Set<EObject> eObjs = new HashSet<>();

        if (EObj instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance ddsProvided = (DdsProvidedServiceInstance) EObj;
            // Event props are added before method props, but the set does not keep that order.
            eObjs.addAll(ddsProvided.getE2eEventProtectionProps());
            eObjs.addAll(ddsProvided.getE2eMethodProtectionProps());
        }

        if (EObj instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance ddsRequired = (DdsRequiredServiceInstance) EObj;
            eObjs.addAll(ddsRequired.getE2eEventProtectionProps());
            eObjs.addAll(ddsRequired.getE2eMethodProtectionProps());
        }

        if (EObj instanceof RequiredSomeipServiceInstance) {
            RequiredSomeipServiceInstance someipProvided = (RequiredSomeipServiceInstance) EObj;
            eObjs.addAll(someipProvided.getE2eEventProtectionProps());
            eObjs.addAll(someipProvided.getE2eMethodProtectionProps());
        }

        if (EObj instanceof ProvidedSomeipServiceInstance) {
            ProvidedSomeipServiceInstance someipProvided = (ProvidedSomeipServiceInstance) EObj;
            eObjs.addAll(someipProvided.getE2eEventProtectionProps());
            eObjs.addAll(someipProvided.getE2eMethodProtectionProps());
        }

        return eObjs;
    }
}
