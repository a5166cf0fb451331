/*
 * Counts, for each Machine, the DiagnosticDataIdentifiers marked as representing the VIN across
 * the contribution sets tied to that machine, and reports each one after the first. The link from
 * a machine to its sets runs through DoIpInstantiation. getDentifierSetContainer maps each DoIP
 * instantiation that a SoftwareCluster lists to the extracts of those clusters. checkNode looks up
 * each machine's first DoIP instantiation in that map, and checkButSet does the counting. Machines
 * and clusters come from ResourceCacheUtil's cache of the given resources, keyed by EClass.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.util.Autosar40Package;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Only one DataIdentifier in a machine may represent the VIN.
 */
@Validate
public class RtfConstr3033 extends AbstractValidatorDisabled
        implements CommondiagnosticsPackage.Literals, MachinemanifestPackage.Literals {

    private static final String WARN_STRING =
            "The value of DiagnosticDataIdentifierRepresentsVin must be true for only one DataIdentifier in a machine.";

    /**
     * started function
     *
     * @param eObj Object in diagnosticDataIdentifier
     * @return true when remind info generate successfully
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    /**
     * Main Function
     *
     * @param resources resources whose machines and SoftwareClusters are checked
     * @return builder list
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        // An empty cache, or a missing entry for machines or clusters, yields an empty builder
        // list.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        if (resultMap.isEmpty()) {
            return builders;
        }
        Set<EObject> objSet = resultMap.get(MACHINE);
        // The SoftwareCluster EClass is resolved from its Java class through the Autosar40Package
        // instance.
        Set<EObject> cluEObjects = resultMap.get(Autosar40Package.eINSTANCE.getEClass(SoftwareCluster.class));
        if (objSet == null || cluEObjects == null) {
            return builders;
        }
        // The map is built once before the machine loop, so every machine uses the same lookup
        // table.
        Map<DoIpInstantiation, Set<DiagnosticContributionSet>> dentifierSetContainer =
                getDentifierSetContainer(cluEObjects);
        objSet.stream().filter(objc -> objc instanceof Machine).map(Machine.class::cast)
                .filter(ele -> ele.getModuleInstantiations() != null).forEach(ele -> {
                    List<AdaptiveModuleInstantiation> moduleInstantiations = ele.getModuleInstantiations();
                    List<DoIpInstantiation> collect =
                            moduleInstantiations.stream().filter(doip -> doip instanceof DoIpInstantiation)
                                    .map(DoIpInstantiation.class::cast).collect(Collectors.toList());
                    // Machines without a DoIP instantiation are skipped. Only the first
                    // instantiation is used as the key, so sets reached only through a second DoIP
                    // instantiation are not counted.
                    if (collect.size() == 0) {
                        return;
                    }
                    DoIpInstantiation doIpInterface = collect.get(0);
                    // The lookup is null when no cluster lists this instantiation, and checkButSet
                    // then returns without a report.
                    Set<DiagnosticContributionSet> contributions = dentifierSetContainer.get(doIpInterface);
                    checkButSet(builders, contributions);
                });
        return builders;
    }

    private static void checkButSet(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            Set<DiagnosticContributionSet> contributionSet) {
        // The counter is local to one call, so VIN identifiers are counted per machine and never
        // across machines.
        int num = 0;
        if (Objects.isNull(contributionSet) || contributionSet.isEmpty()) {
            return;
        }
        for (DiagnosticContributionSet set : contributionSet) {
            if (Objects.isNull(set.getElements()) || set.getElements().isEmpty()) {
                continue;
            }
            for (DiagnosticCommonElementRefConditional refElement : set.getElements()) {
                DiagnosticCommonElement element = refElement.getDiagnosticCommonElement();
                if (!(element instanceof DiagnosticDataIdentifier)) {
                    continue;
                }
                DiagnosticDataIdentifier dtc = (DiagnosticDataIdentifier) element;
                // String.valueOf turns a null flag into "null", so only a flag that is true is
                // counted.
                if ("true".equals(String.valueOf(dtc.getRepresentsVin()))) {
                    num++;
                }
                // The first VIN identifier found is never reported, but every later one is.
                // Example: three VIN identifiers raise num to 1, 2 and 3, giving reports for the
                // second and third. Which identifier comes first depends on HashSet iteration
                // order.
                if (num > 1 && "true".equals(String.valueOf(dtc.getRepresentsVin()))) {
                    errorReporterBuilders.add(errorReporter(dtc, DIAGNOSTIC_DATA_IDENTIFIER__REPRESENTS_VIN));
                }
            }
        }
    }

    // maps each DoIP instantiation to the contribution sets of the clusters that reference it
    private static Map<DoIpInstantiation, Set<DiagnosticContributionSet>> getDentifierSetContainer(
            Set<EObject> cluEObjects) {
        // putIfAbsent creates the set the first time an instantiation is seen. Because the value
        // is a HashSet, a contribution set shared by several clusters appears once. Clusters
        // without module instantiations or without an extract add nothing.
        Map<DoIpInstantiation, Set<DiagnosticContributionSet>> map = new HashMap<>();
        cluEObjects.forEach(ele -> {
            if (ele instanceof SoftwareCluster) {
                SoftwareCluster softwareCluster = (SoftwareCluster) ele;
                EList<AdaptiveModuleInstantiation> moduleInstantiations = softwareCluster.getModuleInstantiations();
                if (moduleInstantiations == null || moduleInstantiations.isEmpty() || softwareCluster.getDiagnosticExtract() == null) {
                    return;
                }
                moduleInstantiations.forEach(module -> {
                    if (module instanceof DoIpInstantiation) {
                        map.putIfAbsent((DoIpInstantiation)module, new HashSet<>());
                        map.get((DoIpInstantiation)module).add(softwareCluster.getDiagnosticExtract());
                    }
                });
            }
        });
        return map;
    }
}
