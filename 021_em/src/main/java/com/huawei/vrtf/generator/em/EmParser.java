/*
 * Collects every process-to-machine mapping in the loaded model into one shared EmInfo, which
 * generators read through the static getter. Mappings lacking a process, a machine or an
 * executable on the process are skipped, which keeps setInfo from dereferencing null.
 */
package com.huawei.vrtf.generator.em;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;

import com.huawei.vrtf.generator.engine.AllElementMap;

import java.util.LinkedHashSet;

import org.eclipse.emf.common.util.EList;

public class EmParser {
    /**
     * Static and shared across instances. Each constructor call replaces it and discards anything
     * parsed earlier, so parseAllEObject must run after the last EmParser is created and before
     * the info is read.
     */
    private static EmInfo emInfo = new EmInfo();

    public EmParser() {
        emInfo = new EmInfo();
    }

    public static EmInfo getEmInfo() {
        return emInfo;
    }

    /**
     * parse AllEObject
     */
    public void parseAllEObject() {
        parseEmInfo();
    }

    private void parseEmInfo() {
        LinkedHashSet<ProcessToMachineMappingSet> processToMachineSets =
                AllElementMap.getInstance().getPackageableElements(ProcessToMachineMappingSet.class);
        for (ProcessToMachineMappingSet processToMachineMappingSet : processToMachineSets) {
            EList<ProcessToMachineMapping> processToMachineMappings =
                    processToMachineMappingSet.getProcessToMachineMappings();
            for (ProcessToMachineMapping processToMachineMapping : processToMachineMappings) {
                Process process = processToMachineMapping.getProcess();
                Machine machine = processToMachineMapping.getMachine();
                if (process != null && machine != null) {
                    if (process.getExecutable() != null) {
                        emInfo.setInfo(machine, processToMachineMapping);
                    }
                }
            }
        }
    }
}
