/*
 * Builds one cluster manifest for each SoftwarePackage from its SoftwareCluster and passes it,
 * with the path UCMConfig/SoftwarePackages/<package short name>/SWCL_MANIFEST.json, to the
 * inherited generateJson. parse copies plain attributes only when they are set or non-blank.
 * Lists, dependency formulas, the signature, extension values and files go to helpers, each of
 * which fills one field of the SwclManifest held by the instance. Because that manifest lives in
 * the parser, a second parse call on the same instance would keep values from the first for any
 * field the second cluster leaves unset.
 */
package com.huawei.vrtf.generator.ucm.cfgfile;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddress;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDoipDiagnosticAddress;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackage;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;
import autosar40.genericstructure.documentationonm1.Documentation;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.system.securecommunication.CryptoServiceCertificate;

import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormula;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormulaPart;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.EList;

/**
 * Overrides parse and reuses generateJson, parseFiles and parseCertificate from
 * SwpkgManifestParser.
 */
public class SwclManifestParser extends SwpkgManifestParser {
    private static final String FILE_NAME = "SWCL_MANIFEST.json";
    /**
     * This default path segment is kept when the package short name is blank.
     */
    private String softwarePackageShortName = "";
    private SwclManifest swclManifest;

    public SwclManifestParser() {
        init();
    }

    private void init() {
        swclManifest = new SwclManifest();
    }

    @Override
    public void parse(SoftwarePackage softwarePackage) throws IOException {
        SoftwareCluster softwareCluster = softwarePackage.getSoftwareCluster();
        // A package with no cluster produces no file.
        if (softwareCluster == null) {
            return;
        }
        if (softwareCluster.isSetCategory()) {
            swclManifest.category = softwareCluster.getCategory();
        }
        parseConflicts(softwareCluster);
        parseDepends(softwareCluster);
        parseDiagnosticAddress(softwareCluster);
        parseLicense(softwareCluster);
        parseReleaseNotes(softwareCluster);
        if (!StringUtils.isBlank(softwareCluster.getShortName())) {
            swclManifest.shortName = softwareCluster.getShortName();
        }
        if (softwareCluster.isSetTypeApproval()) {
            swclManifest.typeApproval = softwareCluster.getTypeApproval();
        }
        if (softwareCluster.isSetVendorId()) {
            swclManifest.vendorId = softwareCluster.getVendorId();
        }
        if (softwareCluster.isSetVersion()) {
            swclManifest.version = softwareCluster.getVersion();
        }
        parseVendorSignature(softwareCluster);
        parseInstallationBehavior(softwareCluster);
        parseClaimedFunctionGroup(softwareCluster);
        // Inherited helper that is given both the manifest and the cluster.
        parseFiles(swclManifest, softwareCluster);

        if (!StringUtils.isBlank(softwarePackage.getShortName())) {
            softwarePackageShortName = softwarePackage.getShortName();
        }
        // For a package named Pkg, the output path is
        // UCMConfig/SoftwarePackages/Pkg/SWCL_MANIFEST.json.
        generateJson(swclManifest, "UCMConfig/SoftwarePackages/" + softwarePackageShortName
                + "/" + FILE_NAME);
    }

    private void parseConflicts(SoftwareCluster softwareCluster) {
        // Only a SoftwareClusterDependencyFormula stored under 'conflictsTo' is used. A missing
        // key or a value of any other type leaves conflicts null.
        Object object = softwareCluster.getExtensions().get("conflictsTo");
        if (!(object instanceof SoftwareClusterDependencyFormula)) {
            return;
        }
        SoftwareClusterDependencyFormula conflictsTo = (SoftwareClusterDependencyFormula) object;
        swclManifest.conflicts = new SwclManifest.SoftwareClusterDependencyFormula();
        parseDependencyFormula(swclManifest.conflicts, conflictsTo);
    }

