/*
 * Static helpers used by the diagnostic parsers and generators. They check that variation points
 * carry text, cut URI fragments, build port paths, resolve a port from a service dependency, parse
 * data identifier IDs, and add accessPermission values to a TemplateParser. Two lookups pick the
 * single SoftwareCluster and the single application contribution set out of a filled
 * ConfigurationCollector. Where exactly one match is needed, any other count logs a warning and
 * returns an empty Optional rather than throwing.
 */
package com.huawei.mdc.generator.diag.cfg;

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

import com.huawei.mdc.generator.diag.collector.impl.DmClassifiers;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.config.generator.impl.ConfigGeneratorHelper;
import com.huawei.mdc.generator.util.parser.TemplateParser;
import com.huawei.vrtf.util.LogUtil;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class is for helper function
 *
 */
public class DiagConfigHelper {
    /**
     * Leading separator put in front of a port short name by getPortPrototype.
     */
    private static final String PREFIX = "/";

    /**
     * The private constructor prevents instantiation, since every member is static.
     */
    private DiagConfigHelper() {
    }

    /**
     * check whether AttributeValueVariationPoint value exist
     *
     * @param point ValueVariationPoint
     * @return boolean result
     */
    public static boolean checkValueVariationPoint(AttributeValueVariationPoint point) {
        // The checks run in order, so getMixedText is only called on a non-null point, and empty
        // text is treated the same as missing text.
        if (point == null || point.getMixedText() == null || point.getMixedText().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Get the part of the uri fragment before "?type", ex: "#xxx?type=xxx"
     *
     * @param object object
     * @return fragment, or empty when there is no "?type"
     */
    public static String getFragmentFromUrl(EObject object) {
        String fragment = EcoreUtil.getURI(object).fragment();
        // lastIndexOf cuts at the final "?type", so for a fragment like "/Pkg/A?typeX?type=Y" the
        // result is "/Pkg/A?typeX".
        int index = fragment.lastIndexOf("?type");
        return index == -1 ? "" : fragment.substring(0, index);
    }

    /**
     * getPortPrototype
     *
     * @param shortName PortPrototype shortName
     * @return short name prefixed with "/"
     */
    public static String getPortPrototype(String shortName) {
        StringBuilder sBuilder = new StringBuilder();
        // For example, "Port1" becomes "/Port1"; a null name is appended as the text "null",
        // giving "/null".
        return sBuilder.append(PREFIX).append(shortName).toString();
    }

    /**
     * getPortPrototypeFromSwcServiceDependency
     *
     * @param instanceRef SwcServiceDependencyInExecutableInstanceRef
     * @return PortPrototype of the single assigned port
     */
    public static Optional<PortPrototype> getPortPrototypeFromSwcServiceDependency(
            SwcServiceDependencyInExecutableInstanceRef instanceRef) {
        // Any null step yields an empty result, and so does a dependency with zero or several
        // assigned ports, for example two ports. The single element is cast to
        // RoleBasedPortAssignment before its port is read.
        return Optional.ofNullable(instanceRef)
                .map(SwcServiceDependencyInExecutableInstanceRef::getTargetSwcServiceDependency)
                .map(SwcServiceDependency::getAssignedPorts).filter(elist -> elist.size() == 1)
                .map(elist -> (RoleBasedPortAssignment) elist.get(0)).map(RoleBasedPortAssignment::getPortPrototype);
    }

    /**
     * getIdFromDiagnosticDataIdentifier
     *
     * @param did DiagnosticAbstractDataIdentifier
     * @return OptionalLong
     */
    public static OptionalLong getIdFromDiagnosticDataIdentifier(DiagnosticAbstractDataIdentifier did) {
        // A missing ID, null text or empty text returns empty without a warning; only text that is
        // present but not numeric is logged.
        if (did.getId() == null || did.getId().getMixedText() == null || did.getId().getMixedText().isEmpty()) {
            return OptionalLong.empty();
        }
        try {
            // Long.valueOf parses decimal only, so "4660" succeeds while hex text such as "0x1234"
            // throws and ends in the warning below.
            return OptionalLong.of(Long.valueOf(did.getId().getMixedText()));
        } catch (NumberFormatException exception) {
            LogUtil.warn(String
                    .format(Locale.ENGLISH, "The Id of the DiagnosticDataIdentifier %s is invalid", did.getShortName()));
            return OptionalLong.empty();
        }
    }

    /**
     * Create accessPermission single node
     *
     * @param parser           parse
     * @param accessPermission access permission
     */
    public static void createAccessPermissionNode(TemplateParser<?> parser,
                                                  DiagnosticAccessPermission accessPermission) {
        // Nothing is added for a null permission or for one whose short name is not set.
        if (accessPermission != null && accessPermission.isSetShortName()) {
            parser.addSingleValue("accessPermission", "string",
                    accessPermission.getShortName());
        }
    }

    /**
     * Create accessPermission node from the first service class that has a named access permission
     *
     * @param parser         parse
     * @param serviceClasses diagnostic service class
     */
    public static void createAccessPermissionFromServiceClass(TemplateParser<?> parser,
                                                              List<DiagnosticServiceClass> serviceClasses) {
        // Service classes are scanned in list order; only the first one whose permission is
        // non-null and named contributes, and an empty list adds nothing.
        serviceClasses.stream().map(DiagnosticServiceClass::getAccessPermission).filter(Objects::nonNull)
                .filter(Referrable::isSetShortName).findFirst().ifPresent(
                accessPermission -> parser
                        .addSingleValue("accessPermission", "string",
                                accessPermission.getShortName()));
    }

    /**
     * get softwareCluster
     *
     * @param collector collector
     * @return SoftwareCluster
     */
    public static Optional<SoftwareCluster> getSoftwareCluster(ConfigurationCollector collector) {
        List<SoftwareCluster> softwareClusters = ConfigGeneratorHelper
                .getEobjectsFromMap(collector, DmClassifiers.SOFTWARE_CLUSTER_ECLASS, SoftwareCluster.class);
        // Zero clusters and several clusters both produce the warning and an empty result.
        if (softwareClusters.size() != 1) {
            LogUtil.warn("Only one SoftWareCluster node can be configured.");
            return Optional.empty();
        }
        // ofNullable turns a null list element into an empty Optional instead of a present null.
        return Optional.ofNullable(softwareClusters.get(0));
    }

    /**
     * get DiagnosticContributionSet
     *
     * @param softwareCluster softwareCluster
     * @param collector       collector
     * @return DiagnosticContributionSet
     */
    public static Optional<DiagnosticContributionSet> getAppContributionSet(SoftwareCluster softwareCluster,
                                                                            ConfigurationCollector collector) {
        // Drops null entries and the set that the cluster references as its diagnostic extract;
        // the set left over is taken as the application set. With the extract and one other set,
        // that other set is returned, while two remaining sets give the warning.
        List<DiagnosticContributionSet> contributionSets = ConfigGeneratorHelper.getEobjectsFromMap(collector,
                DmClassifiers.DIAGNOSTIC_CONTRIBUTION_SET_ECLASS, DiagnosticContributionSet.class).stream()
                .filter(diagContributionSet -> diagContributionSet != null && !diagContributionSet
                        .equals(softwareCluster.getDiagnosticExtract())).collect(Collectors.toList());
        if (contributionSets == null || contributionSets.size() != 1) {
            LogUtil.warn(
                    "At present,only one DiagnosticContributionSet node can be configured on the user platform.");
            return Optional.empty();
        }
        return Optional.ofNullable(contributionSets.get(0));
    }
}
