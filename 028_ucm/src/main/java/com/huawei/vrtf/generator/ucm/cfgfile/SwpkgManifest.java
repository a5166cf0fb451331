/*
 * Holds a software package manifest and the small nested types used for manifest content.
 * CryptoServiceCertificate forms a chain through nextHigherCertificate, and the cluster manifest
 * reuses it for its vendor signature. Folder, Bin, Var and Etc describe a directory layout. Var
 * and Etc use Gson's SerializedName so that their keys appear as the file names kvsdatabase.json
 * and MANIFEST.json instead of the field names.
 */
package com.huawei.vrtf.generator.ucm.cfgfile;

import com.google.gson.annotations.SerializedName;

/**
 * Extends BaseSwManifest, so consistencyCheck and files sit beside these package fields.
 */
public class SwpkgManifest extends BaseSwManifest {
    String actionType;
    String activationAction;
    Boolean isDeltaPackage;
    String maximumSupportedUcmVersion;
    String minimumSupportedUcmVersion;
    Long packagerId;
    CryptoServiceCertificate packagerSignature;
    Boolean postVerificationReboot;
    Boolean preActivationReboot;
    String shortName;

    @Override
    public String toString() {
        return "SwpkgManifest [actionType=" + actionType + ", activationAction=" + activationAction
                + ", isDeltaPackage=" + isDeltaPackage + ", maximumSupportedUcmVersion="
                + maximumSupportedUcmVersion + ", minimumSupportedUcmVersion=" + minimumSupportedUcmVersion
                + ", packagerId=" + packagerId + ", packagerSignature=" + packagerSignature
                + ", postVerificationReboot=" + postVerificationReboot + ", preActivationReboot=" + preActivationReboot
                + ", shortName=" + shortName + "]";
    }

    static class CryptoServiceCertificate {
        String algorithmFamily;
        String format;
        Long maximumLength;
        /**
         * Links to the next certificate up the chain. toString recurses through it, so the printed
         * text covers the whole chain.
         */
        CryptoServiceCertificate nextHigherCertificate;

        @Override
        public String toString() {
            return "CryptoServiceCertificate [algorithmFamily=" + algorithmFamily
                    + ", format=" + format + ", maximumLength=" + maximumLength
                    + ", nextHigherCertificate=" + nextHigherCertificate + "]";
        }
    }

    static class Folder {
        public Bin bin;
        public Var var;
        public Etc etc;

        @Override
        public String toString() {
            return "Files [bin=" + bin + ", var=" + var + ", etc=" + etc + "]";
        }
    }

    static class Bin {
        String app;
    }

    static class Var {
        /**
         * Gson writes this field under the key kvsdatabase.json.
         */
        @SerializedName("kvsdatabase.json")
        String kvsdatabase;
    }

    static class Etc {
        /**
         * Gson writes this field under the key MANIFEST.json.
         */
        @SerializedName("MANIFEST.json")
        String manifest;
    }
}
