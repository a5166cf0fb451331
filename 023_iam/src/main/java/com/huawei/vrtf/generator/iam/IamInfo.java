/*
 * Holds everything the IAM generator collects: grants, machines, executables and processes per
 * machine, a machine-by-executable process table, grants grouped by process design, service
 * instances and machine-level grants. Insertion-ordered sets and maps remove duplicates and keep
 * output in model order. Getters hand out the live collections, and IamParser adds to
 * getMachineGrants directly. getExecutable and getProcess return a new empty set and log a warning
 * when nothing was recorded, so callers can loop without null checks.
 */
package com.huawei.vrtf.generator.iam;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.Grant;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.util.LogUtil;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * 信息搜集类
 */
public class IamInfo {
    /**
     * Machines in the order setIamInfo first saw them; this order drives the generator's outer
     * loop.
     */
    private LinkedHashSet<Machine> machineSet = new LinkedHashSet<>();
    private LinkedHashMap<Machine, LinkedHashSet<Executable>> machineToExecutableMap = new LinkedHashMap<>();
    /**
     * Every process mapped to a machine, filled by setMachineToProcess whether or not the process
     * has an executable.
     */
    private LinkedHashMap<Machine, LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process>>
            machineToProcesseMap = new LinkedHashMap<>();

    /**
     * HashBasedTable does not keep insertion order for rows or columns, but callers reach cells
     * through machineSet and machineToExecutableMap, and each cell is a LinkedHashSet, so process
     * order is still stable.
     */
    private Table<Machine,
            Executable,
            LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process>> table = HashBasedTable.create();
    /**
     * Replaced wholesale by setProcessToGrantMap rather than merged.
     */
    private LinkedHashMap<ProcessDesign, LinkedHashSet<Grant>> processToGrantMap = new LinkedHashMap<>();
    private LinkedHashSet<Grant> grantSet = new LinkedHashSet<>();
    private LinkedHashSet<AdaptivePlatformServiceInstance> serviceInstances = new LinkedHashSet<>();
    /**
     * Filled from outside through getMachineGrants, since no setter exists.
     */
    private Set<Grant> machineGrants = new LinkedHashSet<>();

    /**
     * Non-Grant objects are ignored, so callers may pass every model element.
     */
    public void parseIamInfo(EObject eObj) {
        if (eObj instanceof Grant) {
            grantSet.add((Grant) eObj);
        }
    }

    public LinkedHashSet<Grant> getGantSet() {
        return grantSet;
    }

    public Set<Grant> getMachineGrants() {
        return machineGrants;
    }

    public LinkedHashSet<AdaptivePlatformServiceInstance> getServiceInstances() {
        return serviceInstances;
    }

    public void setServiceInstances(LinkedHashSet<AdaptivePlatformServiceInstance> packageableElements) {
        // Merges into the existing set rather than replacing it, so repeated calls accumulate
        // instances.
        this.serviceInstances.addAll(packageableElements);
    }

    /**
     * Records the machine, links the executable to it and adds the process to the table cell;
     * calls with (M, E, P1) then (M, E, P2) give executables {E} and cell (M, E) = {P1, P2}, and
     * repeats change nothing.
     */
    public void setIamInfo(Machine machine, Executable executable,
            autosar40.adaptiveplatform.executionmanifest.Process process) {
        machineSet.add(machine);
        LinkedHashSet<Executable> executables = machineToExecutableMap.get(machine);
        if (executables == null) {
            LinkedHashSet<Executable> executableTmp = new LinkedHashSet<>();
            executableTmp.add(executable);
            machineToExecutableMap.put(machine, executableTmp);
        } else {
            executables.add(executable);
        }
        LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> processes = table.get(machine, executable);
        if (processes == null) {
            LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> processesTmp = new LinkedHashSet<>();
            processesTmp.add(process);
            table.put(machine, executable, processesTmp);
        } else {
            processes.add(process);
        }
    }

    /**
     * The same get-or-create pattern as setIamInfo, keyed by machine only.
     */
    public void setMachineToProcess(Machine machine, autosar40.adaptiveplatform.executionmanifest.Process process) {
        if (machineToProcesseMap.containsKey(machine)) {
            LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> list =
                    machineToProcesseMap.get(machine);
            list.add(process);
        } else {
            LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> list = new LinkedHashSet<>();
            list.add(process);
            machineToProcesseMap.put(machine, list);
        }
    }

    public LinkedHashMap<Machine, LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process>>
    getMachieToProessMap() {
        return machineToProcesseMap;
    }

    public LinkedHashSet<Machine> getMachineSet() {
        return machineSet;
    }

    /**
     * The empty set returned here is not stored, so adding to it records nothing.
     */
    public LinkedHashSet<Executable> getExecutable(Machine machine) {
        LinkedHashSet<Executable> executables = machineToExecutableMap.get(machine);
        if (executables == null) {
            LogUtil.getLogger().warn("There is no valid Executable of machine:" + EmfUtil.getARPackagePath(machine));
            return new LinkedHashSet<>();
        }
        return executables;
    }

    public LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process>
    getProcess(Machine machine, Executable executable) {
        LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> processes = table.get(machine, executable);
        if (processes == null) {
            LogUtil.getLogger().warn("There is no valid Process of machine:"
                    + EmfUtil.getARPackagePath(machine) + " executable:"
                    + EmfUtil.getARPackagePath(executable));
            return new LinkedHashSet<>();
        }
        return processes;
    }

    /**
     * The caller's map is kept by reference, not copied.
     */
    public void setProcessToGrantMap(LinkedHashMap<ProcessDesign, LinkedHashSet<Grant>> processDesignToGrant) {
        this.processToGrantMap = processDesignToGrant;
    }

    public LinkedHashMap<ProcessDesign, LinkedHashSet<Grant>> getProcessToGrantMap() {
        return this.processToGrantMap;
    }

    /**
     * Grants, service instances and the machine-to-process map are left out of this text.
     */
    @Override
    public String toString() {
        return "IamInfo [machineSet="
                + machineSet
                + ", machineToExecutableMap="
                + machineToExecutableMap
                + ", table="
                + table
                + "]";
    }
}
