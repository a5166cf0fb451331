/*
 * Converts the TLS secure-communication settings of an AUTOSAR model into a tree of plain objects
 * whose fields carry Gson serialized names, so the tree can be written out as JSON.
 * parseSecureComPropsList finds the first TlsSecureComProps in a list and fills the
 * caller-supplied TlsSecureComPropsJson with its category, its top-level key exchanges and one
 * CipherSuite per model cipher suite. Each cipher suite is filled through private helpers for
 * crypt mode, authentication, encryption, key exchanges, the certificate chain and the PSK
 * identity. Empty model strings and unset attributes are left as null. deleteCertificateAlias can
 * then be run on the filled tree to clear every certificate alias.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.system.securecommunication.CryptoServiceCertificate;
import autosar40.system.securecommunication.CryptoServiceKey;
import autosar40.system.securecommunication.CryptoServicePrimitive;
import autosar40.system.securecommunication.TlsCryptoCipherSuite;

import com.google.gson.annotations.SerializedName;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.EList;

/**
* TLS配置模型，从arxml中解析而来
*/
public class TlsSecureComPropsParser {
    static class TlsSecureComPropsJson {
        /**
         * Set only when the model category is non-empty; otherwise it keeps its previous value,
         * which is null on a new instance.
         */
        String category;
        /**
         * Filled from the key exchanges declared directly on the TLS properties, not from those
         * inside a cipher suite.
         */
        @SerializedName("key_exchanges")
        List<KeyExchange> keyExchanges = new ArrayList<KeyExchange>();
        /**
         * One entry per model cipher suite, appended in the order the model lists them.
         */
        @SerializedName("cipher_suite")
        List<CipherSuite> cipherSuite = new ArrayList<CipherSuite>();

        @Override
        public String toString() {
            return String.format(Locale.ROOT, "TlsSecureComProps [category=%s, keyExchanges=%s, cipherSuite=%s]",
                    category, keyExchanges, cipherSuite);
        }

        /**
         * Top-level key exchange; its Java field names differ from those of
         * CipherSuite.KeyExchange, but both use the same JSON keys.
         */
        static class KeyExchange {
            @SerializedName("algorithm_family")
            String keyExchangeAlgorithmFamily;
            @SerializedName("algorithm_mode")
            String keyExchangeAlgorithmMode;
            @SerializedName("algorithm_secondary_family")
            String keyExchangeAlgorithmSecondaryFamily;

            @Override
            public String toString() {
                return String.format(Locale.ROOT,
                        "KeyExchange [algorithmFamily=%s, algorithmMode=%s, algorithmSecondaryFamily=%s]",
                        keyExchangeAlgorithmFamily, keyExchangeAlgorithmMode, keyExchangeAlgorithmSecondaryFamily);
            }
        }

        /**
         * One cipher suite of the model; nested objects stay null when the model has no matching
         * element.
         */
        static class CipherSuite {
            /**
             * Filled only when parsing runs with isGenCryptMode set, and only from a non-blank
             * crypt_mode value in the suite's admin data.
             */
            @SerializedName("crypt_mode")
            String cryptMode;
            Authentication authentication;
            Certificate certificate;
            @SerializedName("tls_psk_identity")
            TlsPskIdentity tlsPskIdentity;
            Encryption encryption;
            @SerializedName("key_exchanges")
            List<KeyExchange> keyExchanges = new ArrayList<KeyExchange>();
            /**
             * Priority and version hold the toString of the model value, and only when the model
             * marks that attribute as set.
             */
            String priority;
            String version;


            @Override
            public String toString() {
                return new StringBuilder("CipherSuite [cryptMode=")
                        .append(cryptMode).append(", authentication=")
                        .append(authentication).append(", certificate=")
                        .append(certificate).append(", tlsPskIdentity=")
                        .append(tlsPskIdentity).append(", encryption=")
                        .append(encryption).append(", keyExchanges=")
                        .append(keyExchanges).append(", priority=")
                        .append(priority).append(", version=")
                        .append(version).append("]").toString();
            }

            static class Authentication {
                @SerializedName("algorithm_family")
                String algorithmFamily;
                @SerializedName("algorithm_mode")
                String algorithmMode;
                @SerializedName("algorithm_secondary_family")
                String algorithmSecondaryFamily;

