/*
 * Builds the network management JSON node list from the single System and the single NmConfig in
 * the collected configuration, then writes that same list as nm_config.json once for each Machine
 * that has a short name. generate checks both counts and fills the nmJson field through NmParser
 * and ConfigGeneratorHelper. It then calls generateJsonConfig, which reads the Machines and passes
 * each machine's short name as the sub path. The filled list is also returned to the caller.
 */
package com.huawei.mdc.generator.config.generator.impl;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.util.Autosar40Factory;

import com.huawei.mdc.generator.config.nm.NmParser;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.FileProcessorUtils;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;

/**
 * provide the method of the nm parse and generate
 */
public class NmGeneratorImpl implements Generator<List<Node>> {
    /**
     * EClass keys for lookups in the collector's configuration mapping, taken from throwaway
     * factory instances.
     */
    private static final EClass NM_CONFIG = Autosar40Factory.eINSTANCE.createNmConfig().eClass();
    private static final EClass SYSTEM = Autosar40Factory.eINSTANCE.createSystem().eClass();
    private static final String OUTPUT_FILE_NAME = "nm_config.json";
    private ConfigurationCollector collector;
    /**
     * Holds the generated nodes; it starts empty and is returned unchanged when the configuration
     * does not qualify.
     */
    private List<Node> nmJson;
    private String outputPath;

    /**
     * Constructor
     *
     * @param collector the config collect
     * @param outputPath the output path
     */
    public NmGeneratorImpl(ConfigurationCollector collector, String outputPath) {
        this.collector = collector;
        this.outputPath = outputPath;
        this.nmJson = new ArrayList<>();
    }

    /**
     * start to parse the configs of system and nm to generate the nm json
     *
     * @return a list of node of the json
     */
    @Override
    public List<Node> generate() {
        List<NmConfig> nmConfigs =
                collector.getConfigurationMapping().get(NM_CONFIG).stream().map(NmConfig.class::cast).collect(Collectors.toList());
        List<autosar40.system.System> systems =
                collector.getConfigurationMapping().get(SYSTEM).stream().map(autosar40.system.System.class::cast).collect(Collectors.toList());
        // Having zero or several Systems or NmConfigs ends here, so no file is written and the
        // empty list is returned on a first call.
        if (systems.size() != 1 || nmConfigs.size() != 1) {
            // Only one system and one nm configuration is supported
            return this.nmJson;
        }
        autosar40.system.System system = systems.get(0);
        NmConfig nmConfig = nmConfigs.get(0);
        ConfigGeneratorHelper.generateNode(this.nmJson, NmParser.createNmConfig(system, nmConfig));
        generateJsonConfig();
        return this.nmJson;
    }

    private void generateJsonConfig() {
        List<Machine> machines =
                collector.getConfigurationMapping().get(Autosar40Factory.eINSTANCE.createMachine().eClass()).stream().map(Machine.class::cast).collect(Collectors.toList());
        for (Machine machine : machines) {
            // A machine whose short name is not set has no name to pass as the sub path, so it
            // gets no file.
            if (!machine.isSetShortName()) {
                continue;
            }
            // Every machine receives the same node list; with no Machines the nodes are still
            // returned, but nothing is written.
            FileProcessorUtils.createJsonConfigFileProcessor(this.outputPath,
                    machine.getShortName(),
                    OUTPUT_FILE_NAME,
                    this.nmJson);
        }
    }
}
