/*
 * Produces dm_config.json from the diagnostic extract of the software cluster, plus a separate
 * doip_config file for each DoIpInstantiation among the cluster's module instantiations.
 * generateConfig appends node groups to jsonNodes in a fixed order: common properties, debounce
 * algorithms, the software cluster, then DCM (community part, sessions, security levels,
 * functional and physical services, memory identifiers), then DEM (enable and clear conditions,
 * operation cycles, agings, freeze frames, community part, memory destinations). One
 * DiagConditionCollectorImpl over the contribution set supplies the objects for every DCM and DEM
 * step. DoIP nodes are also gathered into the static doipInstantiations list, which is shared by
 * all instances and cleared at the start of each DoIP pass.
 */
package com.huawei.mdc.generator.config.generator.impl;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticClearCondition;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticClearConditionGroup;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticClearConditionPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticMemoryDestinationPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticSecurityLevelPortMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.diagnosticextract.dcm.DiagnosticSecurityLevel;
import autosar40.diagnosticextract.dcm.DiagnosticSession;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticMemoryIdentifier;
import autosar40.diagnosticextract.dem.diagnosticaging.DiagnosticAging;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableCondition;
import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticEnableConditionGroup;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrame;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEnableConditionPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticOperationCyclePortMapping;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycle;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationPrimary;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;

import com.huawei.mdc.generator.config.collector.impl.DiagConditionCollectorImpl;
import com.huawei.mdc.generator.config.collector.impl.DiagServiceTableCollectorImpl;
import com.huawei.mdc.generator.config.diag.DcmParser;
import com.huawei.mdc.generator.config.diag.DemParser;
import com.huawei.mdc.generator.config.diag.DiagCommonParser;
import com.huawei.mdc.generator.config.diag.DiagConfigHelper;
import com.huawei.mdc.generator.config.diag.DoipParser;
import com.huawei.mdc.generator.config.diag.SoftwareClusterParser;
import com.huawei.mdc.generator.config.diag.common.DiagGeneratorCommunity;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.FileProcessorUtils;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * diag config generator
 */
public class DiagGeneratorImpl implements Generator<List<Node>> {
    /**
     * doIp instantiation jsonNodes
     */
    public static List<Node> doipInstantiations = new ArrayList<>();

