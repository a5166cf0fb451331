/*
 * Indexes process-to-machine mappings by machine, so generators can walk machines, then the
 * executables on each machine, then the processes of each executable, and finally look up the
 * mapping for a machine and process. setInfo fills four linked structures in one pass, and the
 * getters read them back. When nothing was recorded, a getter returns an empty set or null and
 * logs a warning. Every set inside these indexes keeps insertion order and drops duplicates, so
 * adding the same mapping again changes nothing.
 */
package com.huawei.vrtf.generator.em;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.util.LogUtil;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class EmInfo {
    /**
     * Returned by getProcessToMachineMapping when no mapping was recorded for a machine and
     * process pair.
     */
    private static final ProcessToMachineMapping PROCESS_NULL = null;
    /**
     * Machines in the order first seen. This set, not the hash-based tables, decides the machine
     * order callers iterate.
     */
    private LinkedHashSet<Machine> machineOfProcessToMachineMappingSet = new LinkedHashSet<>();
    private LinkedHashMap<Machine, LinkedHashSet<Executable>> machieToExecutableMap = new LinkedHashMap<>();
    /**
     * Row is the machine and column is the executable. Each cell holds that executable's processes
     * on that machine. The table itself is hash-ordered, but each cell set keeps insertion order.
     */
    private Table<Machine, Executable, LinkedHashSet<Process>> table = HashBasedTable.create();
    private Table<Machine, Process, LinkedHashSet<ProcessToMachineMapping>> mappingTable = HashBasedTable.create();

    /**
     * set info
     *
     * @param machine                 machine element
     * @param processToMachineMapping processToMachineMapping element
     */
    public void setInfo(Machine machine,
                        ProcessToMachineMapping processToMachineMapping) {
        // Precondition: the mapping's process and that process's executable are non-null, since
        // both are dereferenced below without checks. Each of the three blocks creates a set on
        // first sight of a key and adds to it afterwards. For example, two mappings of processes
        // P1 and P2 of executable E on machine M yield the single executable E for M and the set
        // [P1, P2] at (M, E).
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

    /**
     * Returns the live internal set, not a copy, so changes made by a caller alter this index.
     */
    public LinkedHashSet<Machine> getMachine() {
        return machineOfProcessToMachineMappingSet;
    }

    /**
     * get Executable that reference machine
     *
     * @param machine machine element
     * @return set of Executable
     */
    public LinkedHashSet<Executable> getExecutable(Machine machine) {
        LinkedHashSet<Executable> executables = machieToExecutableMap.get(machine);
        // A machine never passed to setInfo gets a fresh empty set, so loops over the result
        // simply do nothing.
        if (executables == null) {
            LogUtil.getLogger().warn("There is no valid Executable of machine:" + EmfUtil.getARPackagePath(machine));
            return new LinkedHashSet<>();
        }
        return executables;
    }

    /**
     * get Process that reference machine and executable
     *
     * @param machine    machineOfProcessToMachine element
     * @param executable executable element
     * @return set of process element
     */
    public LinkedHashSet<Process> getProcess(Machine machine, Executable executable) {
        LinkedHashSet<Process> processes = table.get(machine, executable);
        if (processes == null) {
            LogUtil.getLogger().warn("There is no valid Process of machine:"
                    + EmfUtil.getARPackagePath(machine) + " executable:" + EmfUtil.getARPackagePath(executable));
            return new LinkedHashSet<>();
        }
        return processes;
    }

    /**
     * get ProcessToMachineMapping
     *
     * @param machine machine element
     * @param process process element
     * @return ProcessToMachineMapping element
     */
    public ProcessToMachineMapping getProcessToMachineMapping(Machine machine, Process process) {
        LinkedHashSet<ProcessToMachineMapping> processToMachineMappings = mappingTable.get(machine, process);
        if (processToMachineMappings == null) {
            LogUtil.getLogger().warn("There is no valid ProcessToMachineMapping of machine:"
                    + EmfUtil.getARPackagePath(machine) + " process:"
                    + EmfUtil.getARPackagePath(process));
            return PROCESS_NULL;
        }

        // Several mappings for one machine and process are allowed but only warned about. The one
        // added first is returned, because the set keeps insertion order.
        if (processToMachineMappings.size() > 1) {
            LogUtil.getLogger().warn("There are more than one ProcessToMachineMapping of process:"
                    + EmfUtil.getARPackagePath(process) + " machine:" + EmfUtil.getARPackagePath(machine));
        }
        return (ProcessToMachineMapping) (processToMachineMappings.iterator().next());
    }
}
