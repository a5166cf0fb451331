/*
 * Writes a process.json log configuration for each process-to-machine mapping that passes the
 * helper check. The mappings are read from the collector's configuration map under the
 * PROCESS_TO_MACHINE_MAPPING class literal and cast to ProcessToMachineMapping. Each process is
 * run through a LogProcessParser into one reused node list; a process that yields no nodes gets no
 * file. Otherwise a checksum node is appended last and the list is written into a directory
 * derived from the mapping's machine and the process's executable.
 */
package com.huawei.mdc.generator.config.generator.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;

import com.huawei.mdc.generator.config.log.LogProcessParser;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.FileProcessorUtils;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.util.kvc.CheckSumUtil;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * LogGeneratorImpl is to process Log Configuration generation.
 */
public class LogGeneratorImpl implements Generator<Void> {

    /**
     * configurationCollector to collect configuration artifacts
     */
    private ConfigurationCollector collector;

    /**
     * output path
     */
    private final String outputPath;

    /**
     * output file name
     */
    private final String OUTPUT_FILE_NAME = "process.json";

    public LogGeneratorImpl(ConfigurationCollector collector, String outputPath) {
        this.collector = collector;
        this.outputPath = outputPath;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Void generate() {
        generateConfig();
        return null;
    }

    /**
     * Iterates on all ProcessToMachineMapping instances and generates
     * Log Configuration artifacts
     */
    private void generateConfig() {
        // Every entry stored under the class literal is cast to ProcessToMachineMapping; an entry
        // of another type would fail the cast.
        List<ProcessToMachineMapping> mappings =
            collector.getConfigurationMapping().get(MachinemanifestPackage.Literals.PROCESS_TO_MACHINE_MAPPING).stream()
                .map(ProcessToMachineMapping.class::cast).collect(Collectors.toList());
        // One list serves all processes and is cleared at the start of each iteration.
        List<Node> nodeList = new ArrayList<>();
        for (ProcessToMachineMapping mapping : mappings) {
            if (!ConfigGeneratorHelper.checkProcessToMachineMapping(mapping)) {
                continue;
            }
            Process process = mapping.getProcess();
            // A new parser is created per process with the fixed name "logTraceProcess".
            LogProcessParser parser = new LogProcessParser("logTraceProcess", process);

            nodeList.clear();
            ConfigGeneratorHelper.generateNode(nodeList, parser);
            // Skipping here prevents a file that would contain only a checksum.
            if (nodeList.isEmpty()) {
                continue;
            }

            // The checksum is computed over the nodes already in the list, so it has to be added
            // after all parser output and covers only that.
            nodeList.add(CheckSumUtil.createChecksumNode(nodeList));

            Machine machine = mapping.getMachine();
            Executable executable = process.getExecutable();

            FileProcessorUtils.createJsonConfigFileProcessor(outputPath,
                ConfigGeneratorHelper.getOutputPath(machine, executable, process),
                OUTPUT_FILE_NAME,
                nodeList);
        }
    }

}
