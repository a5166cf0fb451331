/*
 * Reads the model's process-to-machine mapping sets and service-instance-to-port mappings from
 * AllElementMap into a single static LogInfo, which GeneratorLOG later fetches through getLogInfo.
 * The sets are stored whole, but only mappings with a process, a machine and an executable are
 * indexed through setInfo.
 */
package com.huawei.vrtf.generator.log;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;

import com.huawei.vrtf.generator.engine.AllElementMap;

import java.util.LinkedHashSet;

import org.eclipse.emf.common.util.EList;

public class LogParser {
    /**
     * Shared by every LogParser, and each constructor call swaps in a fresh instance, so
     * getLogInfo returns the data of the most recently created parser.
     */
    private static LogInfo logInfo = new LogInfo();

    LogParser() {
        // reset
        logInfo = new LogInfo();
    }

    public static LogInfo getLogInfo() {
        return logInfo;
    }

    public void parseAllEObject() {
        parseLogInfo();
    }

    private void parseLogInfo() {
        LinkedHashSet<ProcessToMachineMappingSet> processToMachineSets =
                AllElementMap.getInstance().getPackageableElements(ProcessToMachineMappingSet.class);
        logInfo.setProcessToMachineMappingSet(processToMachineSets);

        LinkedHashSet<ServiceInstanceToPortPrototypeMapping> instanceToPortPrototypeMappings =
                AllElementMap.getInstance().getPackageableElements(ServiceInstanceToPortPrototypeMapping.class);
        logInfo.setServiceToPortMappings(instanceToPortPrototypeMappings);

        for (ProcessToMachineMappingSet processToMachineMappingSet : processToMachineSets) {
            EList<ProcessToMachineMapping> processToMachineMappings =
                    processToMachineMappingSet.getProcessToMachineMappings();
            for (ProcessToMachineMapping processToMachineMapping : processToMachineMappings) {
                Process process = processToMachineMapping.getProcess();
                Machine machine = processToMachineMapping.getMachine();
                // setInfo dereferences the process and uses machine and executable as table keys,
                // so mappings missing any of them are skipped here, though they stay visible to
                // LogInfo's scans.
                if (process != null && machine != null && process.getExecutable() != null) {
                    logInfo.setInfo(machine, processToMachineMapping);
                }
            }
        }
    }
}
