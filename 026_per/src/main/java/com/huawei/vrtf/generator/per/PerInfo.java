/*
 * Indexes persistency port mappings by machine and executable, so the generator can walk machines,
 * then executables, then the mappings of each pair. setInfo must be called before any getter. It
 * takes the machine-to-executables map built by PerParser and groups every key-value database
 * mapping and file array mapping into two Guava tables keyed by machine and executable. The
 * getters return the stored sets themselves, or a fresh empty set with a warning when nothing is
 * stored, so callers never receive null.
 */
package com.huawei.vrtf.generator.per;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToFileArrayMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToKeyValueDatabaseMapping;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.util.LogUtil;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class PerInfo {
    /**
     * Holds each machine that owns at least one accepted mapping of either kind, in first-seen
     * order: key-value mappings first, then file array mappings. A machine with executables but no
     * mappings is not added here.
     */
    private LinkedHashSet<Machine> machineSet = new LinkedHashSet<>();
    /**
     * setInfo replaces this map as a whole. It lists every executable mapped to a machine, whether
     * or not that executable has any persistency mapping.
     */
    private LinkedHashMap<Machine, LinkedHashSet<Executable>> machieToExecutableMap = new LinkedHashMap<>();
    /**
     * The row is the machine and the column is the executable. Each cell holds the key-value
     * mappings whose process runs that executable on that machine, in insertion order.
     */
    private Table<Machine, Executable, LinkedHashSet<PersistencyPortPrototypeToKeyValueDatabaseMapping>> table =
        HashBasedTable.create();
    /**
     * Uses the same layout as table, but for file array mappings.
     */
    private Table<Machine, Executable, LinkedHashSet<PersistencyPortPrototypeToFileArrayMapping>> fileTable =
        HashBasedTable.create();

    /**
     * Stores the machine to executable map and collects the persistency port mappings per machine and executable.
     *
     * @param processToMachine processToMachine
     * @param machieToExecutableMapTmp machieToExecutableMapTmp
     */
    public void setInfo(LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, Machine> processToMachine,
        LinkedHashMap<Machine, LinkedHashSet<Executable>> machieToExecutableMapTmp) {
        // Keeps the caller's map instance rather than a copy. Key-value mappings are parsed before
        // file array mappings, which fixes the order of machineSet.
        machieToExecutableMap = machieToExecutableMapTmp;
        parsePortToKeyValueDatabaseMapping(processToMachine);
        parsePortToFileArrayMapping(processToMachine);
    }

    private void parsePortToFileArrayMapping(
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, Machine> processToMachine) {
        LinkedHashSet<PersistencyPortPrototypeToFileArrayMapping> fileArrayMappings =
            AllElementMap.getInstance().getAllElementOf(PersistencyPortPrototypeToFileArrayMapping.class);
        for (PersistencyPortPrototypeToFileArrayMapping fileArrayMapping : fileArrayMappings) {
            autosar40.adaptiveplatform.executionmanifest.Process fileProcess = fileArrayMapping.getProcess();
            // A mapping is skipped when its process is null, the process has no executable, or the
            // process has no entry in processToMachine. A skipped mapping appears in no table and
            // adds no machine.
            if (fileProcess == null) {
                continue;
            }
            Executable executable = fileProcess.getExecutable();
            if (executable == null) {
                continue;
            }
            // processToMachine holds only the first machine seen for each process, so the mapping
            // is filed under that one machine.
            Machine machine = processToMachine.get(fileProcess);
            if (machine == null) {
                continue;
            }
            LinkedHashSet<PersistencyPortPrototypeToFileArrayMapping> fileArrayMapEveryExecutable =
                fileTable.get(machine, executable);
            // The first mapping for this pair creates the cell set and records the machine; later
            // mappings for the pair are appended to the existing set.
            if (fileArrayMapEveryExecutable == null) {
                LinkedHashSet<PersistencyPortPrototypeToFileArrayMapping> executableToFileArrayMapTmp =
                    new LinkedHashSet<>();
                machineSet.add(machine);
                executableToFileArrayMapTmp.add(fileArrayMapping);
                fileTable.put(machine, executable, executableToFileArrayMapTmp);
            } else {
                fileArrayMapEveryExecutable.add(fileArrayMapping);
            }
        }
    }

    private void parsePortToKeyValueDatabaseMapping(
        LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, Machine> processToMachine) {
        LinkedHashSet<PersistencyPortPrototypeToKeyValueDatabaseMapping> toKeyValueDatabaseMappingTmp =
            AllElementMap.getInstance().getAllElementOf(PersistencyPortPrototypeToKeyValueDatabaseMapping.class);
        // Applies the same three skip checks as the file array pass.
        for (PersistencyPortPrototypeToKeyValueDatabaseMapping toKeyDatabaseMapping : toKeyValueDatabaseMappingTmp) {
            autosar40.adaptiveplatform.executionmanifest.Process process = toKeyDatabaseMapping.getProcess();
            if (process == null) {
                continue;
            }
            Executable executable = process.getExecutable();
            if (executable == null) {
                continue;
            }
            Machine machine = processToMachine.get(process);
            if (machine == null) {
                continue;
            }
            LinkedHashSet<PersistencyPortPrototypeToKeyValueDatabaseMapping> keyValueMapEveryExecutable =
                table.get(machine, executable);
            // Example: mappings m1 and m2 for executable E on machine M. m1 finds no cell, so it
            // creates {m1} and adds M to machineSet. m2 finds that set and appends, giving {m1,
            // m2}, and M stays in machineSet once.
            if (keyValueMapEveryExecutable == null) {
                LinkedHashSet<PersistencyPortPrototypeToKeyValueDatabaseMapping> executableToKeyValueMapTmp =
                    new LinkedHashSet<>();
                machineSet.add(machine);
                executableToKeyValueMapTmp.add(toKeyDatabaseMapping);
                table.put(machine, executable, executableToKeyValueMapTmp);
            } else {
                keyValueMapEveryExecutable.add(toKeyDatabaseMapping);
            }
        }
    }

    /**
     * getMachine
     *
     * @return LinkedHashSet<Machine>
     */
    public LinkedHashSet<Machine> getMachine() {
        // Returns the stored set itself, so any change a caller makes is seen by PerInfo.
        return machineSet;
    }

    /**
     * getExecutable
     *
     * @param machine machine
     * @return LinkedHashSet<Executable>
     */
    public LinkedHashSet<Executable> getExecutable(Machine machine) {
        LinkedHashSet<Executable> executables = machieToExecutableMap.get(machine);
        // For a machine that is not in the map, a warning is logged and a new empty set is
        // returned. That set is not stored, so each later call warns again.
        if (executables == null) {
            LogUtil.getLogger().warn(
                "There is no valid Executable of machine for per: " + EmfUtil.getARPackagePath(machine));
            return new LinkedHashSet<>();
        } else {
            return executables;
        }
    }

    /**
     * getToKeyValueDatabaseMapping
     *
     * @param machine machine
     * @param executable executable
     * @return LinkedHashSet<PersistencyPortPrototypeToKeyValueDatabaseMapping>
     */
    public LinkedHashSet<PersistencyPortPrototypeToKeyValueDatabaseMapping> getToKeyValueDatabaseMapping(
        Machine machine, Executable executable) {
        LinkedHashSet<PersistencyPortPrototypeToKeyValueDatabaseMapping> toKeyValueDatabaseMappings =
            table.get(machine, executable);
        // Null for any executable of the machine that has no key-value mapping, which the
        // generator reaches for executables without such mappings. The warning is logged, and the
        // empty set is not stored.
        if (toKeyValueDatabaseMappings == null) {
            LogUtil.getLogger().warn("There is no valid ToKeyValueDatabaseMapping of machine for per: "
                + EmfUtil.getARPackagePath(machine) + " executable: " + EmfUtil.getARPackagePath(executable));
            return new LinkedHashSet<>();
        } else {
            return toKeyValueDatabaseMappings;
        }
    }

    /**
     * getToFileArrayMapping
     *
     * @param machine machine
     * @param executable executable
     * @return LinkedHashSet<PersistencyPortPrototypeToFileArrayMapping>
     */
    public LinkedHashSet<PersistencyPortPrototypeToFileArrayMapping> getToFileArrayMapping(Machine machine,
        Executable executable) {
        LinkedHashSet<PersistencyPortPrototypeToFileArrayMapping> toFileArrayMappings =
            fileTable.get(machine, executable);
        // Behaves the same way as the key-value getter, but reads fileTable.
        if (toFileArrayMappings == null) {
            LogUtil.getLogger().warn("There is no valid ToFileArrayMapping of machine for per: "
                + EmfUtil.getARPackagePath(machine) + " executable: " + EmfUtil.getARPackagePath(executable));
            return new LinkedHashSet<>();
        } else {
            return toFileArrayMappings;
        }
    }

    /**
     * Logs the collected PER information at debug level.
     */
    public void print() {
        LogUtil.getLogger().debug("****************************** PER TOTAL INFO ***********************************");
        // Only key-value mappings are listed; file array mappings are not logged. The getters
        // called here can themselves log warnings while printing.
        LinkedHashSet<Machine> machines = this.getMachine();
        for (Machine machine : machines) {
            LogUtil.getLogger().debug("|-Machine:" + EmfUtil.getARPackagePath(machine));
            LinkedHashSet<Executable> executables = this.getExecutable(machine);
            for (Executable executable : executables) {
                LogUtil.getLogger().debug("  |-Executable:" + EmfUtil.getARPackagePath(executable));
                LinkedHashSet<PersistencyPortPrototypeToKeyValueDatabaseMapping> toKeyValueDatabaseMappings =
                    this.getToKeyValueDatabaseMapping(machine, executable);
                for (PersistencyPortPrototypeToKeyValueDatabaseMapping toKeyValueDatabaseMapping :
                    toKeyValueDatabaseMappings) {
                    LogUtil.getLogger().debug(
                        "    |-ToKeyValueDatabaseMapping:" + EmfUtil.getARPackagePath(toKeyValueDatabaseMapping));
                }
            }
        }
        LogUtil.getLogger().debug("**********************************************************************************");
    }
}