    public DiagGeneratorImpl(ConfigurationCollector collector, String outputPath) {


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
     * Collects every dm_config node; never cleared, so repeated generate calls on one instance
     * accumulate nodes.
     */
    private List<Node> jsonNodes = new ArrayList<>();

    @Override
    public List<Node> generate() {
        generateConfig();

        // Written unconditionally, so dm_config.json is produced even when the cluster or its
        // diagnostic extract is missing.
        FileProcessorUtils.createJsonConfigFileProcessor(outputPath, "dm_config", "dm_config.json", jsonNodes);

        return jsonNodes;
    }

    private void generateConfig() {
        // Precondition : SoftwareCluster should at least contain diagnostic contribution set.
        Optional<SoftwareCluster> softwareCluster = DiagConfigHelper.getSoftwareCluster(collector);
        // Unlike the app generator, this one needs the cluster's diagnostic extract itself rather
        // than an app contribution set; either missing means no nodes are built.
        if (!softwareCluster.isPresent() || softwareCluster.get().getDiagnosticExtract() == null) {
            return;
        }

        DiagnosticContributionSet contributionSet = softwareCluster.get().getDiagnosticExtract();
        DiagCommonParser commonParser = new DiagCommonParser();
        // Each generateNode call here passes a label string alongside the parser result, such as
        // "struct" for single objects and a "Name[]" form for lists.
        ConfigGeneratorHelper.generateNode(jsonNodes, commonParser.createDiagnosticCommonProps(contributionSet), "struct");
        ConfigGeneratorHelper.generateNode(jsonNodes, commonParser.createDebounceAlgorithms(contributionSet), "DebounceAlgorithms[]");

        ConfigGeneratorHelper.generateNode(jsonNodes, SoftwareClusterParser.createSoftwareCluster(softwareCluster.get()), "struct");

        // DoIP files are written here, before any DCM or DEM node exists, and do not depend on the
        // condition collector.
        generateDoIpInstantiation(softwareCluster.get());

        // Built once and shared by DCM and DEM generation so both read from the same contribution
        // set.
        DiagConditionCollectorImpl diagCollector = new DiagConditionCollectorImpl(contributionSet);

        generateDcm(contributionSet, diagCollector);

        generateDem(diagCollector);
    }

    private void generateDoIpInstantiation(SoftwareCluster softwareCluster) {
        // The list is static, so without this clear instantiations from an earlier run or another
        // instance would remain in it.
        doipInstantiations.clear();
        DoipParser doipParser = new DoipParser();
        softwareCluster.getModuleInstantiations().stream().forEach(doipInstantiation -> {
            // Only DoIpInstantiation objects are handled; other module instantiation types are
            // skipped.
            if (doipInstantiation instanceof DoIpInstantiation) {
                // A fresh list per instantiation keeps each doip_config file limited to its own
                // nodes.
                List<Node> doIpJsonNodes = new ArrayList<>();
                ConfigGeneratorHelper.generateNode(doIpJsonNodes,
                    doipParser.createDoIpInstantiation(DoIpInstantiation.class.cast(doipInstantiation)), "struct");
                // Uses the same dm_config directory as the main file; the "doip_config_" prefix
                // and the instantiation short name are passed separately to the file helper.
                FileProcessorUtils.createJsonConfigFileProcessor(outputPath,
                    "dm_config",
                    "doip_config_",
                    doipInstantiation.getShortName(),
                    doIpJsonNodes);
                // Nodes of every DoIP instantiation are added to the static list, which remains
                // readable after generate returns.
                doipInstantiations.addAll(doIpJsonNodes);
            }
        });
    }

    private void generateDcm(DiagnosticContributionSet contributionSet, DiagConditionCollectorImpl diagCollector) {
        DcmParser dcmParser = new DcmParser(contributionSet);
        // The community helper adds the DCM nodes shared with DiagAppGeneratorImpl before the
        // nodes specific to this generator.
        DiagGeneratorCommunity.generateDcmCommunity(dcmParser, jsonNodes, diagCollector);


        // Session creation is a static DcmParser method that takes the session list directly,
        // while the other DCM builders are instance methods.
        ConfigGeneratorHelper.generateNode(jsonNodes,
            DcmParser.createDiagnositcSessions(diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticSession.class)),
            "Session[]");

        // Security levels are built together with their port mappings, both taken from the
        // condition collector.
        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createSecurityLevels(
            diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticSecurityLevel.class),
            diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticSecurityLevelPortMapping.class)), "SecurityLevel[]");

        // Functional must run before physical in this order: each call reinitialises the shared
        // service table with its own mode just before its builder reads it.
        generateFunctionalService(dcmParser, contributionSet, diagCollector);
        geneatePhysicalService(dcmParser, contributionSet, diagCollector);
        ConfigGeneratorHelper.generateNode(jsonNodes,
            dcmParser.createMemoryIdentifiers(diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticMemoryIdentifier.class)),
            "MemoryIdentifier[]");

    }

    private void generateFunctionalService(DcmParser dcmParser, DiagnosticContributionSet contributionSet,
                                           DiagConditionCollectorImpl diagCollector) {
        // The table is set to "FUNCTIONAL" right before the functional builder; moving this call
        // after it would leave the builder with the previous mode's table.
        DiagServiceTableCollectorImpl.initServiceTable(contributionSet, "FUNCTIONAL");

        ConfigGeneratorHelper.generateNode(jsonNodes,
            dcmParser.createFunctionalService(diagCollector),
            "FunctionalServiceProcessors[]");
    }

    private void geneatePhysicalService(DcmParser dcmParser, DiagnosticContributionSet contributionSet,
                                        DiagConditionCollectorImpl diagCollector) {
        // Reinitialises the table for "PHYSICAL", replacing the functional one set just before.
        DiagServiceTableCollectorImpl.initServiceTable(contributionSet, "PHYSICAL");

        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createPhysicalService(diagCollector), "struct");
    }

    private void generateDem(DiagConditionCollectorImpl diagCollector) {
        DemParser demParser = new DemParser();
        // Enable and clear conditions, each with its groups, are emitted before operation cycles.
        createEnableCondition(demParser, diagCollector);
        createClearCondition(demParser, diagCollector);

        List<DiagnosticOperationCyclePortMapping> operationCyclePortMappings =
            diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticOperationCyclePortMapping.class);
        List<DiagnosticOperationCycle> operationCycles =
            diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticOperationCycle.class);
        // Operation cycles are paired with their port mappings in one builder call.
        ConfigGeneratorHelper.generateNode(jsonNodes,
            demParser.createOperationCycles(operationCycles, operationCyclePortMappings), "OperationCycle[]");

        ConfigGeneratorHelper.generateNode(jsonNodes,
            demParser.createDiagnosticAgings(diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticAging.class)),
            "DiagnosticAging[]");
        ConfigGeneratorHelper.generateNode(jsonNodes,
            demParser.createFreezeFrames(diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticFreezeFrame.class)),
            "FreezeFrame[]");

        // The false flag selects the full variant, as opposed to true in DiagAppGeneratorImpl; its
        // nodes land between freeze frames and memory destinations.
        DiagGeneratorCommunity.generateDemCommunity(jsonNodes, demParser, diagCollector, false);


        // Only primary memory destinations are collected here, and they are combined with their
        // port mappings.
        List<DiagnosticMemoryDestinationPrimary> memoryDestinations =
            diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticMemoryDestinationPrimary.class);
        List<DiagnosticMemoryDestinationPortMapping> memoryDestinationPortMappings =
            diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticMemoryDestinationPortMapping.class);
        ConfigGeneratorHelper.generateNode(jsonNodes,
            demParser.createMemoryDestinations(memoryDestinations, memoryDestinationPortMappings), "MemoryDestination[]");
    }

    private void createEnableCondition(DemParser demParser, DiagConditionCollectorImpl diagCollector) {
        List<DiagnosticEnableCondition> enableConditions =
            diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticEnableCondition.class);
        List<DiagnosticEnableConditionPortMapping> enableConditionPortMappings =
            diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticEnableConditionPortMapping.class);

        // Enable conditions and their port mappings go into one node group, and the groups of
        // enable conditions follow as a separate one.
        ConfigGeneratorHelper.generateNode(jsonNodes,
            demParser.createEnableConditions(enableConditions, enableConditionPortMappings), "EnableCondition[]");

        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createEnableConditionGroups(
            diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticEnableConditionGroup.class)), "EnableConditionGroup[]");
    }

    private void createClearCondition(DemParser demParser, DiagConditionCollectorImpl diagCollector) {
        List<DiagnosticClearCondition> clearConditions =
            diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticClearCondition.class);
        List<DiagnosticClearConditionPortMapping> clearConditionPortMappings =
            diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticClearConditionPortMapping.class);

        // Mirrors createEnableCondition: clear conditions with port mappings first, then clear
        // condition groups.
        ConfigGeneratorHelper.generateNode(jsonNodes,
            demParser.createClearConditions(clearConditions, clearConditionPortMappings), "ClearCondition[]");

        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createClearConditionGroups(
            diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticClearConditionGroup.class)), "ClearConditionGroup[]");
    }
}