                @Override
                public String toString() {
                    return String.format(Locale.ROOT,
                            "Authentication [algorithmFamily=%s, algorithmMode=%s, algorithmSecondaryFamily=%s]",
                            algorithmFamily, algorithmMode, algorithmSecondaryFamily);
                }
            }

            /**
             * One link of a certificate chain; nextHigherCertificate points to the next link, and
             * the chain ends at null. The chain ends early when the model repeats a certificate
             * already met in the same chain.
             */
            static class Certificate {
                @SerializedName("certificate_alias")
                String certificateAlias;
                @SerializedName("algorithm_family")
                String algorithmFamily;
                String format;
                @SerializedName("maximum_length")
                String maximumLength;
                /**
                 * JSON key used exactly as written for the next certificate in the chain.
                 */
                @SerializedName("nextHigher_certificate")
                Certificate nextHigherCertificate;

                @Override
                public String toString() {
                    return String.format(Locale.ROOT, "Certificate " +
                                    "[certificate_alias = %s, algorithmFamily=%s, format=%s, maximumLength=%s, nextHigherCertificate=%s]",
                            certificateAlias, algorithmFamily, format, maximumLength,
                            nextHigherCertificate);
                }
            }

            /**
             * PSK identity data of a suite; identity and hint are left null when the model strings
             * are empty.
             */
            static class TlsPskIdentity {
                @SerializedName("pre_shared_key")
                PreSharedKey preSharedKey;
                @SerializedName("psk_identity")
                String pskIdentity;
                @SerializedName("psk_identity_hint")
                String pskIdentityHint;

                @Override
                public String toString() {
                    return String.format(Locale.ROOT,
                            "TlsPskIdentity [preSharedKey=%s, pskIdentity=%s, pskIdentityHint=%s]",
                            preSharedKey, pskIdentity, pskIdentityHint);
                }

                /**
                 * Key settings of the pre-shared key; key generation and length are stored as
                 * strings taken from the model values' toString.
                 */
                static class PreSharedKey {
                    @SerializedName("algorithm_family")
                    String algorithmFamily;
                    @SerializedName("key_generation")
                    String keyGeneration;
                    @SerializedName("key_storage_type")
                    String keyStorageType;
                    String length;

                    @Override
                    public String toString() {
                        return String.format(Locale.ROOT,
                                "PreSharedKey [algorithmFamily=%s, keyGeneration=%s, keyStorageType=%s, length=%s]",
                                algorithmFamily, keyGeneration, keyStorageType, length);
                    }
                }
            }

            static class Encryption {
                @SerializedName("algorithm_family")
                String algorithmFamily;
                @SerializedName("algorithm_mode")
                String algorithmMode;
                @SerializedName("algorithm_secondary_family")
                String algorithmSecondaryFamily;

                @Override
                public String toString() {
                    return String.format(Locale.ROOT,
                            "Encryption [algorithmFamily=%s, algorithmMode=%s, algorithmSecondaryFamily=%s]",
                            algorithmFamily, algorithmMode, algorithmSecondaryFamily);
                }
            }

            /**
             * Key exchange listed inside one cipher suite, kept separate from the top-level
             * TlsSecureComPropsJson.KeyExchange.
             */
            static class KeyExchange {
                @SerializedName("algorithm_family")
                String algorithmFamily;
                @SerializedName("algorithm_mode")
                String algorithmMode;
                @SerializedName("algorithm_secondary_family")
                String algorithmSecondaryFamily;

                @Override
                public String toString() {
                    return String.format(Locale.ROOT,
                            "KeyExchange [algorithmFamily=%s, algorithmMode=%s, algorithmSecondaryFamily=%s]",
                            algorithmFamily, algorithmMode, algorithmSecondaryFamily);
                }
            }
        }
    }

