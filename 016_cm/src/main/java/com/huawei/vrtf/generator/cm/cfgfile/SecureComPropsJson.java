/*
 * Gson model for secoc.json, filled by SecureComPropsParser with one entry per SecOc secure-com
 * props element and one per secured I-PDU. Field names become the JSON keys except where
 * SerializedName renames them.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SecureComPropsJson {
    /**
     * Lists start empty rather than null, so the parser appends directly and an empty list is
     * written when no input matched.
     */
    List<SecOcSecureComPropsJson> secocSecureComProps = new ArrayList<>();
    List<SecOcSecureCommunicationPropsJson> secocSecureCommunicationProps = new ArrayList<>();

    /**
     * SecOcSecureComPropsJson
     */
    static final class SecOcSecureComPropsJson {
        /**
         * Set from EmfUtil.getARPackagePath of the source props element.
         */
        String secocSecureComProperties;
        String category;
        String authAlgorithm;
        /**
         * Wrapper types let a value stay null when the model does not provide it, instead of
         * defaulting to zero.
         */
        Long authInfoTxLength;
        Long freshnessValueLength;
        Long freshnessValueTxLength;

        @Override
        public String toString() {
            // Locale.ROOT keeps the formatting independent of the default locale.
            return String.format(Locale.ROOT,
                    "SecOcSecureComPropsJson [secocSecureComProperties=%s, "
                            + "category=%s, authAlgorithm=%s, authInfoTxLength=%s, freshnessValueLength=%s, "
                            + "freshnessValueTxLength=%s]",
                    secocSecureComProperties, category, authAlgorithm, authInfoTxLength, freshnessValueLength,
                    freshnessValueTxLength);
        }
    }

    /**
     * SecOcSecureCommunicationPropsJson
     */
    static final class SecOcSecureCommunicationPropsJson {
        /**
         * String form of the I-PDU's boolean flag, left null unless the flag is set in the model.
         */
        String useAsCryptographicIPdu;
        /**
         * Short name of the secured I-PDU.
         */
        String pdu;
        String authAlgorithm;
        Long authenticationBuildAttempts;
        Long authenticationRetries;
        Long authInfoTxLength;
        /**
         * Unlike most numeric fields here, dataId is copied without an is-set check.
         */
        Long dataId;
        Long freshnessValueId;
        Long freshnessValueLength;
        Long freshnessValueTxLength;
        Long securedAreaLength;
        Long securedAreaOffset;
        Long authDataFreshnessStartPosition;
        Long authDataFreshnessLength;

        /**
         * Written as useAuthDataFreshness; filled only from the first I-PDU port of a PDU
         * triggering.
         */
        @SerializedName("useAuthDataFreshness")
        Boolean hasUsedAuthDataFreshness;

        /**
         * Holds either a key storage type or a crypto key slot uuid, depending on which path the
         * parser resolved the key through.
         */
        String keyId;

        @Override
        public String toString() {
            return "SecOcSecureCommunicationPropsJson [useAsCryptographicIPdu=" + useAsCryptographicIPdu + ", pdu="
                    + pdu + ", authAlgorithm=" + authAlgorithm + ", authenticationBuildAttempts="
                    + authenticationBuildAttempts + ", authenticationRetries=" + authenticationRetries
                    + ", authInfoTxLength=" + authInfoTxLength + ", dataId=" + dataId + ", freshnessValueId="
                    + freshnessValueId + ", freshnessValueLength=" + freshnessValueLength + ", freshnessValueTxLength="
                    + freshnessValueTxLength + ", securedAreaLength=" + securedAreaLength + ", securedAreaOffset="
                    + securedAreaOffset + ", authDataFreshnessStartPosition=" + authDataFreshnessStartPosition
                    + ", authDataFreshnessLength=" + authDataFreshnessLength + ", useAuthDataFreshness="
                    +  hasUsedAuthDataFreshness
                    + ", keyId=" + keyId + "]";
        }
    }

    @Override
    public String toString() {
        return "SecureComPropsJson [secocSecureComProps=" + secocSecureComProps + ", secocSecureCommunicationProps="
                + secocSecureCommunicationProps + "]";
    }
}
