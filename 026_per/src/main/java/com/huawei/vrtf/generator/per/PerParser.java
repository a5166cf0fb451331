/*
 * Builds machine, process and executable relationships from all ProcessToMachineMappingSet
 * elements and passes them to a PerInfo held in a static field. The package-private constructor
 * replaces that static instance, so getPerInfo returns whatever the most recently constructed
 * parser filled. parseAllEObject must run before the data is read, or the instance stays empty.
 */
package com.huawei.vrtf.generator.per;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;

import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.util.LogUtil;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import org.eclipse.emf.common.util.EList;

public class PerParser {
    /**
     * Static and shared by every PerParser. The initializer only serves until a constructor runs
     * and replaces it.
     */
    private static PerInfo perInfo = new PerInfo();

    PerParser() {
        perInfo = new PerInfo();
    }

    /**
     * Parse all eObjects of PER
     */
    public void parseAllEObject() {
        parsePerInfo();
    }

    public static PerInfo getPerInfo() {
        return perInfo;
    }

    private void parsePerInfo() {
        // Both maps start empty on each parse. parseExecutableToMachineMap fills them as output
        // parameters before setInfo reads them.
        LinkedHashMap<Machine, LinkedHashSet<Executable>> machieToExecutableMap = new LinkedHashMap<>();
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, Machine> processToMachine =
            new LinkedHashMap<>();
        parseExecutableToMachineMap(processToMachine, machieToExecutableMap);
        perInfo.setInfo(processToMachine, machieToExecutableMap);
        // print walks the full structure and calls getters that may warn, so it runs only when
        // debug logging is enabled.
        if (LogUtil.isEnableDebug()) {
            perInfo.print();
        }
    }

    /**
     * findAll ProcessToMachineMappingSet.
     * In the ProcessToMachineMappingSet, find all Process and Executable, also the relationship between Process and Machine, then build the DataStructure:
     * machieToExecutableMap, keys are machine, values are LinkedHashSet<Executable>
     * @param machieToExecutableMapTmp :output parameter(The DataStructure will be builded).
     * @param processToMachine :output parameter(The DataStructure will be builded)
     */
    private void parseExecutableToMachineMap(
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, Machine> processToMachine,
        LinkedHashMap<Machine, LinkedHashSet<Executable>> machieToExecutableMapTmp) {
        LinkedHashSet<ProcessToMachineMappingSet> processToMachineSets =
            AllElementMap.getInstance().getPackageableElements(ProcessToMachineMappingSet.class);
        for (ProcessToMachineMappingSet processToMachineMappingSet : processToMachineSets) {
            EList<ProcessToMachineMapping> processToMachineMappings =
                processToMachineMappingSet.getProcessToMachineMappings();
            for (ProcessToMachineMapping processToMachineMapping : processToMachineMappings) {
                autosar40.adaptiveplatform.executionmanifest.Process process = processToMachineMapping.getProcess();
                Machine machine = processToMachineMapping.getMachine();
                // A mapping is used only when the process, the machine and the process's
                // executable are all set. Any other mapping is ignored by both maps.
                if (process != null && machine != null && process.getExecutable() != null) {
                    addExecutableOfMap(machine, process, machieToExecutableMapTmp);
                    addProcessToMachine(machine, process, processToMachine);
                }
            }
        }
    }

    private void addExecutableOfMap(Machine machine, autosar40.adaptiveplatform.executionmanifest.Process process,
        LinkedHashMap<Machine, LinkedHashSet<Executable>> machieToExecutableMapTmp) {
        Executable executable = process.getExecutable();
        // A process mapped to several machines adds its executable to each of those machines,
        // while addProcessToMachine keeps only the first machine.
        LinkedHashSet<Executable> executables = machieToExecutableMapTmp.get(machine);
        if (executables == null) {
            LinkedHashSet<Executable> executableTmp = new LinkedHashSet<>();
            executableTmp.add(executable);
            machieToExecutableMapTmp.put(machine, executableTmp);
        } else {
            executables.add(executable);
        }
    }

    private void addProcessToMachine(Machine machine, autosar40.adaptiveplatform.executionmanifest.Process process,
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, Machine> processToMachine) {
        Machine machineOfMap = processToMachine.get(process);
        // The first mapping wins. For a process mapped to machines A and then B, processToMachine
        // keeps A, so PerInfo files that process's persistency mappings under A only.
        if (machineOfMap == null) {
            processToMachine.put(process, machine);
        }
    }
}
