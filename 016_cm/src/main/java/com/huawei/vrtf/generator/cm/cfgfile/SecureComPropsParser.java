/*
 * Builds secoc.json from the SecOc secure-com props of the given prop sets and from each secured
 * I-PDU. The constructor creates the JSON model via init; parse appends one entry per
 * SecOcSecureComProps and one per SecuredIPdu, then writes the model with the inherited
 * generateJsonAndCrc. For each I-PDU, fillSecocSecureCommunicationPropsJson copies the attributes
 * that are set and then resolves keyId, either from the payload triggering's crypto service key
 * or, when that storage type is missing or empty, through parseAnotherWay, which scans every
 * PduTriggering in AllElementMap and can fall back to a crypto key slot uuid.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComKeyToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecOcSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComPropsSet;
import autosar40.system.fibex.fibexcore.corecommunication.IPduPort;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationAuthenticationProps;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationFreshnessProps;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationProps;
import autosar40.system.fibex.fibexcore.corecommunication.SecuredIPdu;
import autosar40.system.securecommunication.CryptoServiceKey;
import autosar40.system.securecommunication.SecOcCryptoServiceMapping;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import org.apache.commons.lang.StringUtils;

import java.util.LinkedHashSet;
import java.util.Optional;

import org.eclipse.emf.common.util.EList;

public class SecureComPropsParser extends DataParser {
    private final static String FILE_NAME = "secoc.json";
    private SecureComPropsJson secureComPropsJson;

    public SecureComPropsParser() {
        init();
    }

    /**
     * Returns the live model, including everything parse has appended.
     */
    public SecureComPropsJson getSecureComPropsJson() {
        return secureComPropsJson;
    }

    /**
     * parse SecureComProps
     *
     * @param secureComPropsSets LinkedHashSet
     * @param securedIPdus LinkedHashSet
     * @param output String
     */
    public void parse(LinkedHashSet<SecureComPropsSet> secureComPropsSets,
            LinkedHashSet<SecuredIPdu> securedIPdus, String output) {

        if (secureComPropsSets != null) {
            // Props of other kinds are filtered out; order follows set iteration, which a
            // LinkedHashSet keeps as insertion order.
            secureComPropsSets.stream().flatMap(set -> set.getSecureComProps().stream())
                    .filter(SecOcSecureComProps.class::isInstance).map(SecOcSecureComProps.class::cast)
                    .forEach(prop -> {
                        SecureComPropsJson.SecOcSecureComPropsJson propsJson =
                                new SecureComPropsJson.SecOcSecureComPropsJson();
                        propsJson.category = prop.getCategory();
                        propsJson.authAlgorithm = prop.getAuthAlgorithm();
                        propsJson.authInfoTxLength = prop.getAuthInfoTxLength();
                        propsJson.freshnessValueLength = prop.getFreshnessValueLength();
                        propsJson.freshnessValueTxLength = prop.getFreshnessValueTxLength();
                        propsJson.secocSecureComProperties = EmfUtil.getARPackagePath(prop);
                        this.secureComPropsJson.secocSecureComProps.add(propsJson);
                    });
        }
        // A null argument skips only its own list; the file is still written, with both lists
        // empty if both are null.
        if (securedIPdus != null) {
            securedIPdus.forEach(securedIPdu -> {
                SecureComPropsJson.SecOcSecureCommunicationPropsJson propsJson =
                        new SecureComPropsJson.SecOcSecureCommunicationPropsJson();
                fillSecocSecureCommunicationPropsJson(propsJson, securedIPdu);
                this.secureComPropsJson.secocSecureCommunicationProps.add(propsJson);
            });
        }
        // Written after both lists are filled; since only the constructor calls init, the model
        // also holds what earlier parse calls added.
        generateJsonAndCrc(secureComPropsJson, output + "/" + FILE_NAME);
    }

    private void fillSecocSecureCommunicationPropsJson(
            SecureComPropsJson.SecOcSecureCommunicationPropsJson propsJson, SecuredIPdu securedIPdu) {
        // In either null case the entry stays as created, so parse still adds an entry with every
        // field null.
        if ((propsJson == null) || (securedIPdu == null)) {
            return;
        }
        // A set flag of true becomes the string "true"; an unset flag leaves the field null.
        if (securedIPdu.isSetUseAsCryptographicIPdu()) {
            propsJson.useAsCryptographicIPdu = String.valueOf(securedIPdu.getUseAsCryptographicIPdu());
        }
        propsJson.pdu = securedIPdu.getShortName();
        SecureCommunicationProps secureCommunicationProps = securedIPdu.getSecureCommunicationProps();
        // Missing secure communication props leave all of those numbers null, dataId included.
        fillOptionalFields(propsJson, secureCommunicationProps);
        // Authentication and freshness props fill fields named like those of the secure-com props
        // entries, so both entry kinds use the same JSON keys.
        SecureCommunicationAuthenticationProps authenticationProps = securedIPdu.getAuthenticationProps();
        if (authenticationProps != null) {
            propsJson.authAlgorithm = authenticationProps.getAuthAlgorithm();
            propsJson.authInfoTxLength = authenticationProps.getAuthInfoTxLength();
        }
        SecureCommunicationFreshnessProps freshnessProps = securedIPdu.getFreshnessProps();
        if (freshnessProps != null) {
            propsJson.freshnessValueLength = freshnessProps.getFreshnessValueLength();
            propsJson.freshnessValueTxLength = freshnessProps.getFreshnessValueTxLength();
        }
        // A missing payload, mapping or key, or a null or empty storage type, all route to
        // parseAnotherWay, and the method ends after it.
        Optional<String> preKeyIdOpt = findPreKeyId(securedIPdu);
        if (!preKeyIdOpt.isPresent() || preKeyIdOpt.get().isEmpty()) {
            parseAnotherWay(propsJson, securedIPdu);
            return;
        }
        // findPreKeyId has just shown that the payload, its crypto mapping and the key are
        // non-null, so these chained calls cannot hit null.
        PduTriggering payload = securedIPdu.getPayload();
        parseUseAuthDataFreshness(propsJson, payload);
        SecOcCryptoServiceMapping secOcCryptoMapping = payload.getSecOcCryptoMapping();
        CryptoServiceKey cryptoServiceKey = secOcCryptoMapping.getCryptoServiceKey();
        // keyId is the same storage type that findPreKeyId returned.
        propsJson.keyId = cryptoServiceKey.getKeyStorageType();
        return;
    }

    private void parseAnotherWay(SecureComPropsJson.SecOcSecureCommunicationPropsJson propsJson,
            SecuredIPdu securedIPdu) {
        // Scans every PduTriggering in the model, matches on the I-PDU by identity, and acts on
        // the first match that carries a crypto service key; with no match, keyId and
        // useAuthDataFreshness stay null.
        LinkedHashSet<PduTriggering> pduTriggerings = AllElementMap.getInstance().getAllElementOf(PduTriggering.class);
        for (PduTriggering pduTriggering : pduTriggerings) {
            SecOcCryptoServiceMapping secOcCryptoMapping = pduTriggering.getSecOcCryptoMapping();
            if (pduTriggering.getIPdu() != securedIPdu || secOcCryptoMapping == null
                    || secOcCryptoMapping.getCryptoServiceKey() == null) {
                continue;
            }
            // With no storage type on the key, keyId falls back to the key slot uuid of the first
            // ComKeyToCryptoKeySlotMapping that points at the same key object; with no such
            // mapping keyId stays null.
            if (StringUtils.isEmpty(secOcCryptoMapping.getCryptoServiceKey().getKeyStorageType())) {
                LinkedHashSet<ComKeyToCryptoKeySlotMapping> mappings =
                        AllElementMap.getInstance().getAllElementOf(ComKeyToCryptoKeySlotMapping.class);
                for (ComKeyToCryptoKeySlotMapping mapping : mappings) {
                    if (mapping.getCryptoServiceKey() == secOcCryptoMapping.getCryptoServiceKey()) {
                        CryptoKeySlot keySlot = mapping.getKeySlot();
                        // A mapping without a key slot sets keyId to null explicitly.
                        propsJson.keyId = keySlot == null ? null : keySlot.getUuid();
                        break;
                    }
                }
                // Only this fallback reads useAuthDataFreshness, from the matched triggering
                // rather than the payload.
                parseUseAuthDataFreshness(propsJson, pduTriggering);
                return;
            }
            // A storage type found here is used directly and useAuthDataFreshness is not read; the
            // loop stops at this first match.
            propsJson.keyId = secOcCryptoMapping.getCryptoServiceKey().getKeyStorageType();
            break;
        }
    }

    /**
     * Walks payload, crypto mapping and key, returning empty at the first null link; a present
     * result may still hold an empty string.
     */
    private Optional<String> findPreKeyId(SecuredIPdu securedIPdu) {
        PduTriggering payload = securedIPdu.getPayload();
        if (payload == null) {
            return Optional.empty();
        }
        SecOcCryptoServiceMapping secOcCryptoMapping = payload.getSecOcCryptoMapping();
        if (secOcCryptoMapping == null) {
            return Optional.empty();
        }
        CryptoServiceKey cryptoServiceKey = secOcCryptoMapping.getCryptoServiceKey();
        if (cryptoServiceKey == null) {
            return Optional.empty();
        }
        return Optional.ofNullable(cryptoServiceKey.getKeyStorageType());
    }

    private void parseUseAuthDataFreshness(SecureComPropsJson.SecOcSecureCommunicationPropsJson propsJson,
            PduTriggering payload) {
        // Only the first port is consulted: with ports A (flag unset) and B (flag true), the field
        // stays null.
        EList<IPduPort> iPduPorts = payload.getIPduPorts();
        if (iPduPorts.isEmpty()) {
            return;
        }
        IPduPort iPduPort = iPduPorts.get(0);
        if (!iPduPort.isSetUseAuthDataFreshness()) {
            return;
        }

        propsJson.hasUsedAuthDataFreshness = iPduPort.getUseAuthDataFreshness();
    }

    /**
     * Each optional attribute is copied only when set in the model, so unset values remain null in
     * the entry rather than taking a default.
     */
    private void fillOptionalFields(SecureComPropsJson.SecOcSecureCommunicationPropsJson propsJson,
            SecureCommunicationProps secureCommunicationProps) {
        if (secureCommunicationProps == null) {
            return;
        }
        if (secureCommunicationProps.isSetAuthenticationBuildAttempts()) {
            propsJson.authenticationBuildAttempts = secureCommunicationProps.getAuthenticationBuildAttempts();
        }
        if (secureCommunicationProps.isSetAuthenticationRetries()) {
            propsJson.authenticationRetries = secureCommunicationProps.getAuthenticationRetries();
        }
        // Copied unconditionally, so dataId carries whatever getDataId returns even when the
        // attribute is unset.
        propsJson.dataId = secureCommunicationProps.getDataId();
        if (secureCommunicationProps.isSetFreshnessValueId()) {
            propsJson.freshnessValueId = secureCommunicationProps.getFreshnessValueId();
        }
        if (secureCommunicationProps.isSetSecuredAreaLength()) {
            propsJson.securedAreaLength = secureCommunicationProps.getSecuredAreaLength();
        }
        if (secureCommunicationProps.isSetSecuredAreaOffset()) {
            propsJson.securedAreaOffset = secureCommunicationProps.getSecuredAreaOffset();
        }
        if (secureCommunicationProps.isSetAuthDataFreshnessLength()) {
            propsJson.authDataFreshnessLength = secureCommunicationProps.getAuthDataFreshnessLength();
        }
        if (secureCommunicationProps.isSetAuthDataFreshnessStartPosition()) {
            propsJson.authDataFreshnessStartPosition =
                    secureCommunicationProps.getAuthDataFreshnessStartPosition();
        }
    }

    /**
     * Replaces the model with one holding empty lists; only the constructor calls it.
     */
    private void init() {
        secureComPropsJson = new SecureComPropsJson();
    }
}
