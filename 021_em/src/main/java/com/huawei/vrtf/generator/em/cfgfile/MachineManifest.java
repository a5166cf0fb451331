/*
 * Holds one machine's execution-management settings and turns them into a tree of Kvs key-value
 * entries. The nested classes are preset Kvs nodes, each setting its key, value type and checksum,
 * and some of them grow child lists through setter calls. create assembles the root list in a
 * fixed order. It always emits the id, timeouts, environments, processors and function groups,
 * adds resource and blkio groups only when present, and appends each IAM module directly at the
 * root.
 */
package com.huawei.vrtf.generator.em.cfgfile;

import com.huawei.vrtf.common.Kvs;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class MachineManifest {
    /**
     * Package-private fields that create reads; they must be filled before create is called.
     */
    long emCommunicationId;
    List<TimeOut> defaultApplicationTimeouts = new ArrayList<>();
    List<ProcessorCore> processorCores = new ArrayList<>();
    List<FunctionGroup> functionGroups = new ArrayList<>();
    List<ResourceGroup> resourceGroups = new ArrayList<>();
    List<BlkioGroup> blkioGroups = new ArrayList<>();
    /**
     * A linked set, so duplicate environment strings collapse and default_environments keeps
     * first-added order.
     */
    LinkedHashSet<String> environments = new LinkedHashSet<>();
    List<IamModule> iamModules = new ArrayList<>();

    public List<Kvs> create() {
        List<Kvs> rootKvs = new ArrayList<>();

        Kvs.Value id = new Kvs.Value();
        Kvs idKvs = new Kvs("em_communication_id", id.setUint32(emCommunicationId), 111L);
        rootKvs.add(idKvs);

        Kvs.Value timeoutValue = new Kvs.Value();
        Kvs timeOutKvs = new Kvs("default_application_timeout",
                timeoutValue.setList(defaultApplicationTimeouts), 111L);
        rootKvs.add(timeOutKvs);

        Kvs.Value environmentValue = new Kvs.Value();
        environmentValue.setStringList(environments);
        Kvs environmentsKvs = new Kvs("default_environments", environmentValue, 111L);
        rootKvs.add(environmentsKvs);

        Kvs.Value processorCoreValue = new Kvs.Value();
        Kvs processorCoreKvs = new Kvs("processors", processorCoreValue.setList(processorCores), 111L);
        rootKvs.add(processorCoreKvs);

        Kvs.Value functionValue = new Kvs.Value();
        Kvs functionKvs = new Kvs("function_groups", functionValue.setList(functionGroups), 111L);
        rootKvs.add(functionKvs);

        // Unlike the entries above, empty resource and blkio groups produce no key at all rather
        // than an empty list.
        if (!resourceGroups.isEmpty()) {
            Kvs.Value resourceGroupValue = new Kvs.Value();
            Kvs resourceGroupKvs = new Kvs("resource_groups",
                    resourceGroupValue.setList(resourceGroups), 111L);
            rootKvs.add(resourceGroupKvs);
        }

        if (!blkioGroups.isEmpty()) {
            Kvs.Value blkioGroupValue = new Kvs.Value();
            Kvs blkioGroupKvs = new Kvs("blkio_groups",
                    blkioGroupValue.setList(blkioGroups), 111L);
            rootKvs.add(blkioGroupKvs);
        }

        // IAM modules are not wrapped under a list key. Each becomes its own root entry, keyed by
        // the key it was built with and holding a boolean.
        if (!iamModules.isEmpty()) {
            for (IamModule iamModule : iamModules) {
                rootKvs.add(iamModule);
            }
            return rootKvs;
        }
        return rootKvs;
    }

    static class TimeOut extends Kvs {

        TimeOut(String key, Double value) {
            this.key = key;
            this.value = new Value().setDouble(value);
            this.checksum = 222L;
        }

    }

    static class ProcessorCore extends Kvs {

        ProcessorCore(String key, Long value) {
            this.key = key;
            this.value = new Value().setUint32(value);
            this.checksum = 222L;
        }
    }

    static class SingleTransStates extends Kvs {

        SingleTransStates(String key, String value) {
            this.key = key;
            this.value = new Value().setString(value);
            this.checksum = 555L;
        }
    }

    /**
     * TransStates
     */
    static class TransStates extends Kvs {

        List<SingleTransStates> transStates = new ArrayList<>();

        TransStates(String transStateName) {
            this.key = transStateName;
            // The value is bound to the transStates list at construction, and add goes through
            // value.addObject rather than through that field.
            this.value = new Value().setList(transStates);
            this.checksum = 444L;
        }

        void add(SingleTransStates singleTransStates) {
            this.value.addObject(singleTransStates);
        }
    }

    /**
     * The value stays unset until one of the setters runs. Every setter rebuilds the value over
     * the same child list, so children appear in call order.
     */
    static class FunctionGroup extends Kvs {

        // init value to avoid null pointer exception
        private List<Kvs> list = new ArrayList<>();

        FunctionGroup(String key) {
            this.key = key;
            this.checksum = 222L;
        }

        /**
         * No duplicate check: a second call adds a second initial_state child.
         */
        void setInitalState(String state) {
            Kvs initialState = new Kvs("initial_state", new Value().setString(state),
                    333L);
            list.add(initialState);
            this.value = new Value().setList(list);
        }

        /**
         * The first call creates a single states child and later calls append to it. For example,
         * setStates("Off") then setStates("Run") gives one states entry holding Off and Run.
         */
        void setStates(String state) {
            for (Kvs kvs : list) {
                if ("states".equals(kvs.getKey())) {
                    Kvs stateKvs = new Kvs(state);
                    stateKvs.setChecksum(444L);
                    kvs.getValue().addObject(stateKvs);
                    return;
                }
            }
            List<Kvs> states = new ArrayList<>();
            Kvs stateKvs = new Kvs(state);
            stateKvs.setChecksum(444L);
            states.add(stateKvs);
            list.add(new Kvs("states", new Value().setList(states), 333L));
            this.value = new Value().setList(list);
        }

        /**
         * Same find-or-create pattern as setStates, grouping every TransStates under one
         * trans_states child.
         */
        void setTransStates(TransStates tranState) {
            for (Kvs kvs : list) {
                if ("trans_states".equals(kvs.getKey())) {
                    kvs.getValue().addObject(tranState);
                    return;
                }
            }
            List<TransStates> tranStates = new ArrayList<>();
            tranStates.add(tranState);
            list.add(new Kvs("trans_states", new Value().setList(tranStates), 333L));
            this.value = new Value().setList(list);
        }
    }

    /**
     * Each setter appends a new child and rebuilds the value, so calling one setter twice yields
     * two children with the same key.
     */
    static class ResourceGroup extends Kvs {

        private List<Kvs> list = new ArrayList<>();

        ResourceGroup(String key) {
            this.key = key;
            this.checksum = 222L;
        }

        void setCpuUsage(Long usage) {
            Kvs cpuUsage = new Kvs("cpu_usage", new Value().setUint32(usage), 333L);
            list.add(cpuUsage);
            this.value = new Value().setList(list);
        }

        void setMemUsage(long usage) {
            Kvs cpuUsage = new Kvs("mem_usage", new Value().setUint32(usage), 333L);
            list.add(cpuUsage);
            this.value = new Value().setList(list);
        }

        void setCategory(String category) {
            Kvs cpuUsageCategory = new Kvs("cpu_usage_category", new Value().setString(category),
                    333L);
            list.add(cpuUsageCategory);
            this.value = new Value().setList(list);
        }
    }

    static class BlkioGroup extends Kvs {

        private List<Kvs> list = new ArrayList<>();

        BlkioGroup(String key) {
            this.key = key;
            this.checksum = 333L;
        }

        /**
         * Entries are grouped by key, and each child is keyed as major:minor. For example, major 8
         * and minor 0 give child 8:0, and a second call with the same key appends beside it
         * instead of adding another key. key must be non-null because equals is called on it, and
         * a null major or minor concatenates as the text null.
         */
        void setBps(String key, Long major, Long minor, BigDecimal bps) {
            for (Kvs kvs : list) {
                if (key.equals(kvs.getKey())) {
                    Kvs stateKvs = new Kvs(major + ":" + minor);
                    stateKvs.setChecksum(333L);
                    stateKvs.getValue().setUint64(bps);
                    kvs.getValue().addObject(stateKvs);
                    return;
                }
            }
            List<Kvs> states = new ArrayList<>();
            Kvs stateKvs = new Kvs(major + ":" + minor);
            stateKvs.setChecksum(333L);
            stateKvs.getValue().setUint64(bps);
            states.add(stateKvs);
            list.add(new Kvs(key, new Value().setList(states), 333L));
            this.value = new Value().setList(list);
        }
    }

    /**
     * create emits this straight into the root list, and it carries the same checksum as the other
     * root entries.
     */
    static class IamModule extends Kvs {

        IamModule(String key, boolean value) {
            this.key = key;
            this.value = new Value().setBoolean(value);
            this.checksum = 111L;
        }
    }
}
