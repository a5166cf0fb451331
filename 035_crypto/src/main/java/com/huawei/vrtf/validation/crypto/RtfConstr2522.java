/*
 * Checks that crypto key slots and SecOC secure-communication props in the loaded AUTOSAR models
 * use one of two supported algorithm strings, CMAC-AES-128 or AES-128. doValidate passes every
 * resource of the shared resource set to checkNode. checkNode gathers key-slot mappings and
 * SOME/IP service-instance-to-machine mappings from a per-type cache and builds two maps:
 * secure-com config to its key slots, and service instance to its secure-com props. checkMap joins
 * the two maps through each config's container and picks one of three reporting paths per config.
 * A slot's algorithm type comes from its admin special data via getCryptoAlgType, which every
 * check calls again instead of caching the value.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComSecOcToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecOcSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.ServiceInterfaceElementSecureComConfig;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.constant.SuggestionConstants;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The value of CyptoKeySlot.cryptoAlgType and authAlg should be matched.
 */
@Validate
public class RtfConstr2522 extends AbstractValidatorDisabled implements CryptoPackage.Literals,
        ServiceinstancemappingPackage.Literals, SecurecommunicationPackage.Literals {
    /**
     * Implementation of the validator
     *
     * @param eObj EObject object for check
     * @return check result
     */
    @Override
    public boolean doValidate(EObject eObj) {
        // doValidate return value
        boolean isErrorEmpty = true;
        // error message builder
        List<ErrorReporter.ErrorReporterBuilder> errorReporterRtfConstr2522 = new ArrayList<>();

        // prompt message
        String message = "The value of CyptoKeySlot.cryptoAlgType in ComSecOcToCryptoKeySlotMapping must be the same "
                + "as the value of SecOcSecureComProps.authAlgorithm referenced by ServiceElementSecureComConfig. If "
                + "CyptoKeySlot.cryptoAlgType is set to AES-128, SecOcSecureComProps.authAlgorithm should be "
                + "configured as CMAC-AES-128.";
        // Retrieve all Resource instances loaded by the current resourceSet.
        Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        // checkNode returns a new list, so the empty list created above is replaced. The result
        // holds one builder per reported element, and an element reached through several configs
        // can appear more than once.
        errorReporterRtfConstr2522 = checkNode(resources);
        // Error information printing
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterRtfConstr2522) {
            // A single builder is enough to make the whole validation fail.
            isErrorEmpty = false;
            // Only the builder's reported object is passed on, paired with the one general
            // message; the builder's own field, message and suggestion are not used here.
            print(message, errorReporterBuilder.geteObj());
        }
        // True only when checkNode returned no builder at all.
        return isErrorEmpty;
    }

    /**
     * check specific node
     *
     * @param resources AUTOSAR models
     * @return list of error
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache is keyed by EClass, so each lookup below gets every instance of a type across
        // all given resources at once; a type with no entry gives null from get rather than an
        // empty set.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // get ComSecOcToCryptoKeySlotMapping in AUTOSAR
        Set<EObject> comSecOcMappingSet = resultMap.get(COM_SEC_OC_TO_CRYPTO_KEY_SLOT_MAPPING);

        // error message builder
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Without any key-slot mapping there is nothing to match, so the SOME/IP data is never
        // examined and the result is empty.
        if (comSecOcMappingSet == null) {
            return errorReporterBuilders;
        }

        // The instanceof filter guards the cast, and collecting into a set drops repeated
        // references to the same mapping.
        Set<ComSecOcToCryptoKeySlotMapping> comSecOcToCryptoKeySlotMappings = comSecOcMappingSet.stream()
                .filter(ele -> ele instanceof ComSecOcToCryptoKeySlotMapping)
                .map(ComSecOcToCryptoKeySlotMapping.class::cast)
                .collect(Collectors.toSet());

        // Check ComSecOcToCryptoKeySlotMapping item
        checkSlotMapping(comSecOcToCryptoKeySlotMappings, errorReporterBuilders);

        // Grouped by ServiceElementSecureComConfig, map --> (ServiceElementSecureComConfig:CryptoKeySlot)
        Map<ServiceInterfaceElementSecureComConfig, Set<CryptoKeySlot>> groupBySlotMapping = new HashMap<>();
        // Only mappings that reference both a config and a slot are grouped; those with a slot but
        // no config were handled by checkSlotMapping, and those without a slot carry nothing to
        // check. Example: mappings (C1,K1), (C1,K2), (C2,K1) give C1 -> {K1,K2} and C2 -> {K1}, so
        // a bad K1 can be reported twice.
        comSecOcToCryptoKeySlotMappings.stream().filter(ele -> ele.getServiceElementSecureComConfig() != null
                        && ele.getCryptoKeySlot() != null)
                .forEach(slotMapping -> {
                    // The first mapping for a config creates its set and later ones add to it, so
                    // a slot listed twice for one config is kept once.
                    if (groupBySlotMapping.get(slotMapping.getServiceElementSecureComConfig()) != null) {
                        groupBySlotMapping.get(slotMapping.getServiceElementSecureComConfig())
                                .add(slotMapping.getCryptoKeySlot());
                    } else {
                        Set<CryptoKeySlot> cryptoKeySlots = new HashSet<>();
                        cryptoKeySlots.add(slotMapping.getCryptoKeySlot());
                        groupBySlotMapping.put(slotMapping.getServiceElementSecureComConfig(), cryptoKeySlots);
                    }
                });

        // get SomeipServiceInstanceToMachineMapping in AUTOSAR
        Set<EObject> serviceMachineMappingSet = resultMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        // Starts empty so that a model without SOME/IP mappings still reaches checkMap, where
        // every config then falls to reportKeyError.
        Set<SomeipServiceInstanceToMachineMapping> serviceInstanceToMachineMappings = new HashSet<>();
        if (serviceMachineMappingSet != null) {
            // A mapping is kept only if it names at least one service instance and references
            // props through at least one of its multicast, TCP or UDP lists; any other mapping
            // would add nothing to groupByService.
            serviceInstanceToMachineMappings.addAll(serviceMachineMappingSet.stream()
                    .filter(ele -> ele instanceof SomeipServiceInstanceToMachineMapping)
                    .map(SomeipServiceInstanceToMachineMapping.class::cast)
                    .filter(mapping -> !mapping.getServiceInstances().isEmpty()
                            && (!mapping.getSecOcComPropsForMulticasts().isEmpty()
                            || !mapping.getSecureComPropsForTcps().isEmpty()
                            || !mapping.getSecureComPropsForUdps().isEmpty()))
                    .collect(Collectors.toSet()));
        }

        // map --> (AdaptivePlatformServiceInstance:SecureComProps)
        Map<AdaptivePlatformServiceInstance, Set<SecureComProps>> groupByService = new HashMap<>();
        // Several mappings may name the same service instance; traverseMap merges their props into
        // one set per instance.
        for (SomeipServiceInstanceToMachineMapping someipMapping : serviceInstanceToMachineMappings) {
            // Traverse for groupByService
            traverseMap(someipMapping, groupByService);
        }
        // Intersection of two sets of data(groupByService, groupBySlotMapping)
        checkMap(groupBySlotMapping, groupByService, errorReporterBuilders);
        // Unmapped-config slot errors come first, then per-config errors in HashMap iteration
        // order, which is not fixed.
        return errorReporterBuilders;
    }

    /**
     * Check crypto alg type
     *
     * @param comSecOcToCryptoKeySlotMappings comSecOcToCryptoKeySlotMappings list
     * @param errorReporterBuilders errorReporterBuilders
     */
    private static void checkSlotMapping(Set<ComSecOcToCryptoKeySlotMapping> comSecOcToCryptoKeySlotMappings,
                                         List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        // Covers only mappings whose config reference is missing, since those never enter
        // groupBySlotMapping. A slot with a null or empty type is skipped; any other value outside
        // the two supported strings is reported, so AES-256 gives an error and AES-128 gives none.
        for (ComSecOcToCryptoKeySlotMapping comSecOcToCryptoKeySlotMapping : comSecOcToCryptoKeySlotMappings) {
            if (comSecOcToCryptoKeySlotMapping.getCryptoKeySlot() != null && comSecOcToCryptoKeySlotMapping
                    .getServiceElementSecureComConfig() == null && getCryptoAlgType(comSecOcToCryptoKeySlotMapping
                    .getCryptoKeySlot()) != null && !"".equals(getCryptoAlgType(comSecOcToCryptoKeySlotMapping
                    .getCryptoKeySlot())) && !Arrays.asList(new String[]{"CMAC-AES-128", "AES-128"})
                    .contains(getCryptoAlgType(comSecOcToCryptoKeySlotMapping.getCryptoKeySlot()))) {
                // Add an error node
                errorReporterBuilders.add(ErrorReporter.builder()
                        .reportEObj(comSecOcToCryptoKeySlotMapping.getCryptoKeySlot())
                        .reportFields("Crypto Alg Type")
                        .reportMessages(String.format(Locale.ROOT,
                                "The Crypto Alg Type attribute of the \"%s\" referenced by the " +
                                        "ComSecOcToCryptoKeySlotMapping is not set to CMAC-AES-128.",
                                comSecOcToCryptoKeySlotMapping.getCryptoKeySlot().getShortName()))
                        .reportSuggestion(String.format(Locale.ROOT, SuggestionConstants.RTF_CONSTR_2522_1,
                                comSecOcToCryptoKeySlotMapping.getCryptoKeySlot().getShortName())));
            }
        }
    }

    /**
     * Traverse map
     *
     * @param someipMapping SomeipServiceInstanceToMachineMapping
     * @param groupByService --> (AdaptivePlatformServiceInstance:SecureComProps)
     */
    private static void traverseMap(SomeipServiceInstanceToMachineMapping someipMapping,
                                    Map<AdaptivePlatformServiceInstance, Set<SecureComProps>> groupByService) {
        // Every service instance of the mapping receives all three prop lists; an instance already
        // seen in an earlier mapping gets them added to its existing set.
        for (AdaptivePlatformServiceInstance serviceInstance : someipMapping.getServiceInstances()) {
            if (groupByService.get(serviceInstance) != null) {
                // Add the entire set and remove duplicate elements
                if (!someipMapping.getSecOcComPropsForMulticasts().isEmpty()) {
                    // The isEmpty guards only skip addAll calls that would add nothing; the union
                    // is the same without them.
                    groupByService.get(serviceInstance).addAll(someipMapping.getSecOcComPropsForMulticasts());
                }
                if (!someipMapping.getSecureComPropsForTcps().isEmpty()) {
                    groupByService.get(serviceInstance).addAll(someipMapping.getSecureComPropsForTcps());
                }
                if (!someipMapping.getSecureComPropsForUdps().isEmpty()) {
                    groupByService.get(serviceInstance).addAll(someipMapping.getSecureComPropsForUdps());
                }
            } else {
                // Add the entire set
                Set<SecureComProps> secureComProps = new HashSet<>();
                if (!someipMapping.getSecOcComPropsForMulticasts().isEmpty()) {
                    secureComProps.addAll(someipMapping.getSecOcComPropsForMulticasts());
                }
                if (!someipMapping.getSecureComPropsForTcps().isEmpty()) {
                    secureComProps.addAll(someipMapping.getSecureComPropsForTcps());
                }
                if (!someipMapping.getSecureComPropsForUdps().isEmpty()) {
                    secureComProps.addAll(someipMapping.getSecureComPropsForUdps());
                }
                // The filter in checkNode ensures at least one of the three lists is non-empty, so
                // the stored set is never empty.
                groupByService.put(serviceInstance, secureComProps);
            }
        }
    }

    /**
     * Uses each config's eContainer as the service-instance key, tying a slot mapping to the props
     * of the SOME/IP mappings for that container. A matching instance with at least one supported
     * slot checks slots and props; a matching instance with no supported slot reports only typed
     * slots; no matching instance checks the slots alone.
     */
    private static void checkMap(Map<ServiceInterfaceElementSecureComConfig, Set<CryptoKeySlot>> groupBySlotMapping,
                                 Map<AdaptivePlatformServiceInstance, Set<SecureComProps>> groupByService,
                                 List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        for (Map.Entry<ServiceInterfaceElementSecureComConfig, Set<CryptoKeySlot>> entryConfig : groupBySlotMapping
                .entrySet()) {
            // A container that is not a service instance, or one named by no kept SOME/IP mapping,
            // gives null here and leads to reportKeyError.
            if (groupByService.get(entryConfig.getKey().eContainer()) != null) {
                if (checkHaveValue(entryConfig.getValue())) {
                    // A key slot has a supported cryptoAlgType: compare key slots and authAlg
                    reportSlotAndProps(entryConfig, errorReporterBuilders, groupByService);
                } else {
                    // No key slot has a supported cryptoAlgType [CMAC-AES-128, AES-128]
                    reportSlotError(entryConfig, errorReporterBuilders);
                }
            } else {
                // If the intersection does not exist, crypto Alg Type will be compared with the supported values
                reportKeyError(entryConfig, errorReporterBuilders);
            }
        }
    }

    /**
     * Each slot and each SecOC props object is tested on its own against the two supported
     * strings. For example, a slot at AES-128 with props at CMAC-AES-128 yields no error, and so
     * does the reverse.
     */
    private static void reportSlotAndProps(Map.Entry<ServiceInterfaceElementSecureComConfig,  Set<CryptoKeySlot>>
                                                   entryConfig, List<ErrorReporter.ErrorReporterBuilder>
                                                   errorReporterBuilders, Map<AdaptivePlatformServiceInstance,
            Set<SecureComProps>> groupByService) {
        for (CryptoKeySlot cryptoKeySlot: entryConfig.getValue()) {
            // Reached only when another slot of the same config has a supported type, so an
            // untyped or empty slot here gets the mismatch message and the second suggestion.
            if (getCryptoAlgType(cryptoKeySlot) == null || "".equals(getCryptoAlgType(cryptoKeySlot))) {
                errorReporterBuilders.add(ErrorReporter.builder().reportEObj(cryptoKeySlot)
                        .reportFields("Crypto Alg Type").reportMessages("The Auth Algorithm attribute of the " +
                                "SecOcSecureComProps referenced by the Sec Oc Com Props For Multicasts, Sec " +
                                "Oc Com Props For Tcps, and Sec Oc Com Props For Udps attributes in the " +
                                "SomeipServiceInstanceToMachineMapping and the Crypto Alg Type attribute " +
                                "of the Crypto Key Slot referenced by the ComSecOcToCryptoKeySlotMapping are " +
                                "set to different algorithms.").reportSuggestion(SuggestionConstants.RTF_CONSTR_2522_2));
            } else {
                // A set but unsupported type, such as AES-256, is reported with the slot's short
                // name in both message and suggestion.
                if (!Arrays.asList(new String[]{"CMAC-AES-128", "AES-128"}).contains(
                        getCryptoAlgType(cryptoKeySlot))) {
                    errorReporterBuilders.add(ErrorReporter.builder().reportEObj(cryptoKeySlot)
                            .reportFields("Crypto Alg Type").reportMessages(String.format(Locale.ROOT,
                                    "The Crypto Alg Type attribute of the \"%s\" referenced by the " +
                                    "ComSecOcToCryptoKeySlotMapping is not set to CMAC-AES-128.",
                            cryptoKeySlot.getShortName())).reportSuggestion(String.format(Locale.ROOT,
                                    SuggestionConstants.RTF_CONSTR_2522_1, cryptoKeySlot.getShortName())));
                }
            }
        }

        // The lookup cannot give null here, because checkMap calls this method only after the same
        // get returned a set.
        for (SecureComProps secureComProps: groupByService.get(entryConfig.getKey().eContainer())) {
            // Only SecOC props carry an auth algorithm; other secure-com props in the set are
            // skipped.
            if (secureComProps instanceof SecOcSecureComProps) {
                SecOcSecureComProps secOcSecureComProps = (SecOcSecureComProps) secureComProps;
                // A null or empty auth algorithm is not in the list, so it is reported as well.
                if (!Arrays.asList(new String[]{"CMAC-AES-128", "AES-128"})
                        .contains(secOcSecureComProps.getAuthAlgorithm())) {
                    errorReporterBuilders.add(ErrorReporter.builder().reportEObj(secOcSecureComProps)
                            .reportFields("Auth Algorithm").reportMessages("The Auth Algorithm attribute of " +
                                    "the SecOcSecureComProps referenced by the Sec Oc Com Props For Multicasts, " +
                                    "Sec Oc Com Props For Tcps, and Sec Oc Com Props For Udps attributes in the " +
                                    "SomeipServiceInstanceToMachineMapping and the Crypto Alg Type attribute of the" +
                                    " Crypto Key Slot referenced by the ComSecOcToCryptoKeySlotMapping are set to " +
                                    "different algorithms.").reportSuggestion(SuggestionConstants.RTF_CONSTR_2522_2));
                }
            }
        }
    }

    /**
     * Reached when the config's service instance has props but none of its slots has a supported
     * type. Slots with a null or empty type are left out, so a config whose slots are all untyped
     * reports nothing, and the props are not checked on this path.
     */
    private static void reportSlotError(Map.Entry<ServiceInterfaceElementSecureComConfig,  Set<CryptoKeySlot>>
                                                   entryConfig, List<ErrorReporter.ErrorReporterBuilder>
                                                   errorReporterBuilders) {
        // no key slot has a supported cryptoAlgType, so every set cryptoAlgType is reported
        for (CryptoKeySlot cryptoSlot: entryConfig.getValue()) {
            // get Crypto Alg Type value from Sds
            if (getCryptoAlgType(cryptoSlot) != null && !"".equals(getCryptoAlgType(cryptoSlot))) {
                // Add an error node
                errorReporterBuilders.add(ErrorReporter.builder().reportEObj(cryptoSlot)
                        .reportFields("Crypto Alg Type").reportMessages(String.format(Locale.ROOT,
                                "The Crypto Alg Type attribute of the \"%s\" referenced by the " +
                                        "ComSecOcToCryptoKeySlotMapping is not set to CMAC-AES-128.",
                        cryptoSlot.getShortName())).reportSuggestion(String.format(Locale.ROOT,
                                SuggestionConstants.RTF_CONSTR_2522_1, cryptoSlot.getShortName())));
            }
        }
    }

    /**
     * Used when no SOME/IP props can be found for the config, so only the slots are judged. A null
     * type is skipped, but an empty string is not among the supported values and is reported.
     */
    private static void reportKeyError(Map.Entry<ServiceInterfaceElementSecureComConfig,  Set<CryptoKeySlot>>
                                                   entryConfig, List<ErrorReporter.ErrorReporterBuilder>
                                                   errorReporterBuilders) {
        for (CryptoKeySlot cryptoKey: entryConfig.getValue()) {
            if (getCryptoAlgType(cryptoKey)
                    != null && !Arrays.asList(new String[]{"CMAC-AES-128", "AES-128"}).contains(
                    getCryptoAlgType(cryptoKey))) {
                errorReporterBuilders.add(ErrorReporter.builder().reportEObj(cryptoKey)
                        .reportFields("Crypto Alg Type").reportMessages(String.format(Locale.ROOT,
                                "The Crypto Alg Type attribute of the \"%s\" referenced by the " +
                                        "ComSecOcToCryptoKeySlotMapping is not set to CMAC-AES-128.",
                                cryptoKey.getShortName())).reportSuggestion(String.format(Locale.ROOT,
                                SuggestionConstants.RTF_CONSTR_2522_1, cryptoKey.getShortName())));
            }
        }
    }

    /**
     * Stops at the first slot whose type is one of the two supported strings. An empty set, or
     * slots with only null or other types, gives false; contains(null) on the list is false, so
     * untyped slots never count.
     */
    private static boolean checkHaveValue(Set<CryptoKeySlot> keySlots) {
        boolean hasValue = false;
        String algString;
        for (CryptoKeySlot crypto : keySlots) {
            algString = getCryptoAlgType(crypto);
            if (Arrays.asList(new String[]{"CMAC-AES-128", "AES-128"}).contains(algString)) {
                hasValue = true;
                break;
            }
        }
        return hasValue;
    }

    /**
     * Looks only at the first Sdg of the slot's admin data, so Sds in later Sdgs are ignored, and
     * the cast expects that first entry to be an Sdg.
     */
    private static String getCryptoAlgType(CryptoKeySlot crypto) {
        // get the attribute information of crypto Alg Type from Sd
        List<Sd> sdList = new ArrayList<>();
        // Any missing level, whether admin data, Sdgs or contents, leaves the list empty, and the
        // method then returns null.
        if (crypto.getAdminData() != null && !crypto.getAdminData().getSdgs().isEmpty() &&
                ((Sdg) crypto.getAdminData().getSdgs().get(0)).getSdgContentsType() != null) {
            sdList = ((Sdg) crypto.getAdminData().getSdgs().get(0)).getSdgContentsType().getSds();
        }
        String algType = null;
        // Every Sd is scanned without stopping early, so if several carry the gid Crypto Alg Type
        // the last one's value is returned.
        for (Sd sd : sdList) {
            if ("Crypto Alg Type".equals(sd.getGid())) {
                algType = sd.getValue();
            }
        }
        return algType;
    }
}
