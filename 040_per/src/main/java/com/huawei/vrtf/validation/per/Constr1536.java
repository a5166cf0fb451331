package com.huawei.vrtf.validation.per;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.util.ContainerUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Model-wide check: within each SoftwareCluster, every contained Process must map to exactly one
 * Machine, and all of them to the same one.
 */
@Validate
public class Constr1536 extends AbstractValidator implements UploadablesoftwarepackagePackage.Literals
    , MachinemanifestPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isErrorEmptyConstr1536 = true;

        // The check scans every resource at once, so it runs only once per class; later calls
        // return true without reporting anything.
        if (ResourceCacheUtil.isContainsClass(this.getClass())) {
            return isErrorEmptyConstr1536;
        }

        ResourceCacheUtil.cacheClass(this.getClass());

        // The EObject argument is not used; the whole resource set of the shared ApEntity is
        // validated instead.
        Collection<Resource> resourcesConstr1536 = ApEntity.getInstance().getResourceSet().getResources();

        List<ErrorReporterBuilder> allErrorReporterBuilders = checkNode(resourcesConstr1536);

        for (ErrorReporterBuilder errorReporterBuilder : allErrorReporterBuilders) {
            isErrorEmptyConstr1536 = false;
            // The message pattern has no placeholders, so the two display-name arguments do not
            // change the printed text.
            errorReporterBuilder.getFailedEStructuralFeatures().forEach(
                ele -> print(MessageFormat.format("Within a SoftwareCluster scope, each Process referenced by the containedProcess attribute "
                                + "should be mapped to the same Mahcine.",
                        ContainerUtil.convertDisplayName(ele.getName()),
                        ContainerUtil.convertDisplayName(ele.getEType().getName())),
                    errorReporterBuilder.geteObj()));
        }

        return isErrorEmptyConstr1536;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);

        Set<ProcessToMachineMapping> processToMachineMappings = new HashSet<>();

        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        // Only mappings with a non-null process are collected. Because they go into a set, a
        // mapping object listed twice is counted once.
        if (resultMap.get(PROCESS_TO_MACHINE_MAPPING_SET) != null) {
            resultMap.get(PROCESS_TO_MACHINE_MAPPING_SET).stream()
                .filter(ele -> ele instanceof ProcessToMachineMappingSet)
                .map(ProcessToMachineMappingSet.class::cast)
                .filter(ele -> !ele.getProcessToMachineMappings().isEmpty())
                .forEach(mappingSet -> processToMachineMappings
                    .addAll(mappingSet.getProcessToMachineMappings().stream().filter(
                        ele -> ele.getProcess() != null).collect(Collectors.toSet())));
        }

        Map<Process, List<Machine>> groupByProcess = new HashMap<>();

        // Groups machines per process. A null machine is kept as a list entry and is caught later
        // in checkProceeGroup.
        processToMachineMappings.forEach(mapping -> {
            if (groupByProcess.containsKey(mapping.getProcess())) {
                // The else branch covers a key present with a null list, which this method never
                // puts.
                if (groupByProcess.get(mapping.getProcess()) != null) {
                    groupByProcess.get(mapping.getProcess()).add(mapping.getMachine());
                } else {
                    List<Machine> machines = new ArrayList<>();
                    machines.add(mapping.getMachine());
                    groupByProcess.put(mapping.getProcess(), machines);
                }

            } else {
                groupByProcess.put(mapping.getProcess(), new ArrayList<>(Arrays.asList(mapping.getMachine())));
            }
        });

        Set<SoftwareCluster> softwareClusters = new HashSet<>();

        if (resultMap.get(SOFTWARE_CLUSTER) != null) {
            softwareClusters.addAll(resultMap.get(SOFTWARE_CLUSTER).stream()
                .filter(ele -> ele instanceof SoftwareCluster)
                .map(SoftwareCluster.class::cast)
                .filter(ele -> !ele.getContainedProcess().isEmpty())
                .collect(Collectors.toSet()));
        }

        if (softwareClusters.isEmpty()) {
            return errorReporterBuilders;
        }

        checkSoftware(processToMachineMappings, softwareClusters, errorReporterBuilders, groupByProcess);

        return errorReporterBuilders;
    }

    private static void checkSoftware(Set<ProcessToMachineMapping> processToMachineMappings,
        Set<SoftwareCluster> softwareClusters, List<ErrorReporterBuilder> errorReporterBuilders,
        Map<Process, List<Machine>> groupByProcess) {
        // With no process mappings at all, every remaining cluster is reported, since none of its
        // processes can be mapped.
        if (processToMachineMappings.isEmpty()) {
            softwareClusters.forEach(software -> {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(software)
                        .reportFailedEStructuralFeatures(SOFTWARE_CLUSTER__CONTAINED_PROCESS);
                errorReporterBuilders.add(errorReporterBuilder);
            });
        } else {
            softwareClusters.forEach(software -> checkProcess(software, groupByProcess, errorReporterBuilders));

        }
    }

    // Every contained process must be mapped to the machine of the first mapped process.
    private static void checkProcess(SoftwareCluster software, Map<Process, List<Machine>> groupByProcess,
        List<ErrorReporterBuilder> errorReporterBuilders) {
        Machine machine = null;
        // The first problem found stops the loop, so a cluster gets at most one report.
        for (Process process : software.getContainedProcess()) {
            if (!groupByProcess.containsKey(process)) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(software)
                        .reportFailedEStructuralFeatures(SOFTWARE_CLUSTER__CONTAINED_PROCESS);
                errorReporterBuilders.add(errorReporterBuilder);
                break;
            }
            if (machine == null) {
                // The first mapped process fixes the reference machine. If its machine is null,
                // checkProceeGroup reports it before any comparison.
                machine = groupByProcess.get(process).get(0);
            }
            boolean isError = checkProceeGroup(groupByProcess, process, software, errorReporterBuilders, machine);
            if (isError) {
                break;
            }
        }
    }

    /**
     * Returns true and adds one report when the process maps to several distinct machines, to a
     * null machine, or to a machine other than the reference one. For example, mappings P1→M1 and
     * P1→M2 fail the first test.
     */
    private static boolean checkProceeGroup(Map<Process, List<Machine>> groupByProcess,
        Process process, SoftwareCluster software, List<ErrorReporterBuilder> errorReporterBuilders,
        Machine machine) {
        if (new HashSet<>(groupByProcess.get(process)).size() > 1) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                ErrorReporter.builder().reportEObj(software)
                    .reportFailedEStructuralFeatures(SOFTWARE_CLUSTER__CONTAINED_PROCESS);
            errorReporterBuilders.add(errorReporterBuilder);
            return true;
        }

        if (groupByProcess.get(process).get(0) == null) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                ErrorReporter.builder().reportEObj(software)
                    .reportFailedEStructuralFeatures(SOFTWARE_CLUSTER__CONTAINED_PROCESS);
            errorReporterBuilders.add(errorReporterBuilder);
            return true;
        }

        // Identity comparison: an equal but distinct Machine object counts as a different machine.
        if (groupByProcess.get(process).get(0) != machine) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                ErrorReporter.builder().reportEObj(software)
                    .reportFailedEStructuralFeatures(SOFTWARE_CLUSTER__CONTAINED_PROCESS);
            errorReporterBuilders.add(errorReporterBuilder);
            return true;
        }
        return false;
    }

}
