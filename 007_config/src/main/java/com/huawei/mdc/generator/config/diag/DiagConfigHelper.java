package com.huawei.mdc.generator.config.diag;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticAbstractDataIdentifier;
import autosar40.diagnosticextract.dcm.DiagnosticAccessPermission;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.AttributeValueVariationPoint;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.RoleBasedPortAssignment;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.collector.impl.DmClassifiers;
import com.huawei.mdc.generator.config.generator.impl.ConfigGeneratorHelper;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The Helper of diagnostic configration
 *
 */
public class DiagConfigHelper {
    /**
     * Separator placed before a short name to form a path.
     */
    private static final String PREFIX = "/";

    private DiagConfigHelper() {

    }

    /**
     * Check the ValueVariationPoint is valid or not
     *
     * @param point The ValueVariationPoint to be checked
     * @return true If the ValueVariationPoint is valid, false if the ValueVariationPoint is null or invalid
     */
    public static boolean checkValueVariationPoint(AttributeValueVariationPoint point) {
        // Empty text counts as unset, the same as a missing point.
        if (point == null || point.getMixedText() == null || point.getMixedText().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Get fragment info from Eobject
     *
     * @param object The eobject to be parsed
     * @return The string fragment of eobject
     */
    public static String getFragmentFromUrl(EObject object) {
        // Keeps the URI fragment up to the last "?type"; e.g. "/a/b?type=X" gives "/a/b". A
        // fragment with no "?type" gives an empty string, and an object whose URI has no fragment
        // fails with a NullPointerException.
        String fragment = EcoreUtil.getURI(object).fragment();
        int index = fragment.lastIndexOf("?type");
        return index == -1 ? "" : fragment.substring(0, index);
    }

    /**
     * Get the path of a PortPrototype from its shortName
     *
     * @param shortName The shortName of PortPrototype
     * @return The shortName prefixed with "/"
     */
    public static String getPortPrototype(String shortName) {
        // For example, "Port" becomes "/Port"; a null shortName becomes "/null".
        StringBuilder sBuilder = new StringBuilder();
        return sBuilder.append(PREFIX).append(shortName).toString();
    }

    /**
     * Get PortPrototype from SwcServiceDependencyInExecutableInstanceRef
     *
     * @param instanceRef The SwcServiceDependencyInExecutableInstanceRef to be parsed
     * @return The Asset PortPrototype
     */
    public static Optional<PortPrototype> getPortPrototypeFromSwcServiceDependency(
        SwcServiceDependencyInExecutableInstanceRef instanceRef) {
        // Empty when any link in the chain is missing or when the dependency has anything other
        // than exactly one assigned port. The single element is cast to RoleBasedPortAssignment,
        // so an element of another type throws ClassCastException.
        return Optional.ofNullable(instanceRef)
            .map(SwcServiceDependencyInExecutableInstanceRef::getTargetSwcServiceDependency)
            .map(SwcServiceDependency::getAssignedPorts)
            .filter(elist -> elist.size() == 1)
            .map(elist -> (RoleBasedPortAssignment) elist.get(0))
            .map(RoleBasedPortAssignment::getPortPrototype);
    }

    /**
     * Getting Id of DiagnosticAbstractDataIdentifier
     *
     * @param did The DiagnosticDataIdentifier to be parsed
     * @return The ID of DiagnosticAbstractDataIdentifier
     */
    public static OptionalLong getIdFromDiagnosticDataIdentifier(DiagnosticAbstractDataIdentifier did) {
        // A missing or empty id gives an empty result with no warning; only unparsable text is
        // warned about.
        if (did.getId() == null || did.getId().getMixedText() == null
            || did.getId().getMixedText().isEmpty()) {
            return OptionalLong.empty();
        }
        try {
            // Accepts any long, including negative values; no range check is applied to the
            // identifier.
            return OptionalLong.of(Long.valueOf(did.getId().getMixedText()));
        } catch (NumberFormatException exception) {
            AutoGenTool.warn(String.format(Locale.ENGLISH,
                "The Id of the DiagnosticDataIdentifier %s is invalid", did.getShortName()));
            return OptionalLong.empty();
        }
    }

    /**
     * Create access permission node
     *
     * @param parser           The parser to add
     * @param accessPermission The DiagnosticAccessPermission
     */
    public static void createAccessPermissionNode(TemplateParser<?> parser,
        DiagnosticAccessPermission accessPermission) {
        // Adds nothing when the permission is null or has no short name set.
        if (accessPermission != null && accessPermission.isSetShortName()) {
            parser.addSingleValue("accessPermission", "string", accessPermission.getShortName());
        }
    }

    /**
     * Create AccessPermission node from ServiceClass
     *
     * @param parser         The parser to add
     * @param serviceClasses The DiagnosticServiceClass list
     */
    public static void createAccessPermissionFromServiceClass(TemplateParser<?> parser,
        List<DiagnosticServiceClass> serviceClasses) {
        // Takes the first service class, in list order, whose permission exists and has a short
        // name; later classes are ignored and a null list throws.
        serviceClasses.stream().map(DiagnosticServiceClass::getAccessPermission).filter(Objects::nonNull)
            .filter(Referrable::isSetShortName).findFirst().ifPresent(accessPermission ->
            parser.addSingleValue("accessPermission", "string", accessPermission.getShortName()));
    }

    /**
     * Getting the only SoftwareCluster
     *
     * @param collector The ConfigurationCollector to get SoftwareCluster
     * @return This SoftwareCluster
     */
    public static Optional<SoftwareCluster> getSoftwareCluster(ConfigurationCollector collector) {
        List<SoftwareCluster> softwareClusters =
            ConfigGeneratorHelper.getEobjectsFromMap(collector,
                DmClassifiers.SOFTWARE_CLUSTER_ECLASS, SoftwareCluster.class);
        // Zero clusters and several clusters both warn and give an empty result.
        if (softwareClusters.size() != 1) {
            AutoGenTool.warn("Only one SoftWareCluster node can be configured.");
            return Optional.empty();
        }
        return Optional.ofNullable(softwareClusters.get(0));
    }

    /**
     * Getting the only DiagnosticContributionSet of the application
     *
     * @param softwareCluster The SoftwareCluster whose diagnostic extract is excluded
     * @param collector The ConfigurationCollector to get DiagnosticContributionSets
     * @return This DiagnosticContributionSet
     */
    public static Optional<DiagnosticContributionSet> getAppContributionSet(SoftwareCluster softwareCluster,
        ConfigurationCollector collector) {
        // The cluster's own diagnostic extract is excluded, so only the application's set can
        // remain; softwareCluster must not be null.
        List<DiagnosticContributionSet> contributionSets = ConfigGeneratorHelper.getEobjectsFromMap(collector,
            DmClassifiers.DIAGNOSTIC_CONTRIBUTION_SET_ECLASS, DiagnosticContributionSet.class).stream()
            .filter(diagContributionSet -> diagContributionSet != null &&
                   !diagContributionSet.equals(softwareCluster.getDiagnosticExtract())).collect(Collectors.toList());
        // Zero or several remaining sets warn and give an empty result.
        if (contributionSets == null || contributionSets.size() != 1) {
            AutoGenTool.warn("At present,only one DiagnosticContributionSet node can"
                + " be configured on the user platform.");
            return Optional.empty();
        }
        return Optional.ofNullable(contributionSets.get(0));
    }
}