    /**
     * Does the same walk as parseDependencyFormula, written out for 'dependsOn'. A formula with no
     * parts keeps its operator but leaves part null.
     */
    private void parseDepends(SoftwareCluster softwareCluster) {
        Object object = softwareCluster.getExtensions().get("dependsOn");
        if (!(object instanceof SoftwareClusterDependencyFormula)) {
            return;
        }
        SoftwareClusterDependencyFormula dependsOn = (SoftwareClusterDependencyFormula) object;
        swclManifest.depends = new SwclManifest.SoftwareClusterDependencyFormula();
        if (dependsOn.isSetOperator()) {
            swclManifest.depends.operator = dependsOn.getOperator().toString();
        }
        if (dependsOn.getParts().isEmpty()) {
            return;
        }
        EList<SoftwareClusterDependencyFormulaPart> parts = dependsOn.getParts();
        swclManifest.depends.part = new ArrayList<>();
        for (SoftwareClusterDependencyFormulaPart part : parts) {
            parsePart(part, swclManifest.depends.part);
        }
    }

    private void parseDiagnosticAddress(SoftwareCluster softwareCluster) {
        if (softwareCluster.getDiagnosticAddress().isEmpty()) {
            return;
        }
        EList<SoftwareClusterDiagnosticAddress> diagnosticAddress = softwareCluster.getDiagnosticAddress();
        // The list is created as soon as the cluster has any address. A cluster whose addresses
        // are all non-DoIP, or all unset, therefore yields an empty list rather than null.
        swclManifest.diagnosticAddress = new ArrayList<>();
        for (SoftwareClusterDiagnosticAddress address : diagnosticAddress) {
            if (!(address instanceof SoftwareClusterDoipDiagnosticAddress)) {
                continue;
            }
            SoftwareClusterDoipDiagnosticAddress doipAddress = (SoftwareClusterDoipDiagnosticAddress) address;
            if (doipAddress.isSetDiagnosticAddress()) {
                swclManifest.diagnosticAddress.add(doipAddress.getDiagnosticAddress());
            }
        }
    }

    /**
     * Each license adds its category text. Licenses without a category are skipped, which can
     * leave an empty, non-null list.
     */
    private void parseLicense(SoftwareCluster softwareCluster) {
        EList<Documentation> licenses = softwareCluster.getLicenses();
        if (licenses.isEmpty()) {
            return;
        }
        swclManifest.license = new ArrayList<>();
        for (Documentation license : licenses) {
            if (license.isSetCategory()) {
                swclManifest.license.add(license.getCategory());
            }
        }
    }

    private void parseReleaseNotes(SoftwareCluster softwareCluster) {
        Documentation releaseNotes = softwareCluster.getReleaseNotes();
        if (releaseNotes == null) {
            return;
        }
        if (releaseNotes.isSetCategory()) {
            swclManifest.changes = releaseNotes.getCategory();
        }
    }

    private void parseVendorSignature(SoftwareCluster softwareCluster) {
        CryptoServiceCertificate vendorSignature = softwareCluster.getVendorSignature();
        if (vendorSignature == null) {
            return;
        }
        // A new visited set is made for each signature and handed to parseCertificate with the
        // first certificate of the chain.
        LinkedHashSet<CryptoServiceCertificate> visited = new LinkedHashSet<>();
        swclManifest.vendorSignature = new SwpkgManifest.CryptoServiceCertificate();
        parseCertificate(swclManifest.vendorSignature, vendorSignature, visited);
    }

    /**
     * The value is accepted only when the extension holds a non-blank String.
     */
    private void parseInstallationBehavior(SoftwareCluster softwareCluster) {
        Object object = softwareCluster.getExtensions().get("installationBehavior");
        if (!(object instanceof String)) {
            return;
        }
        String installationBehavior = (String) object;
        if (!StringUtils.isBlank(installationBehavior)) {
            swclManifest.installationBehavior = installationBehavior;
        }
    }

    /**
     * Keeps the short names of the referenced mode declaration group prototypes and skips any
     * without one. The order follows the sorted reference keys.
     */
    private void parseClaimedFunctionGroup(SoftwareCluster softwareCluster) {
        List<ModeDeclarationGroupPrototype> claimedFunctionGroups = getExtensionRefList(softwareCluster,
                "claimedFunctionGroup", ModeDeclarationGroupPrototype.class);
        if (claimedFunctionGroups.isEmpty()) {
            return;
        }
        swclManifest.claimedFunctionGroup = new ArrayList<>();
        for (ModeDeclarationGroupPrototype claimedFunctionGroup : claimedFunctionGroups) {
            if (!claimedFunctionGroup.isSetShortName()) {
                continue;
            }
            swclManifest.claimedFunctionGroup.add(claimedFunctionGroup.getShortName());
        }
    }