    /**
    * 从TLS的模型中解析出所有的信息并存储在TlsSecureComPropsJson中
    *
    * @param pTlsSecureComProps pTlsSecureComProps
    * @param secureComPropsList secureComPropsList
    * @param isGenCryptMode isGenCryptMode
    */
    public void parseSecureComPropsList(
            TlsSecureComPropsJson pTlsSecureComProps,
            EList<SecureComProps> secureComPropsList,
            boolean isGenCryptMode) {
        // Becomes false after the first TlsSecureComProps is parsed, so only that one contributes
        // to the result.
        boolean isTlsSecureComPropsValid = true;
        for (SecureComProps secureComProps : secureComPropsList) {
            // Entries of other SecureComProps kinds are skipped and do not count toward the
            // first-one rule.
            if (!(secureComProps instanceof TlsSecureComProps)) {
                continue;
            }
            // Reached only when a second TLS entry appears: it logs a warning and ends the loop,
            // so that entry and all later ones are ignored. With [other, tls1, other, tls2, tls3]
            // only tls1 is parsed, and one warning is logged at tls2.
            if (!isTlsSecureComPropsValid) {
                LogUtil.warn("Only the first TlsSecureComProps is valid.");
                break;
            }

            TlsSecureComProps tlsSecureComProps = (TlsSecureComProps) secureComProps;
            String category = tlsSecureComProps.getCategory();
            // An empty category leaves the target unchanged instead of writing an empty string.
            if (!category.isEmpty()) {
                pTlsSecureComProps.category = category;
            }

            EList<CryptoServicePrimitive> cryptoServicePrimitiveList = tlsSecureComProps.getKeyExchanges();
            // Appends to the existing keyExchanges list; nothing is cleared first, so reusing a
            // target object adds to earlier results.
            parseCryptoServicePrimitiveList(pTlsSecureComProps, cryptoServicePrimitiveList);

            EList<TlsCryptoCipherSuite> tlsCryptoCipherSuiteList = tlsSecureComProps.getTlsCipherSuites();
            // Cipher suites are appended to the target's list the same way; isGenCryptMode only
            // decides whether crypt_mode is read.
            parseTlsCryptoCipherSuiteList(pTlsSecureComProps.cipherSuite, tlsCryptoCipherSuiteList, isGenCryptMode);

            isTlsSecureComPropsValid = false;
        }
    }

    /**
    * 删除证书别名
    *
    * @param pTlsSecureComProps pTlsSecureComProps
    */
    public void deleteCertificateAlias(TlsSecureComPropsJson pTlsSecureComProps) {
        // Suites without a certificate pass null, which setNull ignores; the other certificate
        // fields and the chain shape stay as they are.
        pTlsSecureComProps.cipherSuite.forEach(it -> setNull(it.certificate));
    }

    /**
    * 清空证书别名
    *
    * @param certificate certificate
    */
    private void setNull(TlsSecureComPropsJson.CipherSuite.Certificate certificate) {
        // Walks the chain link by link and clears each alias. The recursion ends because
        // parseCertificate creates a new object for every link and never points back to an earlier
        // one.
        if (certificate != null) {
            certificate.certificateAlias = null;
            setNull(certificate.nextHigherCertificate);
        }
    }

