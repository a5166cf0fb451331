/*
 * Finds duplicated processor core ids within a machine-manifest Machine across the cached
 * resources. checkNode pulls every Machine from the per-EClass cache and flattens its processors
 * and cores. For each core and each processor it climbs to the owning Machine and runs
 * validateProcessor over all of that machine's processors. validateProcessor reports a core whose
 * id also appears on another processor, then calls checkSubReferrable, which reports ids repeated
 * inside one processor; every helper builds and returns its own list.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.machinemanifest.Processor;
import autosar40.adaptiveplatform.machinemanifest.ProcessorCore;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Verify if the Core.coreId attribute is unique for an object of type "Core" for an object of type "Processor".
 *
 */

@Validate
public class Constr1549 extends AbstractValidatorDisabled implements MachinemanifestPackage.Literals {

    /**
     * The %s is filled with a core short name for a clash across processors, and with the
     * processor short name for a clash inside one processor.
     */
    private static final String MACHINE_405010_CONSTANT = "Modify the Processor.Core.CoreID to ensure it is "
            + "unique in %s.";

    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        final Set<EObject> machineSet = resultMap.get(MACHINE);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // No Machine objects in the cache means nothing to check.
        if (machineSet == null) {
            return errorReporterBuilders;
        }
        List<Machine> machineList = machineSet.stream()
            .filter(ele -> ele instanceof Machine).map(Machine.class::cast)
            .collect(Collectors.toList());
        List<Processor> processorList = new ArrayList<>();
        machineList.stream().forEach(ele -> processorList.addAll(ele.getProcessors()));
        List<ProcessorCore> coreList = new ArrayList<>();
        processorList.stream().forEach(ele -> coreList.addAll(ele.getCores()));
        // Each core triggers a check of the Machine two containment levels above it, and each
        // processor a check of the Machine one level above it, so a machine is validated once per
        // such element.
        coreList.forEach(ele -> errorReporterBuilders.addAll(checkProcessor(ele)));
        processorList.stream().forEach(ele -> errorReporterBuilders.addAll(check(ele)));
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkProcessor(ProcessorCore field) {
        return addError(field.eContainer().eContainer());
    }

    /**
     * Only a Machine container leads to checks; any other container gives an empty list.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> addError(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof Machine) {
            EList<Processor> processorList = ((Machine) eObj).getProcessors();
            errorReporterBuilders.addAll(validateProcessor(processorList));
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> check(Processor field) {
        return addError(field.eContainer());
    }

    private static List<ErrorReporter.ErrorReporterBuilder> validateProcessor(EList<Processor> processorList) {
        List<ProcessorCore> coreList = new ArrayList<>();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (Processor processor : processorList) {
            EList<ProcessorCore> core = processor.getCores();
            coreList.addAll(core);
        }
        for (Processor processor : processorList) {
            // otherCoreIds holds the set core ids of every core outside the current processor, so
            // a core is never compared with itself.
            List<Long> otherCoreIds = coreList.stream()
                .filter(core -> core.eContainer() != processor && core.isSetCoreId())
                .map(core -> core.getCoreId()).collect(Collectors.toList());
            for (ProcessorCore processorCore : processor.getCores()) {
                String name = ValidationUtil.getReferrableShortName(processorCore);
                // Example: P1 has cores with ids 0 and 1 and P2 has one core with id 1; P1's core
                // 1 and P2's core 1 each match, giving two reports, one on each processor, named
                // after the core.
                if (otherCoreIds.contains(processorCore.getCoreId())) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(processor)
                        .reportFields("Core")
                        .reportSuggestion(String.format(Locale.ROOT, MACHINE_405010_CONSTANT, name))
                        .reportMessages(name);
                    errorReporterBuilders.add(errorReporterBuilder);
                }
            }
            // This call sits inside the loop, so the within-processor check over the whole list
            // runs once per processor of the machine.
            errorReporterBuilders.addAll(checkSubReferrable(processorList));
            otherCoreIds.clear();
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkSubReferrable(List<Processor> processorList) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (Processor processor : processorList) {
            errorReporterBuilders.addAll(checkProcessorCore(processor));
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkProcessorCore(Processor processor) {
        List<ProcessorCore> coreList = processor.getCores();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Cores without a set id are dropped; the outer grouping key is the core's container,
        // which for cores taken from one processor is that processor.
        Map<EObject, List<ProcessorCore>> subMap = coreList.stream()
            .filter(ele -> ele.isSetCoreId())
            .collect(Collectors.groupingBy(ele -> ele.eContainer()));
        // Grouping by container plus "_" plus id puts cores with the same id into one bucket. For
        // ids 2, 2 and 3 only the bucket for 2 holds more than one core, so one report naming the
        // processor is produced.
        subMap.entrySet().forEach(item -> item.getValue().stream()
            .collect(Collectors.groupingBy(ele -> item.getKey() + "_" + ele.getCoreId()))
            .entrySet().forEach(entry -> {
                if (entry.getValue().size() > 1) {
                    String shortName = ValidationUtil.getReferrableShortName(processor);
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(processor)
                        .reportFields("Core")
                        .reportSuggestion(String.format(Locale.ROOT, MACHINE_405010_CONSTANT, shortName))
                        .reportMessages(shortName);
                    errorReporterBuilders.add(errorReporterBuilder);
                }
            }));
        return errorReporterBuilders;
    }

}
