/*
 * Produces dm_app_config.json from the application diagnostic contribution set of the software
 * cluster found by the collector. generate builds nodes into the jsonNodes field, writes the file
 * whether or not any nodes were added, and returns the same list. Node building stops early when
 * there is no software cluster or no app contribution set. Otherwise one condition collector over
 * that set feeds first the DCM nodes (common part, then read/write/IO-control/routine DID
 * instances) and then the DEM nodes. jsonNodes is never cleared, so a second generate call on the
 * same instance appends to the first call's nodes.
 */
package com.huawei.mdc.generator.config.generator.impl;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.servicemapping.DiagnosticServiceSwMapping;

import com.huawei.mdc.generator.config.collector.impl.DiagConditionCollectorImpl;
import com.huawei.mdc.generator.config.collector.impl.DiagServiceTableCollectorImpl;
import com.huawei.mdc.generator.config.diag.DcmParser;
import com.huawei.mdc.generator.config.diag.DemParser;
import com.huawei.mdc.generator.config.diag.DiagConfigHelper;
import com.huawei.mdc.generator.config.diag.common.DiagGeneratorCommunity;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.FileProcessorUtils;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * diag appconfig generator
 */
public class DiagAppGeneratorImpl implements Generator<List<Node>> {
    public DiagAppGeneratorImpl(ConfigurationCollector collector, String outputPath) {


        this.collector = collector;
        this.outputPath = outputPath;
    }

    /**
     * configuration collector
     */
    private ConfigurationCollector collector;

    /**
     * output path
     */
    private final String outputPath;

    /**
     * Every parser step appends here, so the order of calls in generateConfig fixes the order of
     * nodes in the output.
     */
    private List<Node> jsonNodes = new ArrayList<>();

    @Override
    public List<Node> generate() {
        generateConfig();

        // Runs even when generateConfig returned early, in which case the nodes written are
        // whatever jsonNodes already held.
        FileProcessorUtils.createJsonConfigFileProcessor(outputPath, "dm_app_config", "dm_app_config.json", jsonNodes);

        return jsonNodes;
    }

    /**
     * generate config
     */
    private void generateConfig() {
        // Precondition : SoftwareCluster should at least contain an app diagnostic contribution set.
        Optional<SoftwareCluster> softwareCluster = DiagConfigHelper.getSoftwareCluster(collector);
        if (!softwareCluster.isPresent()) {
            return;
        }

        Optional<DiagnosticContributionSet> contributionSet = DiagConfigHelper.getAppContributionSet(softwareCluster.get(), collector);

        // A cluster without an app contribution set yields no DCM or DEM nodes.
        if (!contributionSet.isPresent()) {
            return;
        }

        // The same collector instance is handed to both DCM and DEM generation so both read
        // objects from one contribution set.
        DiagConditionCollectorImpl diagCollector = new DiagConditionCollectorImpl(contributionSet.get());


        generateDcm(contributionSet.get(), diagCollector);

        generateDem(diagCollector);
    }

    private void generateDcm(DiagnosticContributionSet contributionSet, DiagConditionCollectorImpl diagCollector) {
        DcmParser dcmParser = new DcmParser(contributionSet);
        // The shared community helper adds the DCM nodes common to this generator and
        // DiagGeneratorImpl.
        DiagGeneratorCommunity.generateDcmCommunity(dcmParser, jsonNodes, diagCollector);


        createDidInstances(dcmParser, contributionSet, diagCollector);
    }

    private void createDidInstances(DcmParser dcmParser, DiagnosticContributionSet contributionSet,
                                    DiagConditionCollectorImpl diagCollector) {
        // The service table is initialised in "APP" mode before the four instance builders below
        // are called; keep this step ahead of them.
        DiagServiceTableCollectorImpl.initServiceTable(contributionSet, "APP");

        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createDiagAppReadDidInstances());
        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createDiagAppWriteDidInstances());
        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createDiagAppIoControlInstances());

        List<DiagnosticServiceSwMapping> swMappings =
            diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticServiceSwMapping.class);
        // Routine instances additionally need the service-to-software mappings taken from the
        // condition collector.
        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createDiagAppRoutineServiceInstances(swMappings));
    }

    private void generateDem(DiagConditionCollectorImpl diagCollector) {
        DemParser demParser = new DemParser();
        // The true flag marks the application variant; DiagGeneratorImpl calls the same helper
        // with false.
        DiagGeneratorCommunity.generateDemCommunity(jsonNodes, demParser, diagCollector, true);
    }
}
