/*
 * Holds one software cluster manifest, filled by SwclManifestParser from a SoftwareCluster and its
 * extension values. A field stays null unless the parser finds a set or non-blank value. The
 * dependency formulas are trees in which a part carries either compare-condition fields or an
 * operator with nested parts. vendorSignature reuses the package manifest's certificate chain
 * type.
 */
package com.huawei.vrtf.generator.ucm.cfgfile;

import java.util.List;

public class SwclManifest extends BaseSwManifest {
    String category;
    /**
     * conflicts and depends are built from the cluster extensions keyed 'conflictsTo' and
     * 'dependsOn'.
     */
    SoftwareClusterDependencyFormula conflicts;
    SoftwareClusterDependencyFormula depends;
    /**
     * Only DoIP diagnostic addresses end up in this list.
     */
    List<Long> diagnosticAddress;
    List<String> license;
    /**
     * Filled from the category of the cluster's release notes.
     */
    String changes;
    String shortName;
    String typeApproval;
    Long vendorId;
    String version;
    SwpkgManifest.CryptoServiceCertificate vendorSignature;
    String installationBehavior;
    List<String> claimedFunctionGroup;

    @Override
    public String toString() {
        return "SwclManifest [category=" + category + ", conflicts=" + conflicts + ", depends=" + depends
                + ", diagnosticAddress=" + diagnosticAddress + ", license=" + license + ", changes=" + changes
                + ", shortName=" + shortName + ", typeApproval=" + typeApproval + ", vendorId=" + vendorId
                + ", version=" + version + ", vendorSignature=" + vendorSignature + ", installationBehavior="
                + installationBehavior + ", claimedFunctionGroup=" + claimedFunctionGroup + "]";
    }

    static class SoftwareClusterDependencyFormula {
        String operator;
        List<SoftwareClusterDependencyFormulaPart> part;

        @Override
        public String toString() {
            return "SoftwareClusterDependencyFormula [operator=" + operator + ", part=" + part + "]";
        }
    }

    static class SoftwareClusterDependencyFormulaPart {
        String compareType;
        Boolean considerBuildNumber;
        String softwareCluster;
        String version;
        String operator;
        /**
         * Nested parts. Set only when this part is itself a formula and has at least one part.
         */
        List<SoftwareClusterDependencyFormulaPart> part;

        @Override
        public String toString() {
            return "SoftwareClusterDependencyFormulaPart [compareType=" + compareType + ", considerBuildNumber="
                    + considerBuildNumber + ", softwareCluster=" + softwareCluster + ", version=" + version
                    + ", operator=" + operator + ", part=" + part + "]";
        }
    }

    static class Documentation {
        String briefContent;

        @Override
        public String toString() {
            return "Documentation [briefContent=" + briefContent + "]";
        }
    }
}
