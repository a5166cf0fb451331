/*
 * Writes one tsync_ap.json per process that has time-sync mappings. Mappings are grouped by
 * process, and each group becomes a node list: a version node 1.0 followed by one global time
 * domain config per mapping. The list is built in the shared jsonNodes field, which is cleared for
 * each process. The returned list therefore holds only the last group processed, and groupingBy
 * does not fix which group that is.
 */
package com.huawei.mdc.generator.config.generator.impl;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeSyncPortPrototypeToTimeBaseMapping;
import autosar40.system.globaltime.GlobalTimeDomain;

import com.huawei.mdc.generator.config.collector.impl.TsyncClassifier;
import com.huawei.mdc.generator.config.tsync.TsyncParser;
import com.huawei.mdc.generator.config.util.impl.ConfigGenUtil;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.FileProcessorUtils;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Time Sync Generator
 *
 */
public class TsyncGeneratorImpl implements Generator<List<Node>> {
    /**
     * Reused for every process and returned by generate. With no mappings, it keeps whatever an
     * earlier call left in it.
     */
    List<Node> jsonNodes = new ArrayList<Node>();

    private final String outputPath;

    private ConfigurationCollector collector;

    public TsyncGeneratorImpl(ConfigurationCollector collector, String outputPath) {
        this.collector = collector;
        this.outputPath = outputPath;
    }

    @Override
    public List<Node> generate() {
        Map<Process, String> processToOutputMap = ConfigGeneratorHelper.getProcessOutputPath(collector);
        List<TimeSyncPortPrototypeToTimeBaseMapping> mappings = ConfigGeneratorHelper
            .getEobjectsFromMap(collector,
                    TsyncClassifier.TIME_SYNC_PORT_PROTOTYPE_TO_TIME_BASE_MAPPING_ECLASS,
                    TimeSyncPortPrototypeToTimeBaseMapping.class);
        // Mappings without a process or time base resource are dropped first, since groupingBy
        // cannot take a null key.
        Map<Process, List<TimeSyncPortPrototypeToTimeBaseMapping>> collect =
            mappings.stream().filter(item -> item.getProcess() != null && item.getTimeBaseResource() != null)
                .collect(Collectors.groupingBy(TimeSyncPortPrototypeToTimeBaseMapping::getProcess));
        for (Map.Entry<Process, List<TimeSyncPortPrototypeToTimeBaseMapping>> entry : collect.entrySet()) {
            jsonNodes.clear();
            // One set shared by every mapping of the current process and started fresh for the
            // next process.
            Set<GlobalTimeDomain> globalTimeDomainSet = new HashSet<>();
            ConfigGeneratorHelper.generateNode(jsonNodes, ConfigGenUtil.createVersionNode(1.0));
            for (TimeSyncPortPrototypeToTimeBaseMapping mapping : entry.getValue()) {
                ConfigGeneratorHelper.generateNode(jsonNodes, TsyncParser.createGlobalTimeDomianConfig(mapping,
                    globalTimeDomainSet));
            }
            // The process's relative output folder under outputPath.
            String footPath = processToOutputMap.get(entry.getKey());
            // A process with no entry in processToOutputMap still gets its nodes built, but no
            // file is written.
            if (footPath != null) {
                FileProcessorUtils.createJsonConfigFileProcessor(outputPath, footPath,
                    "tsync_ap.json", jsonNodes);
            }
        }
        return jsonNodes;
    }
}