    /**
    * 循环读取每个TlsCryptoCipherSuite
    *
    * @param pCipherSuiteList pCipherSuiteList
    * @param tlsCryptoCipherSuiteList tlsCryptoCipherSuiteList
    * @param isGenCryptMode isGenCryptMode
    */
    private void parseTlsCryptoCipherSuiteList(
            List<TlsSecureComPropsJson.CipherSuite> pCipherSuiteList,
            EList<TlsCryptoCipherSuite> tlsCryptoCipherSuiteList,
            boolean isGenCryptMode) {
        // Builds one CipherSuite per model suite, fills it step by step and adds it to the list at
        // the end.
        for (TlsCryptoCipherSuite tlsCryptoCipherSuite : tlsCryptoCipherSuiteList) {
            TlsSecureComPropsJson.CipherSuite pCipherSuite = new TlsSecureComPropsJson.CipherSuite();

            if (isGenCryptMode) {
                parseCryptMode(pCipherSuite, tlsCryptoCipherSuite);
            }

            CryptoServicePrimitive authentication = tlsCryptoCipherSuite.getAuthentication();
            parseAuthentication(pCipherSuite, authentication);

            CryptoServicePrimitive encryption = tlsCryptoCipherSuite.getEncryption();
            parseEncryption(pCipherSuite, encryption);

            EList<CryptoServicePrimitive> keyExchangeList = tlsCryptoCipherSuite.getKeyExchanges();
            parseKeyExchangeList(pCipherSuite, keyExchangeList);

            // A new visited set for each suite keeps cycle detection within one chain. A
            // certificate shared by two suites is therefore expanded in full in both.
            CryptoServiceCertificate cryptoServiceCertificate = tlsCryptoCipherSuite.getCertificate();
            if (cryptoServiceCertificate != null) {
                LinkedHashSet<CryptoServiceCertificate> hashSet = new LinkedHashSet<>();
                // The certificate object is created here, before parsing, because parseCertificate
                // fills a target it is given and does not return one.
                pCipherSuite.certificate = new TlsSecureComPropsJson.CipherSuite.Certificate();
                parseCertificate(pCipherSuite.certificate, cryptoServiceCertificate, hashSet);
            }

            autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsPskIdentity tlsPskIdentity =
                    tlsCryptoCipherSuite.getPskIdentity();
            // The PSK object is created only when the model suite has a PSK identity, so suites
            // without one serialize without it.
            if (tlsPskIdentity != null) {
                pCipherSuite.tlsPskIdentity = new TlsSecureComPropsJson.CipherSuite.TlsPskIdentity();
                parseTlsPskIdentity(pCipherSuite.tlsPskIdentity, tlsPskIdentity);
            }

            // The isSet checks leave the field null when the model holds no value, instead of
            // calling toString on a default.
            if (tlsCryptoCipherSuite.isSetPriority()) {
                pCipherSuite.priority = tlsCryptoCipherSuite.getPriority().toString();
            }

            if (tlsCryptoCipherSuite.isSetVersion()) {
                pCipherSuite.version = tlsCryptoCipherSuite.getVersion().toString();
            }

            // The suite is added even when every field is still null.
            pCipherSuiteList.add(pCipherSuite);
        }
    }

    /**
    * 从模型中读取crypt_mode并存储在pCipherSuite中
    *
    * @param pCipherSuite pCipherSuite
    * @param tlsCryptoCipherSuite tlsCryptoCipherSuite
    */
    private void parseCryptMode(TlsSecureComPropsJson.CipherSuite pCipherSuite,
            TlsCryptoCipherSuite tlsCryptoCipherSuite) {
        // crypt_mode is read from the special data groups of the suite's admin data; without admin
        // data the field stays null.
        AdminData adminData = tlsCryptoCipherSuite.getAdminData();
        if (adminData != null) {
            EList<Sdg> sdgs = adminData.getSdgs();
            // Keeps groups whose gid is crypt_mode and that have contents, flattens their special
            // data entries, keeps entries whose gid is also crypt_mode with a non-blank value, and
            // takes the first. For a group crypt_mode holding entries crypt_mode=" " and
            // crypt_mode="A", the blank entry is filtered out and "A" is chosen.
            Optional<String> cryptMode = sdgs.stream().filter(ele -> ele.getGid()
                    .equals("crypt_mode")
                    && ele.getSdgContentsType() != null)
                    .flatMap(sdg -> sdg.getSdgContentsType().getSds().stream())
                    .filter(sd -> sd.getGid().equals("crypt_mode") && !StringUtils.isBlank(sd.getValue()))
                    .map(Sd::getValue).findFirst();
            // If no entry qualifies, the field stays null and no default is written.
            if (cryptMode.isPresent()) {
                pCipherSuite.cryptMode = cryptMode.get();
            }
        }
    }

