/*
 * Builds the diagnostic manager configuration as JSON from the diagnostic extract of the software
 * cluster found through the configuration collector. generate first runs generateConfig, which
 * hands every parser result to ConfigGeneratorHelper.generateNode together with the shared
 * jsonNodes list, and then writes that list to dm_config.json. Sections are produced in a fixed
 * order: common properties, debounce algorithms, the software cluster, the DoIP files, the DCM
 * part and then the DEM part. One DiagConditionCollectorImpl serves both DCM and DEM, and each
 * service table is initialised just before its functional or physical services are built.
 */
package com.huawei.mdc.generator.diag.generator.impl;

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

import com.huawei.mdc.generator.diag.cfg.DcmParser;
import com.huawei.mdc.generator.config.diag.DemParser;
import com.huawei.mdc.generator.diag.cfg.DiagCommonParser;
import com.huawei.mdc.generator.diag.cfg.DiagConfigHelper;
import com.huawei.mdc.generator.config.diag.DoipParser;
import com.huawei.mdc.generator.config.diag.SoftwareClusterParser;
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
 * diagnosis config generator, which will provide the json of dm
 *
 */
public class DiagGeneratorImpl implements Generator<List<Node>> {
    /**
     * Root directory handed to FileProcessorUtils, with the "dm_config" argument, both for
     * dm_config.json and for each per-instantiation DoIP file.
     */
    private final String outputPath;

    /**
     * Read only in generateConfig, to look up the software cluster; nothing else here uses it.
     */
    private ConfigurationCollector collector;

    /**
     * Shared list that the DCM, DEM and common steps all pass to generateNode; DoIP sections use
     * their own list instead, so they never reach dm_config.json.
     */
    private List<Node> jsonNodes = new ArrayList<>();

    /**
     * Provide the json of doip、dem、dcm
     *
     * @param collector config
     * @param outputPath path for outputting json
     */
    public DiagGeneratorImpl(ConfigurationCollector collector, String outputPath) {
        // Nothing is read from the collector here; all lookup and parsing waits until generate is
        // called.
        this.collector = collector;
        this.outputPath = outputPath;
    }

    @Override
    public List<Node> generate() {
        // Must run before the write because the file is built from jsonNodes. If the cluster
        // lookup ends early, the write still happens with the list as it then stands, which is
        // empty on a first call.
        generateConfig();
        FileProcessorUtils.createJsonConfigFileProcessor(this.outputPath, "dm_config", "dm_config.json", jsonNodes);
        return jsonNodes;
    }

    private void generateConfig() {
        Optional<SoftwareCluster> softwareCluster = DiagConfigHelper.getSoftwareCluster(collector);
        // A missing cluster and a cluster with no diagnostic extract are treated alike: no common,
        // DoIP, DCM or DEM output is produced.
        if (!softwareCluster.isPresent() || softwareCluster.get().getDiagnosticExtract() == null) {
            return;
        }

        DiagnosticContributionSet contribution = softwareCluster.get().getDiagnosticExtract();

        DiagCommonParser commonParser = new DiagCommonParser();
        // Common properties and debounce algorithms come from the contribution set, while the node
        // on the software cluster line is built from the cluster object itself.
        ConfigGeneratorHelper.generateNode(jsonNodes, commonParser.createDiagnosticCommonProps(contribution));
        ConfigGeneratorHelper.generateNode(jsonNodes, commonParser.createDebounceAlgorithms(contribution));

        ConfigGeneratorHelper.generateNode(jsonNodes, SoftwareClusterParser.createSoftwareCluster(softwareCluster.get()));

        // DoIP output is written to separate files here rather than added to jsonNodes.
        generateDoIpInstantiation(softwareCluster.get());

        // A single collector instance, built once from the contribution, is passed to both
        // generateDcm and generateDem, so both query the same pool of objects by class.
        DiagConditionCollectorImpl diagConditionCollectorImpl = new DiagConditionCollectorImpl(contribution);
        generateDcm(contribution, diagConditionCollectorImpl);
        generateDem(diagConditionCollectorImpl);
    }

