/*
 * Parses the collector with SmMachineRootJsonEntry into a map from key to node list. Each entry is
 * written as sm_manifest.json under outputPath, using the entry's key as the sub-path, and the
 * whole map is returned.
 */
package com.huawei.mdc.generator.config.generator.impl;

import com.huawei.mdc.generator.config.sm.SmMachineRootJsonEntry;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.FileProcessorUtils;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.List;
import java.util.Map;

/**
 * SM Generator
 *
 */
public class SmGeneratorImpl implements Generator<Map<String, List<Node>>> {
    private final String OUTPUT_FILE_NAME = "sm_manifest.json";

    private ConfigurationCollector collector;

    private final String outputPath;

    public SmGeneratorImpl(ConfigurationCollector collector, String outputPath) {
        this.collector = collector;
        this.outputPath = outputPath;
    }

    @Override
    public Map<String, List<Node>> generate() {
        SmMachineRootJsonEntry jsonRootObject = new SmMachineRootJsonEntry();
        Map<String, List<Node>> nodeList = jsonRootObject.parse(collector);
        // One file per map entry, and an empty map writes nothing.
        for (Map.Entry<String, List<Node>> nodeEntry : nodeList.entrySet()) {
            FileProcessorUtils.createJsonConfigFileProcessor(outputPath, nodeEntry.getKey(),
                OUTPUT_FILE_NAME, nodeEntry.getValue());
        }
        return nodeList;
    }
}