    /**
     * Collects referenced elements stored in extensions under any key that starts with name +
     * 'Ref'. Keys are sorted as strings, so claimedFunctionGroupRef0, Ref1, Ref10 and Ref2 come
     * out in that order, not in numeric order. A value is kept only if it is a
     * ReferrableRefConditional whose target is an Identifiable of the requested class. Anything
     * else is skipped silently, and when nothing matches the result is an empty list.
     */
    private <T> List<T> getExtensionRefList(Identifiable identifiable, String name, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        List<String> keyList = identifiable.getExtensions().keySet().stream()
                .filter(key -> key.startsWith(name + "Ref"))
                .sorted()
                .collect(Collectors.toList());
        for (String keyRef : keyList) {
            Object object = identifiable.getExtensions().get(keyRef);
            if (!(object instanceof ReferrableRefConditional)) {
                continue;
            }
            ReferrableRefConditional refConditional = (ReferrableRefConditional) object;
            if (!(refConditional.getReferrable() instanceof Identifiable)) {
                continue;
            }
            Referrable referrable = refConditional.getReferrable();
            if (!clazz.isInstance(referrable)) {
                continue;
            }
            list.add(clazz.cast(referrable));
        }
        return list;
    }

    /**
     * Copies the operator as text and converts each top-level part through parsePart. An empty
     * parts list leaves part null.
     */
    private void parseDependencyFormula(SwclManifest.SoftwareClusterDependencyFormula conflictsJson,
                                        SoftwareClusterDependencyFormula conflicts) {
        if (conflicts.isSetOperator()) {
            conflictsJson.operator = conflicts.getOperator().toString();
        }
        if (!conflicts.getParts().isEmpty()) {
            conflictsJson.part = new ArrayList<>();
            EList<SoftwareClusterDependencyFormulaPart> parts = conflicts.getParts();
            for (SoftwareClusterDependencyFormulaPart part : parts) {
                parsePart(part, conflictsJson.part);
            }
        }
    }

    /**
     * Appends exactly one entry to partList for each part and recurses into nested formulas. A
     * compare-condition part gets compareType, considerBuildNumber, the referenced cluster's short
     * name and version. A formula part gets its operator and sub-parts. A part that matches
     * neither type still adds an empty entry. Example: an AND formula with parts [cluster A at
     * version 1.0, OR of B and C] yields two entries, and the second holds two nested entries.
     */
    private void parsePart(SoftwareClusterDependencyFormulaPart part,
                           List<SwclManifest.SoftwareClusterDependencyFormulaPart> partList) {
        final SwclManifest.SoftwareClusterDependencyFormulaPart partJson =
                new SwclManifest.SoftwareClusterDependencyFormulaPart();
        if (part instanceof SoftwareClusterDependencyCompareCondition) {
            final SoftwareClusterDependencyCompareCondition conditionPart
                    = (SoftwareClusterDependencyCompareCondition) part;
            // compareType is kept only when its text form is non-empty.
            if (conditionPart.getCompareType() != null && !conditionPart.getCompareType().toString().isEmpty()) {
                partJson.compareType = conditionPart.getCompareType().toString();
            }
            if (conditionPart.isSetConsiderBuildNumber()) {
                partJson.considerBuildNumber = conditionPart.getConsiderBuildNumber();
            }
            if (conditionPart.getSoftwareCluster() != null
                    && !StringUtils.isBlank(conditionPart.getSoftwareCluster().getShortName())) {
                partJson.softwareCluster = conditionPart.getSoftwareCluster().getShortName();
            }
            if (!conditionPart.getVersion().isEmpty()) {
                partJson.version = conditionPart.getVersion();
            }
        }
        if (part instanceof SoftwareClusterDependencyFormula) {
            final SoftwareClusterDependencyFormula innerConflicts = (SoftwareClusterDependencyFormula) part;
            if (innerConflicts.isSetOperator()) {
                partJson.operator = innerConflicts.getOperator().toString();
            }
            if (!innerConflicts.getParts().isEmpty()) {
                partJson.part = new ArrayList<>();
                final EList<SoftwareClusterDependencyFormulaPart> parts = innerConflicts.getParts();
                for (SoftwareClusterDependencyFormulaPart innerPart : parts) {
                    parsePart(innerPart, partJson.part);
                }
            }
        }
        partList.add(partJson);
    }
}
