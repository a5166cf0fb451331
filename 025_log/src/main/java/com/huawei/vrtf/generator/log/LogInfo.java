/*
 * Collects the model's process-to-machine mappings and answers lookups on them. setInfo, called
 * once per accepted mapping, records the machine and indexes the mapping three ways: machine to
 * executables, (machine, executable) to processes, and (machine, process) to mappings. The lookup
 * methods instead rescan the stored mapping sets on every call, matching on machine and, where
 * asked, on the exact LogAndTraceInstantiation a mapping names. Every collection is a
 * LinkedHashSet, so duplicates collapse and iteration keeps first-insertion order.
 */
package com.huawei.vrtf.generator.log;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.LogAndTraceInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class LogInfo {
    /**
     * Filled only by setInfo, so it holds just machines with at least one mapping that LogParser
     * accepted, and GeneratorLOG iterates it to choose which machines get files.
     */
    private LinkedHashSet<Machine> machineOfProcessToMachineMappingSet = new LinkedHashSet<>();
    /**
     * Replaced wholesale by the setter, which keeps the caller's set rather than a copy, and the
     * lookup methods scan it, so it includes mappings setInfo never indexed.
     */
    private LinkedHashSet<ProcessToMachineMappingSet> processToMachineMappingSet = new LinkedHashSet<>();
    // 表一，<machine, executable, process>
    private Table<Machine, Executable, LinkedHashSet<Process>> table = HashBasedTable.<Machine, Executable,
            LinkedHashSet<Process>>create();
    private LinkedHashSet<ServiceInstanceToPortPrototypeMapping> serviceInstanceToPortPrototypeMappings =
            new LinkedHashSet<>();

    /**
     * Executables per machine in first-seen order, where each value set is created on first use
     * and then grown in place, as in the two tables.
     */
    private LinkedHashMap<Machine, LinkedHashSet<Executable>> machieToExecutableMap = new LinkedHashMap<>();
    // 表二，<machine, process, ProcessToMachineMapping>
    private Table<Machine, Process, LinkedHashSet<ProcessToMachineMapping>> mappingTable =
            HashBasedTable.create();

    /**
     * The mapping's process must be non-null or getExecutable() throws, and machine and executable
     * must be non-null because Guava's HashBasedTable rejects null keys, which LogParser checks
     * first. Example: mappings m1 and m2 both linking process P with executable E to machine M
     * give {M: [E]}, (M, E) -> [P] and (M, P) -> [m1, m2].
     */
    public void setInfo(Machine machine, ProcessToMachineMapping processToMachineMapping) {
        machineOfProcessToMachineMappingSet.add(machine);
        Process process = processToMachineMapping.getProcess();
        Executable executable = process.getExecutable();

        LinkedHashSet<Executable> executables = machieToExecutableMap.get(machine);
        if (executables == null) {
            LinkedHashSet<Executable> executableTmp = new LinkedHashSet<>();
            executableTmp.add(executable);
            machieToExecutableMap.put(machine, executableTmp);
        } else {
            executables.add(executable);
        }

        // The set returned by get is the one stored in the table, so adding to it updates the
        // table without another put.
        LinkedHashSet<Process> processes = table.get(machine, executable);
        if (processes == null) {
            LinkedHashSet<Process> processesTmp = new LinkedHashSet<>();
            processesTmp.add(process);
            table.put(machine, executable, processesTmp);
        } else {
            processes.add(process);
        }

        LinkedHashSet<ProcessToMachineMapping> processToMachineMappings = mappingTable.get(machine, process);
        if (processToMachineMappings == null) {
            LinkedHashSet<ProcessToMachineMapping> processToMachineMappingTmp = new LinkedHashSet<>();
            processToMachineMappingTmp.add(processToMachineMapping);
            mappingTable.put(machine, process, processToMachineMappingTmp);
        } else {
            processToMachineMappings.add(processToMachineMapping);
        }
    }

    public void setServiceToPortMappings(
            LinkedHashSet<ServiceInstanceToPortPrototypeMapping> serviceToPortMappings) {
        this.serviceInstanceToPortPrototypeMappings = serviceToPortMappings;
    }

    public LinkedHashSet<ServiceInstanceToPortPrototypeMapping> getServiceToPortMappings() {
        return serviceInstanceToPortPrototypeMappings;
    }

    public void setProcessToMachineMappingSet(
            LinkedHashSet<ProcessToMachineMappingSet> processToMachineMappingSet) {
        this.processToMachineMappingSet = processToMachineMappingSet;
    }

    public LinkedHashSet<Machine> getMachine() {
        return machineOfProcessToMachineMappingSet;
    }

    public LinkedHashSet<ProcessToMachineMappingSet> getProcessToMachineMappingSet() {
        return processToMachineMappingSet;
    }

    /**
     * Builds a fresh set on each call, empty when nothing matches. logIns stays null when a
     * mapping names no instantiation or one of another type, and ins.equals(null) is false, so
     * those mappings are skipped, while ins and machine must be non-null. Unlike LogParser, this
     * check does not require the process to have an executable.
     */
    public LinkedHashSet<Process> getProcess(Machine machine, LogAndTraceInstantiation ins) {
        LinkedHashSet<Process> processes = new LinkedHashSet<>();
        for (ProcessToMachineMappingSet mappingSet : processToMachineMappingSet) {
            for (ProcessToMachineMapping mapping : mappingSet.getProcessToMachineMappings()) {
                NonOsModuleInstantiation nonOsIns = mapping.getNonOsModuleInstantiation();
                LogAndTraceInstantiation logIns = null;
                if (nonOsIns instanceof LogAndTraceInstantiation) {
                    logIns = (LogAndTraceInstantiation) nonOsIns;
                }
                if (machine.equals(mapping.getMachine()) && mapping.getProcess() != null && ins.equals(logIns)) {
                    processes.add(mapping.getProcess());
                }
            }
        }
        return processes;
    }

    /**
     * Applies the same filter as getProcess but collects the matching mappings themselves instead
     * of their processes.
     */
    public LinkedHashSet<ProcessToMachineMapping> getProcessToMachineMapping(Machine machine,
            LogAndTraceInstantiation ins) {
        LinkedHashSet<ProcessToMachineMapping> processToMachineMappings = new LinkedHashSet<>();
        for (ProcessToMachineMappingSet mappingSet : processToMachineMappingSet) {
            for (ProcessToMachineMapping mapping : mappingSet.getProcessToMachineMappings()) {
                NonOsModuleInstantiation nonOsIns = mapping.getNonOsModuleInstantiation();
                LogAndTraceInstantiation logIns = null;
                if (nonOsIns instanceof LogAndTraceInstantiation) {
                    logIns = (LogAndTraceInstantiation) nonOsIns;
                }
                if (machine.equals(mapping.getMachine()) && mapping.getProcess() != null && ins.equals(logIns)) {
                    processToMachineMappings.add(mapping);
                }
            }
        }
        return processToMachineMappings;
    }

    /**
     * Unlike the two methods above, a mapping counts here even when its process is null, and each
     * distinct instantiation appears once.
     */
    public LinkedHashSet<LogAndTraceInstantiation> getLogAndTraceInstantiation(Machine machine) {
        LinkedHashSet<LogAndTraceInstantiation> instantiations = new LinkedHashSet<>();
        for (ProcessToMachineMappingSet mappingSet : processToMachineMappingSet) {
            for (ProcessToMachineMapping mapping : mappingSet.getProcessToMachineMappings()) {
                NonOsModuleInstantiation nonOsIns = mapping.getNonOsModuleInstantiation();
                LogAndTraceInstantiation logIns = null;
                if (nonOsIns instanceof LogAndTraceInstantiation && machine.equals(mapping.getMachine())) {
                    logIns = (LogAndTraceInstantiation) nonOsIns;
                    instantiations.add(logIns);
                }
            }
        }
        return instantiations;
    }
}
