/*
 * Holds the entries of an application's startup manifest and turns them into a list of Kvs: an
 * application_name entry followed by a startup_configs entry. Each StateDpndStartupConfig keeps
 * its optional settings in typed fields. When its create runs, it packs the non-null ones into its
 * own list value in a fixed order. Root entries carry checksum 111, each startup config 222 and
 * each setting inside a config 333.
 */
package com.huawei.vrtf.generator.em.cfgfile;

import com.huawei.vrtf.common.Kvs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public class Manifest {
    /**
     * Starts with no value set, and create adds it as it stands, so a name must be assigned before
     * create for the entry to carry one.
     */
    ApplicationName applicationName = new ApplicationName();
    List<StateDpndStartupConfig> startupConfigs = new ArrayList<>();

    /**
     * Create.
     *
     * @return List of Kvs
     */
    public List<Kvs> create() {
        // Each config's create runs first so that its list reflects its fields as they are now;
        // calling create again rebuilds those lists.
        List<Kvs> rootKvs = new ArrayList<>();
        rootKvs.add(applicationName);
        for (StateDpndStartupConfig startupConfig : startupConfigs) {
            startupConfig.create();
        }
        // The configs go into one startup_configs entry placed after application_name, in the
        // order they were added.
        rootKvs.add(new Kvs("startup_configs", new Kvs.Value().setList(startupConfigs), 111L));
        return rootKvs;
    }

    static class ApplicationName extends Kvs {
        ApplicationName() {
            // Passing null leaves value unassigned by this class, so the entry carries only its
            // key and checksum.
            this(null);
        }

        ApplicationName(String value) {
            this.key = "application_name";
            this.checksum = 111L;
            if (value != null) {
                this.value = new Value().setString(value);
            }
        }
    }

    /**
     * The caller chooses a startup config's key. The settings are transient, which keeps them out
     * of Java serialization and out of serializers that honour that modifier. They reach the
     * output only through the list that create builds.
     */
    static class StateDpndStartupConfig extends Kvs {
        transient Executable executable;
        transient RestartAttemptNum restartAttemptNum;
        transient RunProcessorCore runProcessorCore;
        transient NotRunProcessorCore notRunProcessorCore;
        transient Depend depend;
        transient MachineStates machineStates;
        transient FunctionGroupStates groupStates;
        transient SchedulingPolicy schedulingPolicy;
        transient SchedulingPriority schedulingPriority;
        transient Arguments arguments;
        transient Environment environment;
        transient ProcessTimeOut processTimeOut;
        transient ResourceGroup resourceGroup;
        transient BlkioGroup blkioGroup;

        StateDpndStartupConfig(String key) {
            this.key = key;
            this.checksum = 222L;
        }

        /**
         * The order of the list is fixed by these calls, not by the order in which fields were
         * set; for example, a config with only arguments and executable set yields [executable,
         * arguments].
         */
        void create() {
            List<Kvs> list = new ArrayList<>();
            addItem(list, executable);
            addItem(list, restartAttemptNum);
            addItem(list, runProcessorCore);
            addItem(list, notRunProcessorCore);
            addItem(list, depend);
            addItem(list, machineStates);
            addItem(list, groupStates);
            addItem(list, schedulingPolicy);
            addItem(list, schedulingPriority);
            addItem(list, arguments);
            addItem(list, environment);
            addItem(list, processTimeOut);
            addItem(list, resourceGroup);
            addItem(list, blkioGroup);
            this.value = new Value().setList(list);
        }

        /**
         * A null field is what marks a setting as absent, so leaving one null omits that key from
         * the output entirely.
         */
        private void addItem(List<Kvs> list, Kvs item) {
            if (item != null) {
                list.add(item);
            }
        }

        static class Executable extends Kvs {
            Executable(String value) {
                this.key = "executable";
                this.value = new Value().setString(value);
                this.checksum = 333L;
            }
        }

        static class RestartAttemptNum extends Kvs {
            RestartAttemptNum(Long value) {
                this.key = "restart_attempt_num";
                this.value = new Value().setUint32(value);
                this.checksum = 333L;
            }
        }

        /**
         * Base for fields that hold a list of strings, written in the collection's order. A
         * LinkedHashSet drops duplicates, so for example states "Running", "Running" are written
         * only once; a list, as for arguments, keeps each one.
         */
        static class SetStringValueInKvs extends Kvs {
            SetStringValueInKvs(String name, Collection<String> value) {
                this.key = name;
                Value val = new Value();
                val.setStringList(value);
                this.value = val;
                this.checksum = 333L;
            }
        }

        /**
         * Core lists, dependencies, states and environments all take a LinkedHashSet, while
         * Arguments takes a plain List.
         */
        static class RunProcessorCore extends SetStringValueInKvs {
            RunProcessorCore(LinkedHashSet<String> value) {
                super("shall_run_ons", value);
            }
        }

        static class NotRunProcessorCore extends SetStringValueInKvs {
            NotRunProcessorCore(LinkedHashSet<String> value) {
                super("shall_not_run_ons", value);
            }
        }

        static class Depend extends SetStringValueInKvs {
            Depend(LinkedHashSet<String> value) {
                super("depends", value);
            }
        }

        static class MachineStates extends SetStringValueInKvs {
            MachineStates(LinkedHashSet<String> value) {
                super("machine_states", value);
            }
        }

        static class FunctionGroupStates extends SetStringValueInKvs {
            FunctionGroupStates(LinkedHashSet<String> value) {
                super("function_group_states", value);
            }
        }

        static class ResourceGroup extends Kvs {
            ResourceGroup(String value) {
                this.key = "resource_group";
                this.value = new Value().setString(value);
                this.checksum = 333L;
            }
        }

        static class BlkioGroup extends Kvs {
            BlkioGroup(String value) {
                this.key = "blkio_group";
                this.value = new Value().setString(value);
                this.checksum = 333L;
            }
        }

        static class SchedulingPolicy extends Kvs {
            SchedulingPolicy(String value) {
                this.key = "scheduling_policy";
                this.value = new Value().setString(value);
                this.checksum = 333L;
            }
        }

        static class SchedulingPriority extends Kvs {
            SchedulingPriority(Long value) {
                this.key = "scheduling_priority";
                this.value = new Value().setUint32(value);
                this.checksum = 333L;
            }
        }

        static class Arguments extends SetStringValueInKvs {
            Arguments(List<String> value) {
                super("arguments", value);
            }
        }

        static class Environment extends SetStringValueInKvs {
            Environment(LinkedHashSet<String> value) {
                super("environments", value);
            }
        }

        static class ProcessTimeOut extends Kvs {
            /**
             * The caller supplies the complete list of timeout entries, which is set as the list
             * value under enter_exit_timeout.
             */
            ProcessTimeOut(List<Kvs> timeout) {
                this.key = "enter_exit_timeout";
                this.value = new Value().setList(timeout);
                this.checksum = 333L;
            }
        }
    }
}