    private void generateDoIpInstantiation(SoftwareCluster softwareCluster) {
        List<Node> jsonNodesDoId = new ArrayList<>();
        DoipParser doipParser = new DoipParser();
        // Module instantiations of any other type are skipped; each DoIpInstantiation produces one
        // file named from the "doip_config_" prefix and its short name.
        softwareCluster.getModuleInstantiations().stream().forEach(moduleInstantiation -> {
            if (moduleInstantiation instanceof DoIpInstantiation) {
                ConfigGeneratorHelper.generateNode(jsonNodesDoId, doipParser
                        .createDoIpInstantiation(DoIpInstantiation.class.cast(moduleInstantiation)));
                FileProcessorUtils.createJsonConfigFileProcessor(this.outputPath, "dm_config", "doip_config_",
                        moduleInstantiation.getShortName(), jsonNodesDoId);
                // The list is reused across iterations, so it must be emptied after each write.
                // For example, with instantiations A and B, clearing leaves B's file holding only
                // B's node; without it, B's file would also repeat A's.
                jsonNodesDoId.clear();
            }
        });
    }
    
    private void generateDcm(DiagnosticContributionSet contribution, DiagConditionCollectorImpl diagConditionCollectorImpl) {
        DcmParser dcmParser = new DcmParser(contribution);
        // The shared DCM section is generated first, before sessions, security levels, services
        // and memory identifiers are added.
        DiagGeneratorCommunity.generateDcmCommunity(dcmParser, jsonNodes, diagConditionCollectorImpl);
        // Sessions are taken from the condition collector, and the parser method is called
        // statically, unlike the other DCM steps, which use the dcmParser instance.
        ConfigGeneratorHelper.generateNode(jsonNodes, DcmParser.createDiagnositcSessions(
                diagConditionCollectorImpl.getEobjectsFromDiagConditionCollector(DiagnosticSession.class)));
        // Security levels and their port mappings are fetched separately by class and passed
        // together, so the parser receives both lists in one call.
        ConfigGeneratorHelper
        .generateNode(jsonNodes, dcmParser.createSecurityLevels(
                diagConditionCollectorImpl.getEobjectsFromDiagConditionCollector(DiagnosticSecurityLevel.class),
                diagConditionCollectorImpl.getEobjectsFromDiagConditionCollector(DiagnosticSecurityLevelPortMapping.class)));
        // Functional services are built before physical ones, and each step re-initialises the
        // service table for its own mode first.
        generateFunctionalService(dcmParser, contribution, diagConditionCollectorImpl);
        geneatePhysicalService(dcmParser, contribution, diagConditionCollectorImpl);
        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createMemoryIdentifiers(
                diagConditionCollectorImpl.getEobjectsFromDiagConditionCollector(DiagnosticMemoryIdentifier.class)));
    }

    private void generateFunctionalService(DcmParser dcmParser, DiagnosticContributionSet contribution,
                                           DiagConditionCollectorImpl diagConditionCollectorImpl) {
        // Static initServiceTable is called with the same contribution and the "FUNCTIONAL" mode
        // directly before the functional service node is created. The physical path repeats this
        // with "PHYSICAL", so each creation step follows its own init call.
        DiagServiceTableCollectorImpl.initServiceTable(contribution, "FUNCTIONAL");
        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createFunctionalService(diagConditionCollectorImpl));
    }

    private void geneatePhysicalService(DcmParser dcmParser, DiagnosticContributionSet contribution,
                                        DiagConditionCollectorImpl diagConditionCollectorImpl) {
        DiagServiceTableCollectorImpl.initServiceTable(contribution, "PHYSICAL");
        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createPhysicalService(diagConditionCollectorImpl));
    }

    /**
     * DEM sections follow a fixed order: enable conditions, clear conditions, operation cycles,
     * agings, freeze frames, the shared DEM section and memory destinations.
     */
    private void generateDem(DiagConditionCollectorImpl diagConditionCollectorImpl) {
        DemParser demParser = new DemParser();
        createEnableCondition(demParser, diagConditionCollectorImpl);
        createClearCondition(demParser,diagConditionCollectorImpl);
        // Operation cycles and their port mappings are fetched as two lists and combined in one
        // parser call.
        List<DiagnosticOperationCyclePortMapping> diagnosticOperationCyclePortMapping = diagConditionCollectorImpl
                .getEobjectsFromDiagConditionCollector(DiagnosticOperationCyclePortMapping.class);
        List<DiagnosticOperationCycle> diagnosticOperationCycle = diagConditionCollectorImpl
                .getEobjectsFromDiagConditionCollector(DiagnosticOperationCycle.class);
        ConfigGeneratorHelper.generateNode(jsonNodes,
                demParser.createOperationCycles(diagnosticOperationCycle, diagnosticOperationCyclePortMapping));
        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createDiagnosticAgings(
                diagConditionCollectorImpl.getEobjectsFromDiagConditionCollector(DiagnosticAging.class)));
        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createFreezeFrames(
                diagConditionCollectorImpl.getEobjectsFromDiagConditionCollector(DiagnosticFreezeFrame.class)));
        // The shared DEM section is placed between freeze frames and memory destinations; the flag
        // is passed as false, as it stands.
        DiagGeneratorCommunity.generateDemCommunity(jsonNodes, demParser, diagConditionCollectorImpl,false);
        // Primary memory destinations are paired with their port mappings in the same way as the
        // enable and clear conditions.
        List<DiagnosticMemoryDestinationPrimary> diagnosticMemoryDestinationPrimary = diagConditionCollectorImpl
                .getEobjectsFromDiagConditionCollector(DiagnosticMemoryDestinationPrimary.class);
        List<DiagnosticMemoryDestinationPortMapping> diagnosticMemoryDestinationPortMapping = diagConditionCollectorImpl
                .getEobjectsFromDiagConditionCollector(DiagnosticMemoryDestinationPortMapping.class);
        ConfigGeneratorHelper.generateNode(jsonNodes,
                demParser.createMemoryDestinations(diagnosticMemoryDestinationPrimary, diagnosticMemoryDestinationPortMapping));
    }

    /**
     * Enable conditions go in together with their port mappings, followed by a separate node for
     * the enable condition groups.
     */
    private void createEnableCondition(DemParser demParser, DiagConditionCollectorImpl diagConditionCollectorImpl) {
        List<DiagnosticEnableCondition> diagnosticEnableCondition = diagConditionCollectorImpl
                .getEobjectsFromDiagConditionCollector(DiagnosticEnableCondition.class);
        List<DiagnosticEnableConditionPortMapping> diagnosticEnableConditionPortMapping = diagConditionCollectorImpl
                .getEobjectsFromDiagConditionCollector(DiagnosticEnableConditionPortMapping.class);
        ConfigGeneratorHelper.generateNode(jsonNodes,
                demParser.createEnableConditions(diagnosticEnableCondition, diagnosticEnableConditionPortMapping));
        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createEnableConditionGroups(
                diagConditionCollectorImpl.getEobjectsFromDiagConditionCollector(DiagnosticEnableConditionGroup.class)));
    }

    /**
     * Mirrors createEnableCondition for clear conditions: first the conditions with their port
     * mappings, then the groups.
     */
    private void createClearCondition(DemParser demParser, DiagConditionCollectorImpl diagConditionCollectorImpl) {
        List<DiagnosticClearCondition> diagnosticClearCondition = diagConditionCollectorImpl
                .getEobjectsFromDiagConditionCollector(DiagnosticClearCondition.class);
        List<DiagnosticClearConditionPortMapping> diagnosticClearConditionPortMapping = diagConditionCollectorImpl
                .getEobjectsFromDiagConditionCollector(DiagnosticClearConditionPortMapping.class);
        ConfigGeneratorHelper.generateNode(jsonNodes,
                demParser.createClearConditions(diagnosticClearCondition, diagnosticClearConditionPortMapping));
        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createClearConditionGroups(
                diagConditionCollectorImpl.getEobjectsFromDiagConditionCollector(DiagnosticClearConditionGroup.class)));
    }

}
