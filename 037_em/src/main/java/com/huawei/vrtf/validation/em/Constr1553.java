/*
 * Checks process-to-machine mappings gathered from every ProcessToMachineMappingSet in the cached
 * resources. Two independent passes run over the same flat list. The first reports every mapping
 * whose machine and process pair occurs more than once; the second reports every mapping whose
 * process is mapped more than once to any machine. Both passes append builders to a list handed in
 * by their caller, and their results are concatenated in that order.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Verify if the mappings between processes and machines are mutually unique or unique respectively,
 * in  ProcessToMachineMappingSet
 *
 */

@Validate
public class Constr1553 extends AbstractValidatorDisabled implements MachinemanifestPackage.Literals {

    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        final Set<EObject> objects = resultMap.get(PROCESS_TO_MACHINE_MAPPING_SET);
        // Without any mapping set in the cache there is nothing to compare.
        if (objects == null) {
            return errorReporterBuilders;
        }
        List<ProcessToMachineMapping> processToMachineMappings = new ArrayList<>();
        // Mappings from all sets are pooled, so duplicates spread across different sets are found
        // too.
        objects.stream().filter(ele -> ele instanceof ProcessToMachineMappingSet)
            .map(ProcessToMachineMappingSet.class::cast)
            .forEach(ele -> processToMachineMappings.addAll(ele.getProcessToMachineMappings()));
        errorReporterBuilders.addAll(checkProcessToMachineMappings(processToMachineMappings));
        errorReporterBuilders.addAll(checkProcessBinding(processToMachineMappings));
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkProcessToMachineMappings(
        List<ProcessToMachineMapping> nodes) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Mappings missing a machine or a process are ignored here; the rest are grouped first by
        // machine, then by process, so each inner list holds the mappings of one exact pair.
        Map<EObject, Map<EObject, List<ProcessToMachineMapping>>> aggregateByMachineAndProcess = nodes.stream()
            .filter(ele -> ele.getMachine() != null && ele.getProcess() != null)
            .collect(Collectors.groupingBy(ProcessToMachineMapping::getMachine,
                Collectors.groupingBy(ProcessToMachineMapping::getProcess)));
        aggregateByMachineAndProcess.entrySet().forEach(ele -> {
            Map<EObject, List<ProcessToMachineMapping>> aggregateByProcess = ele.getValue();
            aggregateByProcess.entrySet().forEach(item -> {
                List<ProcessToMachineMapping> processToMachineMappings = item.getValue();
                dealWithProcessToMachineMappingList(processToMachineMappings, errorReporterBuilders);
            });
        });
        return errorReporterBuilders;
    }

    /**
     * Works by side effect on errorReporterBuilders and returns nothing.
     */
    private static void dealWithProcessToMachineMappingList(
        List<ProcessToMachineMapping> processToMachineMappings,
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        // A pair seen once passes; from two upward every mapping of the pair gets its own report,
        // listing both fields.
        if (processToMachineMappings.size() > 1) {
            processToMachineMappings.forEach(mapping -> {
                List<String> fields = new ArrayList<>();
                fields.add("Process");
                fields.add("Machine");
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(mapping).reportFields(fields)
                    .reportMessages(ValidationUtil.getReferrableShortName(mapping.getMachine())
                        + " and " + ValidationUtil.getReferrableShortName(mapping.getProcess()) + " are");
                errorReporterBuilders.add(errorReporterBuilder);
            });
        }
    }

    /**
     * Mappings with no process are skipped; a missing machine does not exclude a mapping from this
     * pass.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> checkProcessBinding(
        List<ProcessToMachineMapping> nodes) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Grouping by process alone means a process mapped once to M1 and once to M2 is reported,
        // and so is a process mapped twice to M1.
        Map<EObject, List<ProcessToMachineMapping>> aggregateByProcess =
                nodes.stream().filter(ele -> ele.getProcess() != null)
            .collect(Collectors.groupingBy(ProcessToMachineMapping::getProcess));
        // Example: mappings A(M1,P1), B(M1,P1) and C(M2,P1) give reports on A and B from the pair
        // pass, and on A, B and C from this pass.
        aggregateByProcess.entrySet().forEach(ele -> {
            List<ProcessToMachineMapping> aggregateProcessToMachineMappings = ele.getValue();
            addErrorMapping(aggregateProcessToMachineMappings,errorReporterBuilders);
        });
        return errorReporterBuilders;
    }

    private static void addErrorMapping(List<ProcessToMachineMapping> aggregateProcessToMachineMappings,
                                        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        // Only groups of two or more are reported, with one builder per mapping in the group, each
        // naming the process.
        if (aggregateProcessToMachineMappings.size() > 1) {
            aggregateProcessToMachineMappings.forEach(item -> {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(item).reportFields("Process")
                    .reportMessages(ValidationUtil.getReferrableShortName(item.getProcess())
                        + " is");
                errorReporterBuilders.add(errorReporterBuilder);
            });
        }
    }

}
