/*
 * Provides static helpers shared by the config generators: appending parser output or ready nodes
 * to a Node list, validating a ProcessToMachineMapping, building an output folder path from
 * machine, executable and process short names, and filtering collector entries by EClass and Java
 * type. getProcessOutputPath chains these steps: it fetches every ProcessToMachineMapping, drops
 * those that fail the check, and maps each remaining process to its path.
 */
package com.huawei.mdc.generator.config.generator.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.util.Autosar40Factory;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * 生成辅助
 */
public class ConfigGeneratorHelper {

    private ConfigGeneratorHelper() {
    }

    /**
     * 获取machine/executable/process的路径
     *
     * @param machine    调用
     * @param executable 调用
     * @param process    调用
     * @return machine/executable/process的路径
     */
    public static String getOutputPath(Machine machine, Executable executable, Process process) {
        // Example: machine "M1", executable "E1" and process "P1" give "M1/E1/P1" where the
        // separator is "/". Callers run checkProcessToMachineMapping first, so every object here
        // is non-null and has its short name set.
        return String.join(File.separator, machine.getShortName(), executable.getShortName(), process.getShortName());
    }

    /**
     * 生成节点
     *
     * @param nodeList 调用
     * @param parser   调用
     * @param <T>      调用
     */
    public static <T> void generateNode(List<Node> nodeList, TemplateParser<T> parser) {
        // generateValue returns an Optional; when it is empty nothing is added, and otherwise the
        // node holds the parser's key and value with no type tag.
        parser.generateValue().ifPresent(value -> nodeList.add(new Node(parser.getKey(), value)));
    }

    /**
     * generateNode
     *
     * @param nodeList 调用
     * @param node     调用
     */
    public static void generateNode(List<Node> nodeList, Node node) {
        // A null node is skipped silently rather than added to the list.
        if (node != null) {
            nodeList.add(node);
        }
    }

    /**
     * 生成节点
     *
     * @param nodeList 调用
     * @param parser   调用
     * @param type     调用
     * @param <T>      调用
     */
    public static <T> void generateNode(List<Node> nodeList, TemplateParser<T> parser, String type) {
        // Same as the two-argument form, but the node also carries the given type tag, such as
        // "DTC[]".
        parser.generateValue().ifPresent(value -> nodeList.add(new Node(parser.getKey(), value, type)));
    }

    /**
     * 检查模型配置中ProcessToMachineMapping的配置是否符合要求
     *
     * @param processToMachineMapping 需要检查的ProcessToMachineMapping
     * @return 成功返回true,失败返回false
     */
    public static boolean checkProcessToMachineMapping(ProcessToMachineMapping processToMachineMapping) {
        Machine machine = processToMachineMapping.getMachine();
        Process process = processToMachineMapping.getProcess();
        // Machine and process are checked for null before anything is read from them.
        if (machine == null || process == null) {
            return false;
        }
        // The executable is checked before its short name is read.
        if (process.getExecutable() == null) {
            return false;
        }
        Executable executable = process.getExecutable();
        // All three short names must be set, because getOutputPath joins them into the folder
        // path.
        return machine.isSetShortName() && process.isSetShortName() && executable.isSetShortName();
    }

    /**
     * 获取所有的process
     *
     * @param collector 输入的机器配置集
     * @return 返回Process与生成文件夹路径的对应关系
     */
    public static Map<Process, String> getProcessOutputPath(ConfigurationCollector collector) {
        // A new ProcessToMachineMapping is created only to obtain its EClass, which serves as the
        // lookup key in the collector's mapping.
        List<ProcessToMachineMapping> processToMachineMappings =
                getEobjectsFromMap(collector,
                        Autosar40Factory.eINSTANCE.createProcessToMachineMapping().eClass(),
                        ProcessToMachineMapping.class);
        // HashMap keeps no order, and a process named by several valid mappings keeps the path
        // from whichever mapping is processed last.
        Map<Process, String> processToOutputMap = new HashMap<>();
        for (ProcessToMachineMapping processToMachineMapping : processToMachineMappings) {
            if (!checkProcessToMachineMapping(processToMachineMapping)) {
                continue;
            }
            Process process = processToMachineMapping.getProcess();
            Machine machine = processToMachineMapping.getMachine();
            Executable executable = process.getExecutable();
            processToOutputMap.put(process, getOutputPath(machine, executable, process));
        }
        return processToOutputMap;
    }

    /**
     * 转换成Eobject类型的list
     *
     * @param collector   输入的机器配置集
     * @param eClass      配置项对应的EClass
     * @param objectClass 配置项对应的Object
     * @param <T>         配置项对应的Eobject
     * @return 返回对应的Eobject的list
     */
    public static <T extends EObject> List<T> getEobjectsFromMap(ConfigurationCollector collector, EClass eClass,
                                                                 Class<T> objectClass) {
        // Entries that are not instances of objectClass are dropped by the filter, so mismatched
        // types are left out instead of failing the cast.
        return collector.getConfigurationMapping().get(eClass).stream()
                .filter(objectClass::isInstance)
                .map(objectClass::cast).collect(Collectors.toList());
    }

}