    /**
    * 从模型中读取TlsPskIdentity并存储在pTlsPskIdentity中
    *
    * @param pTlsPskIdentity pTlsPskIdentity
    * @param tlsPskIdentity tlsPskIdentity
    */
    private void parseTlsPskIdentity(
            TlsSecureComPropsJson.CipherSuite.TlsPskIdentity pTlsPskIdentity,
            autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsPskIdentity tlsPskIdentity) {
        String pskIdentity;
        // Empty identity and hint strings count as absent and leave the target fields null.
        pskIdentity = tlsPskIdentity.getPskIdentity();
        if (!pskIdentity.isEmpty()) {
            pTlsPskIdentity.pskIdentity = pskIdentity;
        }

        String pskIdentityHint;
        pskIdentityHint = tlsPskIdentity.getPskIdentityHint();
        if (!pskIdentityHint.isEmpty()) {
            pTlsPskIdentity.pskIdentityHint = pskIdentityHint;
        }

        CryptoServiceKey cryptoServiceKey = tlsPskIdentity.getPreSharedKey();
        // The PreSharedKey object is created as soon as the model has a key, even if all four of
        // its fields then stay null.
        if (cryptoServiceKey != null) {
            pTlsPskIdentity.preSharedKey = new TlsSecureComPropsJson.CipherSuite.TlsPskIdentity.PreSharedKey();
            String algorithmFamily = cryptoServiceKey.getAlgorithmFamily();
            if (!algorithmFamily.isEmpty()) {
                pTlsPskIdentity.preSharedKey.algorithmFamily = algorithmFamily;
            }
            // keyGeneration and length use the model's isSet flags, while family and storage type
            // are copied only when their strings are non-empty.
            if (cryptoServiceKey.isSetKeyGeneration()) {
                pTlsPskIdentity.preSharedKey.keyGeneration = cryptoServiceKey.getKeyGeneration().toString();
            }
            String keyStorageType = cryptoServiceKey.getKeyStorageType();
            if (!keyStorageType.isEmpty()) {
                pTlsPskIdentity.preSharedKey.keyStorageType = keyStorageType;
            }
            if (cryptoServiceKey.isSetLength()) {
                pTlsPskIdentity.preSharedKey.length = cryptoServiceKey.getLength().toString();
            }
        }
    }

    /**
     * Copies one certificate and follows its next-higher link recursively. Each model certificate
     * is added to hashSet before recursing, so a cycle is cut off: for A→B→A, A and B are
     * recorded, B's next is A, which is already in the set, so B.nextHigherCertificate stays null
     * and the chain has two links.
     */
    private void parseCertificate(
            TlsSecureComPropsJson.CipherSuite.Certificate pCertificate,
            CryptoServiceCertificate certificate,
            LinkedHashSet<CryptoServiceCertificate> hashSet) {
        hashSet.add(certificate);
        // Each attribute is copied as a string only when the model marks it as set; unset
        // attributes stay null.
        if (certificate.isSetShortName()) {
            pCertificate.certificateAlias = certificate.getShortName().toString();
        }
        if (certificate.isSetAlgorithmFamily()) {
            pCertificate.algorithmFamily = certificate.getAlgorithmFamily().toString();
        }
        if (certificate.isSetFormat()) {
            pCertificate.format = certificate.getFormat().toString();
        }
        if (certificate.isSetMaximumLength()) {
            pCertificate.maximumLength = certificate.getMaximumLength().toString();
        }

        CryptoServiceCertificate nextCertificate = certificate.getNextHigherCertificate();
        // Recurses only for a certificate not yet in this chain's visited set; the nested object
        // is created just before it is filled.
        if (nextCertificate != null && !hashSet.contains(nextCertificate)) {
            pCertificate.nextHigherCertificate = new TlsSecureComPropsJson.CipherSuite.Certificate();
            parseCertificate(pCertificate.nextHigherCertificate, nextCertificate, hashSet);
        }
    }

    /**
     * Converts every key exchange of one suite in order and appends it; entries whose strings are
     * all empty are still added with null fields.
     */
    private void parseKeyExchangeList(
            TlsSecureComPropsJson.CipherSuite pCipherSuite, EList<CryptoServicePrimitive> keyExchangeList) {
        for (CryptoServicePrimitive keyExchange : keyExchangeList) {
            TlsSecureComPropsJson.CipherSuite.KeyExchange pKeyExchange =
                    new TlsSecureComPropsJson.CipherSuite.KeyExchange();
            String algorithmFamily = keyExchange.getAlgorithmFamily();
            // The same non-empty check repeats for each of the three strings, so an empty model
            // value becomes a missing JSON value.
            if (!algorithmFamily.isEmpty()) {
                pKeyExchange.algorithmFamily = algorithmFamily;
            }

            String algorithmMode = keyExchange.getAlgorithmMode();
            if (!algorithmMode.isEmpty()) {
                pKeyExchange.algorithmMode = algorithmMode;
            }

            String algorithmSecondaryFamily = keyExchange.getAlgorithmSecondaryFamily();
            if (!algorithmSecondaryFamily.isEmpty()) {
                pKeyExchange.algorithmSecondaryFamily = algorithmSecondaryFamily;
            }

            pCipherSuite.keyExchanges.add(pKeyExchange);
        }
    }

