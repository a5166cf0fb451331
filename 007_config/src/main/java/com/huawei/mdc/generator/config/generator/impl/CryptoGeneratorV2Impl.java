/*
 * Builds one crypto_manifest.json per process deployed on a machine, from the mappings held by the
 * crypto collector. generate first fills two process-keyed maps, one for provider-to-port mappings
 * and one for certificate-to-port mappings, and only then walks every ProcessToMachineMapping, so
 * initCrypto must run before generateConfig. For each mapping that passes the helper check and
 * whose process has provider mappings, the shared nodeList is cleared and filled in a fixed order:
 * version, providers, certificates if any, key slots of those providers, and process name. The
 * list is then written into a directory derived from machine, executable and process.
 */
package com.huawei.mdc.generator.config.generator.impl;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping;
import com.huawei.mdc.generator.config.collector.impl.CryptoCollectorV2Impl;
import com.huawei.mdc.generator.config.crypto.CryptoConfigHelper;
import com.huawei.mdc.generator.config.crypto.CryptoParserV2;
import com.huawei.mdc.generator.config.util.impl.ConfigGenUtil;
import com.huawei.mdc.generator.util.file.FileProcessorUtils;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.kvc.SingleValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * class to create crypto config from CryptoCollectorV2
 */
public class CryptoGeneratorV2Impl implements Generator<Void> {
    /**
     * Path to file location
     */
    private final String outputPath;

    /**
     * empty list for JSON-nodes
     */
    List<Node> nodeList = new ArrayList<>();

    /**
     * Collector for crypto
     */
    private CryptoCollectorV2Impl collector;

    /**
     * Provider mapping
     */
    private HashMap<Process, List<CryptoProviderToPortPrototypeMapping>> processToCryptoProviderMap =
        new LinkedHashMap<>();
    /**
     * Filled by initCrypto in the same way as the provider map; the LinkedHashMap instance keeps
     * the order in which processes were first inserted.
     */
    private HashMap<Process, List<CryptoCertificateToPortPrototypeMapping>> processToCertificateMap =
        new LinkedHashMap<>();

    /**
     * CryptoGeneratorV2Impl constructor.
     */
    public CryptoGeneratorV2Impl(String outPutPath,
                                 CryptoCollectorV2Impl collector) {
        this.outputPath = outPutPath;
        this.collector = collector;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Void generate() {
        // generateConfig only looks processes up in the maps; without this call first, every
        // lookup returns null and no file is written.
        initCrypto();
        generateConfig();
        return null;
    }

    /**
     * Iterates on all ProcessToMachineMapping instances and generates
     * the crypto_manifest config
     */
    private void generateConfig() {
        // These three lists are fetched once and shared by every process in the loop; the key slot
        // and certificate builders receive the full lists, not a per-process subset.
        List<ProcessToMachineMapping> processToMachineMappings =
            collector.getEobjectsFromCollector(ProcessToMachineMapping.class);
        List<CryptoCertificateToCryptoKeySlotMapping> certificateToCryptoKeySlotMappings =
            collector.getEobjectsFromCollector(CryptoCertificateToCryptoKeySlotMapping.class);
        List<CryptoKeySlotToPortPrototypeMapping> keySlotPortMappings =
            collector.getEobjectsFromCollector(CryptoKeySlotToPortPrototypeMapping.class);
        for (ProcessToMachineMapping processToMachineMapping : processToMachineMappings) {
            // Mappings rejected by the helper produce no file and leave nodeList untouched.
            if (!ConfigGeneratorHelper.checkProcessToMachineMapping(processToMachineMapping)) {
                continue;
            }

            // nodeList is a field reused for every process, so without this clear one process's
            // nodes would be carried into the next file.
            nodeList.clear();

            nodeList.add(ConfigGenUtil.createVersionNode(1.0));

            Process process = processToMachineMapping.getProcess();
            // A process with no provider mapping gets no crypto_manifest.json at all, even if it
            // has certificate mappings; the version node added above is discarded by the next
            // clear.
            List<CryptoProviderToPortPrototypeMapping> providerToPortMappingList = processToCryptoProviderMap.get(process);
            if (providerToPortMappingList == null) {
                continue;
            }
            ConfigGeneratorHelper.generateNode(nodeList, CryptoParserV2.createCryptoProviders(providerToPortMappingList));

            List<CryptoCertificateToPortPrototypeMapping> certificateToPortMappingList = processToCertificateMap.get(process);
            // A process with providers but no certificate mapping still gets its file, just without
            // certificate nodes.
            if (certificateToPortMappingList != null) {
                ConfigGeneratorHelper.generateNode(nodeList, CryptoParserV2.createCryptoCertificates(certificateToPortMappingList,
                    certificateToCryptoKeySlotMappings));
            }

            // Key slots are collected from the provider of each mapping in list order, so slots
            // appear grouped by provider as the mappings are ordered.
            List<CryptoKeySlot> keySlots = new ArrayList<>();
            providerToPortMappingList.stream().forEach(mapping -> keySlots.addAll(mapping.getCryptoProvider().getKeySlots()));
            ConfigGeneratorHelper.generateNode(nodeList, CryptoParserV2.createCryptoKeySlots(keySlots, keySlotPortMappings));

            // The process short name goes last, after all crypto nodes, as a string-typed value.
            nodeList.add(new Node("process",
                new SingleValue(process.getShortName(), "string")));

            String dirName = ConfigGeneratorHelper.getOutputPath(processToMachineMapping.getMachine(),
                process.getExecutable(),
                process);
            FileProcessorUtils.createJsonConfigFileProcessor(outputPath,
                dirName,
                "crypto_manifest.json",
                nodeList);
        }
    }

    /**
     * Initializes the maps from Process to its crypto providers and certificates.
     */
    private void initCrypto() {
        List<CryptoProviderToPortPrototypeMapping> providerToPortMappings =
            collector.getEobjectsFromCollector(CryptoProviderToPortPrototypeMapping.class);
        // The helper fills the field map in place; generateConfig relies on this being done.
        CryptoConfigHelper.initProcessToCryptoProviderMap(providerToPortMappings, processToCryptoProviderMap);

        List<CryptoCertificateToPortPrototypeMapping> certificateToPortMappings =
            collector.getEobjectsFromCollector(CryptoCertificateToPortPrototypeMapping.class);
        CryptoConfigHelper.initProcessToCertificateMap(certificateToPortMappings, processToCertificateMap);
    }
}
