/*
 * Checks, across every resource loaded in the shared resource set, that key slots and SecOC
 * authentication settings tied to the same CryptoServiceKey agree on using AES-128. Key-slot
 * mappings are grouped by their service key. The authentication props of secured IPdus are
 * collected from every Ethernet cluster's physical channels and grouped by the service key of each
 * triggering's SecOC crypto mapping. The two groupings are then compared key by key, with a slot's
 * algorithm read from a "Crypto Alg Type" special-data entry in its admin data. Violations are
 * gathered as error builders, which the validation entry point then prints one by one.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComKeyToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCluster;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernettopologyPackage;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationAuthenticationProps;
import autosar40.system.fibex.fibexcore.corecommunication.SecuredIPdu;
import autosar40.system.securecommunication.CryptoServiceKey;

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
 * [constr_2523]
 *
 */
@Validate
public class RtfConstr2523 extends AbstractValidatorDisabled implements
        CryptoPackage.Literals, ServiceinstancemappingPackage.Literals, SecurecommunicationPackage.Literals,
        EthernettopologyPackage.Literals {
    /**
     * Ignores the passed object and validates the whole model at once, so the result for any
     * object reflects every resource; it returns true only when checkNode yields no reports.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isErrorEmpty = true;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterRtfConstr2523 = new ArrayList<>();
        // Takes resources from the ApEntity singleton rather than from eObj, so that mappings and
        // Ethernet clusters found in different resources can be matched against each other.
        Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        errorReporterRtfConstr2523 = checkNode(resources);
        // Prints the same general message for each report, attached to the reported slot or
        // authentication props.
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder: errorReporterRtfConstr2523) {
            isErrorEmpty = false;
            print("The values of ComKeyToCryptoKeySlotMapping and SecOCCryptoServiceMapping associated with CryptoServiceKey are as follows: The cryptoAlgType attribute of the CyptoKeySlot referenced by the former and the authAlgorithm attribute of the AuthenticationProps referenced by the SecuredIPdu referenced by the PduTriggering referenced by the latter must be either set to AES-128 or not set to AES-128.",
                    errorReporterBuilder.geteObj());
        }

        return isErrorEmpty;
    }

    /**
     * Checks the key slot algorithms against the authentication algorithms grouped by crypto service key.
     *
     * @param resources resources to check
     * @return collected error reports
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache maps each EClass to its instances in the resources; a class with no instances
        // may yield null, which the lookups below guard against.
        Map<EClass, Set<EObject>> resultMap =
                ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> comKeySlotMappings = resultMap.get(
                COM_KEY_TO_CRYPTO_KEY_SLOT_MAPPING);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Without any key-slot mappings there is nothing to compare, so the Ethernet clusters are
        // not even read.
        if (comKeySlotMappings == null) {
            return errorReporterBuilders;
        }
        Set<ComKeyToCryptoKeySlotMapping> comKey = comKeySlotMappings
                .stream()
                .filter(ele -> ele instanceof ComKeyToCryptoKeySlotMapping)
                .map(ComKeyToCryptoKeySlotMapping.class::cast)
                .collect(Collectors.toSet());

        // Mappings lacking a service key cannot be grouped, so they are checked on their own
        // first, and their reports come before all the grouped ones.
        checkKeyValue(comKey, errorReporterBuilders);
        Map<CryptoServiceKey, Set<CryptoKeySlot>> groupBySlotMapping = new HashMap<>();
        // Only mappings with both a service key and a key slot enter the grouping; several
        // mappings sharing one key add their slots to a single set.
        getSlotMap(comKey, groupBySlotMapping);
        Set<EObject> ethernetSet = resultMap.get(
                ETHERNET_CLUSTER);
        Set<PduTriggering> pduTriggerings = new HashSet<>();
        if (ethernetSet != null) {
            getPduTriggerings(ethernetSet, pduTriggerings);
        }
        Map<CryptoServiceKey, Set<SecureCommunicationAuthenticationProps>> groupByKey = new HashMap<>();
        // Builds the second grouping: only triggerings whose SecOC mapping names a service key and
        // whose IPdu is a SecuredIPdu with authentication props contribute, and their props are
        // collected per service key.
        pduTriggerings.stream().filter(ele -> ele.getSecOcCryptoMapping() != null
                        && ele.getSecOcCryptoMapping().getCryptoServiceKey() != null
                        && ele.getIPdu() != null)
                .forEach(pdu -> {
                    if (pdu.getIPdu() instanceof SecuredIPdu
                            && ((SecuredIPdu) pdu.getIPdu()).getAuthenticationProps() != null) {
                        CryptoServiceKey cryptoServiceKey = pdu.getSecOcCryptoMapping().getCryptoServiceKey();
                        SecureCommunicationAuthenticationProps authenticationProps =
                                ((SecuredIPdu) pdu.getIPdu()).getAuthenticationProps();
                        if (groupByKey.get(cryptoServiceKey) != null) {
                            groupByKey.get(cryptoServiceKey).add(authenticationProps);
                        } else {
                            Set<SecureCommunicationAuthenticationProps> secure = new HashSet<>();
                            secure.add(authenticationProps);
                            groupByKey.put(cryptoServiceKey, secure);
                        }
                    }
                });


        // Only service keys present in the slot grouping are examined; keys that occur only on the
        // PDU side produce no reports.
        checkMap(groupBySlotMapping, groupByKey, errorReporterBuilders);
        return errorReporterBuilders;
    }

    /**
     * Picks one of three checks per service key. With authentication props and at least one AES
     * slot, both sides are checked for mismatches. With props but no AES slot, every slot that
     * names an algorithm is reported. Without props, only slots naming a non-AES algorithm are
     * reported.
     */
    private static void checkMap(
            Map<CryptoServiceKey, Set<CryptoKeySlot>> groupBySlotMapping,
            Map<CryptoServiceKey, Set<SecureCommunicationAuthenticationProps>> groupByKey,
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        for (Map.Entry<CryptoServiceKey, Set<CryptoKeySlot>> serviceKeySlot : groupBySlotMapping.entrySet()) {
            if (groupByKey.get(serviceKeySlot.getKey()) != null) {
                // Example: key K with one slot set to CMAC-AES-128, one slot without the entry,
                // and props for K goes to checkKeySlot, which flags the slot without the entry and
                // any props not using AES.
                if (checkHaveValue(serviceKeySlot.getValue())) {
                    checkKeySlot(serviceKeySlot, errorReporterBuilders, groupByKey);
                } else {
                    // Reached when props exist but no slot of the key names CMAC-AES-128 or
                    // AES-128; since none is AES, any slot with a non-empty algorithm is reported,
                    // while slots with no algorithm pass.
                    reportSlotError(serviceKeySlot.getValue(), errorReporterBuilders);
                }
            } else {
                reportTypeError(serviceKeySlot.getValue(), errorReporterBuilders);
            }
        }
    }

    private static void reportSlotError(Set<CryptoKeySlot> cryptoKeySlots,
                                        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        for (CryptoKeySlot cryptoKeySlot: cryptoKeySlots) {
            // Missing or empty algorithm values are not reported here.
            if (getCryptoAlgType(cryptoKeySlot) != null && !"".equals(getCryptoAlgType(cryptoKeySlot))) {
                errorReporterBuilders.add(ErrorReporter.builder()
                        .reportEObj(cryptoKeySlot)
                        .reportFields("Crypto Alg Type")
                        .reportMessages(String.format(Locale.ROOT,
                                "The Crypto Alg Type attribute of the \"%s\" referenced by the ComKeyToCryptoKeySlotMapping is not set to CMAC-AES-128.",
                                cryptoKeySlot.getShortName()))
                        .reportSuggestion(String.format(Locale.ROOT, SuggestionConstants.RTF_CONSTR_2523_1,
                                cryptoKeySlot.getShortName())));
            }
        }
    }

    private static void reportTypeError(Set<CryptoKeySlot> cryptoKeySlots,
                                        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        for (CryptoKeySlot cryptoKeySlot: cryptoKeySlots) {
            if (getCryptoAlgType(cryptoKeySlot) != null && !"".equals(getCryptoAlgType(cryptoKeySlot))
                        && !Arrays.asList("CMAC-AES-128", "AES-128").contains(getCryptoAlgType(cryptoKeySlot))) {
                errorReporterBuilders.add(ErrorReporter.builder()
                        .reportEObj(cryptoKeySlot)
                        .reportFields("Crypto Alg Type")
                        .reportMessages(String.format(Locale.ROOT,
                                "The Crypto Alg Type attribute of the \"%s\" referenced by the ComKeyToCryptoKeySlotMapping is not set to CMAC-AES-128.",
                                cryptoKeySlot.getShortName()))
                        .reportSuggestion(String.format(Locale.ROOT, SuggestionConstants.RTF_CONSTR_2523_1,
                                cryptoKeySlot.getShortName())));
            }
        }
    }

    /**
     * Runs only when at least one slot of the key uses an AES algorithm, so every slot and every
     * props entry of that key is expected to use AES as well.
     */
    private static void checkKeySlot(Map.Entry<CryptoServiceKey, Set<CryptoKeySlot>> serviceKeySlot,
                                     List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                     Map<CryptoServiceKey, Set<SecureCommunicationAuthenticationProps>> groupByKey) {

        for (CryptoKeySlot cryptoKeySlot: serviceKeySlot.getValue()) {
            // A slot naming a non-AES algorithm gets the single-slot message; a slot naming
            // nothing gets the pairing message, because its AES sibling and the props make it a
            // mismatch.
            if (getCryptoAlgType(cryptoKeySlot) != null && !"".equals(getCryptoAlgType(cryptoKeySlot))) {
                if (!Arrays.asList("CMAC-AES-128", "AES-128").contains(getCryptoAlgType(cryptoKeySlot))) {
                    errorReporterBuilders.add(ErrorReporter.builder()
                            .reportEObj(cryptoKeySlot)
                            .reportFields("Crypto Alg Type")
                            .reportMessages(String.format(Locale.ROOT,
                                    "The Crypto Alg Type attribute of the \"%s\" referenced by the ComKeyToCryptoKeySlotMapping is not set to CMAC-AES-128.",
                                    cryptoKeySlot.getShortName()))
                            .reportSuggestion(String.format(Locale.ROOT, SuggestionConstants.RTF_CONSTR_2523_1,
                                    cryptoKeySlot.getShortName())));
                }
            } else {
                errorReporterBuilders.add(ErrorReporter.builder()
                        .reportEObj(cryptoKeySlot)
                        .reportFields("Crypto Alg Type")
                        .reportMessages(("For the ComKeyToCryptoKeySlotMapping "
                                + "and SecOcCryptoServiceMapping associated through a CryptoServiceKey,"
                                + " the Crypto Alg Type attribute of the Crypto Key Slot "
                                + "referenced by the ComKeyToCryptoKeySlotMapping "
                                + "and the Auth Algorithm attribute of the Authentication Props "
                                + "referenced by the Secured IPdu "
                                + "referenced by the Pdu Triggering referenced by the SecOcCryptoServiceMapping are not"
                                + " set to CMAC-AES-128 at the same time, "
                                + "or these two attributes are not set to algorithms other than CMAC-AES-128 "
                                + "at the same time."))
                        .reportSuggestion(SuggestionConstants.RTF_CONSTR_2523_2));
            }
        }
        // groupByKey holds an entry for this key, since checkMap only calls here after seeing one.
        // An authAlgorithm that is null or anything other than the two AES names is reported, so
        // props with no algorithm set are flagged too.
        for (SecureCommunicationAuthenticationProps secure: groupByKey.get(serviceKeySlot.getKey())) {
            if (!Arrays.asList("CMAC-AES-128", "AES-128").contains(secure.getAuthAlgorithm())) {
                errorReporterBuilders.add(ErrorReporter.builder()
                        .reportEObj(secure)
                        .reportFields("Auth Algorithm")
                        .reportMessages(("For the ComKeyToCryptoKeySlotMapping "
                                + "and SecOcCryptoServiceMapping associated through a CryptoServiceKey,"
                                + " the Crypto Alg Type attribute of the Crypto Key Slot "
                                + "referenced by the ComKeyToCryptoKeySlotMapping "
                                + "and the Auth Algorithm attribute of the Authentication Props "
                                + "referenced by the Secured IPdu "
                                + "referenced by the Pdu Triggering referenced by the SecOcCryptoServiceMapping are not"
                                + " set to CMAC-AES-128 at the same time, "
                                + "or these two attributes are not set to algorithms other than CMAC-AES-128 "
                                + "at the same time."))
                        .reportSuggestion(SuggestionConstants.RTF_CONSTR_2523_2));
            }
        }
    }

    /**
     * Flattens cluster, variant and physical channel into one set of PduTriggerings; the isEmpty
     * filters only skip empty lists, and the set drops a triggering reached twice.
     */
    private static void getPduTriggerings(Set<EObject> ethernetSet, Set<PduTriggering> pduTriggerings) {
        ethernetSet.stream().filter(ele -> ele instanceof EthernetCluster)
                .map(EthernetCluster.class::cast)
                .filter(ethernet -> !ethernet.getEthernetClusterVariants().isEmpty())
                .forEach(ethernet -> ethernet.getEthernetClusterVariants()
                        .stream()
                        .filter(var -> !var.getPhysicalChannels().isEmpty())
                        .forEach(variant -> variant.getPhysicalChannels().stream()
                                .filter(phy -> !phy.getPduTriggerings().isEmpty())
                                .forEach(channel -> pduTriggerings.addAll(channel.getPduTriggerings()))));
    }

    /**
     * Handles mappings that have a key slot but no service key: with no PDU side to match, a slot
     * is reported only if it names an algorithm other than CMAC-AES-128 or AES-128, the same rule
     * reportTypeError applies.
     */
    private static void checkKeyValue(Set<ComKeyToCryptoKeySlotMapping> comKey,
                                      List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        comKey.forEach(keyMapping -> {
            if (keyMapping.getCryptoServiceKey() == null && keyMapping.getKeySlot() != null
                    && getCryptoAlgType(keyMapping.getKeySlot()) != null
                    && !"".equals(getCryptoAlgType(keyMapping.getKeySlot()))
                    && !Arrays.asList("CMAC-AES-128", "AES-128").contains(getCryptoAlgType(keyMapping.getKeySlot()))) {
                errorReporterBuilders.add(ErrorReporter.builder()
                        .reportEObj(keyMapping.getKeySlot())
                        .reportFields("Crypto Alg Type")
                        .reportMessages(String.format(Locale.ROOT,
                                "The Crypto Alg Type attribute of the \"%s\" referenced by the ComKeyToCryptoKeySlotMapping is not set to CMAC-AES-128.",
                                keyMapping.getKeySlot().getShortName()))
                        .reportSuggestion(String.format(Locale.ROOT, SuggestionConstants.RTF_CONSTR_2523_1,
                                keyMapping.getKeySlot().getShortName())));
            }
        });
    }

    private static void getSlotMap(Set<ComKeyToCryptoKeySlotMapping> comKey,
                                   Map<CryptoServiceKey, Set<CryptoKeySlot>> groupBySlotMapping) {
        comKey
                .stream()
                .filter(mapping -> mapping.getCryptoServiceKey() != null && mapping.getKeySlot() != null)
                .forEach(slotMapping -> {
                    if (groupBySlotMapping.get(slotMapping.getCryptoServiceKey()) != null) {
                        groupBySlotMapping.get(slotMapping.getCryptoServiceKey()).add(slotMapping.getKeySlot());
                    } else {
                        Set<CryptoKeySlot> cryptoKeySlots = new HashSet<>();
                        cryptoKeySlots.add(slotMapping.getKeySlot());
                        groupBySlotMapping.put(slotMapping.getCryptoServiceKey(), cryptoKeySlots);
                    }
                });
    }

    /**
     * Returns true as soon as one slot names CMAC-AES-128 or AES-128; a null algorithm never
     * matches, and an empty set gives false.
     */
    private static boolean checkHaveValue(Set<CryptoKeySlot> cryptoKeySlots) {
        boolean hasValue = false;
        for (CryptoKeySlot cryptoKey: cryptoKeySlots) {
            String cryptoAlg = getCryptoAlgType(cryptoKey);
            if (Arrays.asList("CMAC-AES-128", "AES-128").contains(cryptoAlg)) {
                hasValue = true;
                break;
            }
        }
        return hasValue;
    }

    /**
     * Reads only the first SDG of the slot's admin data, ignoring any later ones. Without admin
     * data, SDGs or SDG contents the list stays empty and the result is null.
     */
    private static String getCryptoAlgType(CryptoKeySlot cryptoKeySlot) {
        List<Sd> sdList = new ArrayList<>();
        if (cryptoKeySlot.getAdminData() != null && !cryptoKeySlot.getAdminData().getSdgs().isEmpty()
                && cryptoKeySlot.getAdminData().getSdgs().get(0).getSdgContentsType() != null) {
            sdList = cryptoKeySlot.getAdminData().getSdgs().get(0).getSdgContentsType().getSds();
        }
        String cryptoAlg = null;
        for (Sd sd: sdList) {
            // There is no break, so when several entries carry the gid "Crypto Alg Type" the last
            // one's value wins.
            if ("Crypto Alg Type".equals(sd.getGid())) {
                cryptoAlg = sd.getValue();
            }
        }
        return cryptoAlg;
    }
}