    /**
     * Runs only when the suite names an encryption primitive; it copies family, mode and secondary
     * family, skipping empty strings.
     */
    private void parseEncryption(TlsSecureComPropsJson.CipherSuite pCipherSuite, CryptoServicePrimitive encryption) {
        if (encryption != null) {
            pCipherSuite.encryption = new TlsSecureComPropsJson.CipherSuite.Encryption();
            String algorithmFamily = encryption.getAlgorithmFamily();
            if (!algorithmFamily.isEmpty()) {
                pCipherSuite.encryption.algorithmFamily = algorithmFamily;
            }

            String algorithmMode = encryption.getAlgorithmMode();
            if (!algorithmMode.isEmpty()) {
                pCipherSuite.encryption.algorithmMode = algorithmMode;
            }

            String algorithmSecondaryFamily = encryption.getAlgorithmSecondaryFamily();
            if (!algorithmSecondaryFamily.isEmpty()) {
                pCipherSuite.encryption.algorithmSecondaryFamily = algorithmSecondaryFamily;
            }
        }
    }

    /**
     * Same copying rules as for encryption, applied to the authentication primitive.
     */
    private void parseAuthentication(TlsSecureComPropsJson.CipherSuite pCipherSuite,
            CryptoServicePrimitive authentication) {
        if (authentication != null) {
            pCipherSuite.authentication = new TlsSecureComPropsJson.CipherSuite.Authentication();
            String algorithmFamily = authentication.getAlgorithmFamily();
            if (!algorithmFamily.isEmpty()) {
                pCipherSuite.authentication.algorithmFamily = algorithmFamily;
            }

            String algorithmMode = authentication.getAlgorithmMode();
            if (!algorithmMode.isEmpty()) {
                pCipherSuite.authentication.algorithmMode = algorithmMode;
            }

            String algorithmSecondaryFamily = authentication.getAlgorithmSecondaryFamily();
            if (!algorithmSecondaryFamily.isEmpty()) {
                pCipherSuite.authentication.algorithmSecondaryFamily = algorithmSecondaryFamily;
            }
        }
    }

    /**
     * Converts the key exchanges declared on the TLS properties and appends them to the root list,
     * in model order.
     */
    private void parseCryptoServicePrimitiveList(
            TlsSecureComPropsJson pTlsSecureComProps,
            EList<CryptoServicePrimitive> cryptoServicePrimitiveList) {
        for (CryptoServicePrimitive cryptoServicePrimitive : cryptoServicePrimitiveList) {
            TlsSecureComPropsJson.KeyExchange keyExchange = new TlsSecureComPropsJson.KeyExchange();

            // Empty strings are skipped, so the matching keyExchange fields stay null.
            String algorithmFamily = cryptoServicePrimitive.getAlgorithmFamily();
            if (!algorithmFamily.isEmpty()) {
                keyExchange.keyExchangeAlgorithmFamily = algorithmFamily;
            }

            String algorithmMode = cryptoServicePrimitive.getAlgorithmMode();
            if (!algorithmMode.isEmpty()) {
                keyExchange.keyExchangeAlgorithmMode = algorithmMode;
            }

            String algorithmSecondaryFamily = cryptoServicePrimitive.getAlgorithmSecondaryFamily();
            if (!algorithmSecondaryFamily.isEmpty()) {
                keyExchange.keyExchangeAlgorithmSecondaryFamily = algorithmSecondaryFamily;
            }

            // Every primitive produces an entry, even when all three of its strings were empty.
            pTlsSecureComProps.keyExchanges.add(keyExchange);
        }
    }
}
