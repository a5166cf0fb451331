/*
 * Builds the app diagnostic configuration as a list of JSON nodes and writes it as
 * dm_app_config.json in a dm_app_config folder under outputPath. generate first fills jsonNodes
 * through generateConfig, then writes the file and returns the same list. generateConfig looks up
 * the software cluster and its app contribution set, and stops without adding nodes if either is
 * absent. It then builds one DiagConditionCollectorImpl that both the Dcm and the Dem steps read
 * from, with Dcm nodes added before Dem nodes.
 */
package com.huawei.mdc.generator.diag.generator.impl;

import static com.huawei.mdc.generator.diag.common.DiagCommonConstant.DIAG_APP_FOOT_PATH;
import static com.huawei.mdc.generator.diag.common.DiagCommonConstant.DIAG_APP_JSON_NAME;
import static com.huawei.mdc.generator.diag.common.DiagDcmConstant.SERVICE_TABLE_CATEGORY_APP;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.servicemapping.DiagnosticServiceSwMapping;

import com.huawei.mdc.generator.diag.cfg.DcmParser;
import com.huawei.mdc.generator.config.diag.DemParser;
import com.huawei.mdc.generator.diag.cfg.DiagConfigHelper;
import com.huawei.mdc.generator.diag.collector.impl.DiagConditionCollectorImpl;
import com.huawei.mdc.generator.diag.collector.impl.DiagServiceTableCollectorImpl;
import com.huawei.mdc.generator.diag.common.DiagGeneratorCommunity;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.FileProcessorUtils;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.config.generator.impl.ConfigGeneratorHelper;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Diag配置生成器及配置文件生成
 */
public class DiagAppGeneratorImpl implements Generator<List<Node>> {
    private ConfigurationCollector collector;
    private final String outputPath;
    /**
     * Every generate call adds to this same list and returns it; nothing clears it.
     */
    private List<Node> jsonNodes = new ArrayList<>();

    /**
     * 构造方法
     *
     * @param collector 配置收集器
     * @param outputPath 输出路径
     */
    public DiagAppGeneratorImpl(ConfigurationCollector collector, String outputPath) {
        this.collector = collector;
        this.outputPath = outputPath;
    }

    @Override
    public List<Node> generate() {
        // If no software cluster or contribution set is found, generateConfig adds nothing and the
        // file is still written from the current list.
        generateConfig();
        FileProcessorUtils.createJsonConfigFileProcessor(outputPath, DIAG_APP_FOOT_PATH, DIAG_APP_JSON_NAME, jsonNodes);
        return jsonNodes;
    }

    private void generateConfig() {
        Optional<SoftwareCluster> softwareCluster = DiagConfigHelper.getSoftwareCluster(collector);
        if (!softwareCluster.isPresent()) {
            return;
        }
        Optional<DiagnosticContributionSet> contributionSet = DiagConfigHelper.getAppContributionSet(
                softwareCluster.get(), collector);
        if (!contributionSet.isPresent()) {
            return;
        }
        DiagConditionCollectorImpl diagCollector = new DiagConditionCollectorImpl(contributionSet.get());
        generateDcm(contributionSet.get(), diagCollector);
        generateDem(diagCollector);
    }

    private void generateDcm(DiagnosticContributionSet contributionSet, DiagConditionCollectorImpl diagCollector) {
        DcmParser dcmParser = new DcmParser(contributionSet);
        DiagGeneratorCommunity.generateDcmCommunity(dcmParser,jsonNodes,diagCollector);
        // Runs after the shared Dcm step, so environmental-condition and access-permission nodes
        // come before the DID and routine instance nodes.
        createDidInstances(dcmParser, contributionSet, diagCollector);
    }

    private void createDidInstances(DcmParser dcmParser, DiagnosticContributionSet contributionSet,
                                    DiagConditionCollectorImpl diagCollector) {
        // The service table is initialised with the APP category before the four create calls
        // below, none of which takes a table argument.
        DiagServiceTableCollectorImpl.initServiceTable(contributionSet, SERVICE_TABLE_CATEGORY_APP);
        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createDiagAppReadDidInstances());
        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createDiagAppWriteDidInstances());
        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createDiagAppIoControlInstances());
        // Unlike the read, write and IO control instances, routine instances also need the
        // service-to-software mappings from the collector.
        List<DiagnosticServiceSwMapping> swMappings =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticServiceSwMapping.class);
        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createDiagAppRoutineServiceInstances(swMappings));
    }

    private void generateDem(DiagConditionCollectorImpl diagCollector) {
        DemParser demParser = new DemParser();
        // true selects the app case, so generateDemCommunity skips the separate extended data
        // record nodes but still passes the records to createDataElements.
        DiagGeneratorCommunity.generateDemCommunity(jsonNodes, demParser, diagCollector, true);
    }
}
