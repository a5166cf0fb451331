/*
 * Builds state-management manifest nodes for every Machine in the collected model, keyed by master
 * machine name. parse gathers the machines. initMasterToMachinesMap groups each named machine
 * under the short name of the master machine its SDG points to, or under its own name when there
 * is none. generateSmManifest then turns each group into a node list. A group of one machine
 * yields only its function-group node from SmMachineParserFactory; a larger group yields a version
 * node plus a machines node from MultiSmMachineParser.
 */
package com.huawei.mdc.generator.config.sm;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.generator.impl.ConfigGeneratorHelper;
import com.huawei.mdc.generator.config.sm.parserfactory.MultiSmMachineParser;
import com.huawei.mdc.generator.config.sm.parserfactory.SmMachineParserFactory;
import com.huawei.mdc.generator.config.util.impl.ConfigGenUtil;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.log.LogAdaptor;
import com.huawei.mdc.generator.util.parser.Parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

public class SmMachineRootJsonEntry {

    /**
     * Filled by initMasterToMachinesMap. The key is the master machine's short name, and each list
     * keeps machines in input order. This class only ever adds entries.
     */
    private Map<String, List<Machine>> masterToMachinesMap = new HashMap<>();

    public Map<String, List<Node>> parse(ConfigurationCollector collector) {
        Map<String, List<Node>> nodeMap = new HashMap<>();
        List<Machine> machines = ConfigGeneratorHelper.getEobjectsFromMap(collector,
                MachinemanifestPackage.Literals.MACHINE, Machine.class);
        // With no machines the result is an empty map, not null.
        if (machines == null || machines.isEmpty()) {
            return nodeMap;
        }

        nodeMap = generateSmManifest(machines);
        return nodeMap;
    }

    private Node generateNode(Parser parser) {
        Optional<Value> value = parser.generateValue();
        if (!value.isPresent()) {
            // A parser that yields no value gives a Node with null key and value, and callers
            // still add it to their lists.
            return new Node(null, null);
        }
        Node node = new Node(parser.getKey(), value.get());

        LogAdaptor.logInfo(String.format(Locale.ENGLISH, "Finished generating <%s> node", parser.getKey()));

        return node;
    }

    /**
     * 生成manifest
     *
     * @param machines machines list
     * @return node
     */
    private Map<String, List<Node>> generateSmManifest(List<Machine> machines) {
        Map<String, List<Node>> nodeMap = new HashMap<>();
        initMasterToMachinesMap(machines);
        for (Map.Entry<String, List<Machine>> entry : masterToMachinesMap.entrySet()) {
            List<Machine> generatedMachines = entry.getValue();
            String machineName = entry.getKey();

            // Every group holds at least one machine, because a list is only created when a
            // machine is added, so exactly one of these two branches applies.
            if (generatedMachines.size() == 1) {
                nodeMap.put(machineName, createSingleMachineManifest(generatedMachines.get(0)));
            }
            if (generatedMachines.size() > 1) {
                nodeMap.put(machineName, createMultiMachineManifest(machineName, generatedMachines));
            }
        }

        return nodeMap;
    }

    private void initMasterToMachinesMap(List<Machine> machines) {
        for (Machine machine : machines) {
            // A machine without a short name can be neither grouped nor used as a key, so it is
            // skipped.
            if (!machine.isSetShortName()) {
                continue;
            }
            String masterMachineUri = getMasterMachineUri(machine);
            // Example: machine A with no master SDG goes under A, and machine B whose master URI
            // resolves to A also goes under A, giving a two-machine group. A URI that does not
            // resolve to a Machine gives an empty name, and that machine is dropped.
            String masterMachineName = masterMachineUri.isEmpty() ? machine.getShortName()
                    : getMasterMachineName(machine, masterMachineUri);

            if (!masterMachineName.isEmpty()) {
                masterToMachinesMap.computeIfAbsent(masterMachineName, machineList -> new ArrayList<>())
                        .add(machine);
            }
        }
    }

    private String getMasterMachineUri(Machine machine) {
        // Walks the ExtrasMachine SDG, then its feature map, then the nested masterMachine SDG,
        // then that feature map, then the _URI value; a missing step or an empty value yields an
        // empty string.
        return ConfigGenUtil.getSdg(machine, SmConstant.EXTRAS_MACHINE).flatMap(ConfigGenUtil::getFeatureMap)
                .flatMap(sdg -> ConfigGenUtil.getSdgFromFeatureMap(sdg, SmConstant.MASTER_MACHINE))
                .flatMap(ConfigGenUtil::getFeatureMap)
                .map(featureMap -> ConfigGenUtil.getSdValueFromFeatureMap(featureMap, SmConstant.URI))
                .filter(masterMachineName -> !masterMachineName.isEmpty()).orElse("");
    }

    private String getMasterMachineName(Machine machine, String uri) {
        // Resolves the URI in the machine's resource set with loadOnDemand false, so only
        // resources that are already loaded can match.
        EObject eobject = machine.eResource().getResourceSet().getEObject(URI.createURI(uri), false);
        if (eobject instanceof Machine) {
            return Machine.class.cast(eobject).getShortName();
        }

        AutoGenTool.warn(String.format(Locale.ENGLISH, "The MasterMachine of Machine [%s] is invalid",
                machine.getShortName()));
        return "";
    }

    /**
     * 创建单节点manifest
     *
     * @param machine machine
     * @return 节点列表
     */
    private List<Node> createSingleMachineManifest(Machine machine) {
        List<Node> nodes = new ArrayList<>();

        // Unlike createMultiMachineManifest, the single-machine case writes no version node.
        nodes.add(generateNode(new SmMachineParserFactory().createParser(machine)));

        return nodes;
    }

    /**
     * 创建多节点Manifest
     *
     * @param masterMachineName 主节点名称
     * @param machines machines
     * @return 节点
     */
    private List<Node> createMultiMachineManifest(String masterMachineName, List<Machine> machines) {
        List<Node> nodes = new ArrayList<>();
        // The version node is placed before the machines node.
        nodes.add(ConfigGenUtil.createVersionNode(SmConstant.API_VERSION));
        nodes.add(generateNode(new MultiSmMachineParser().createParser(masterMachineName, machines)));
        return nodes;
    }
}
