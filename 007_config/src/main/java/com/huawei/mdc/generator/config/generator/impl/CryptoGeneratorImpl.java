/*
 * Writes one JSON file of crypto key slots for each process. initCrypto first groups key slot
 * mappings by process and indexes key slots by their owning provider. generate then walks the
 * ProcessToMachineMappings and, for each valid process that has mappings, builds the slot nodes,
 * appends a checksum node and writes "cryptoslot_<process>.json" under
 * outputPath/machine/executable/process. Slot numbers come from one counter starting at 1 that
 * runs on across processes. The maps are filled by initCrypto and never cleared, so a second
 * generate call on the same instance adds each mapping to its process list again.
 */
package com.huawei.mdc.generator.config.generator.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoProvider;
import autosar40.util.Autosar40Factory;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.crypto.CryptoParser;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.FileProcessorUtils;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.util.kvc.CheckSumUtil;
import com.huawei.mdc.generator.util.kvc.Node;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Crypto配置生成
 */
public class CryptoGeneratorImpl implements Generator<Void> {
    /**
     * This working buffer is shared by all processes and emptied before each one is filled.
     */
    List<Node> nodeList = new ArrayList<>();
    private final String outputPath;
    private ConfigurationCollector collector;
    /**
     * LinkedHashMap keeps the order in which processes were first seen, though the field's
     * declared type is HashMap.
     */
    private HashMap<Process, List<CryptoKeySlotToPortPrototypeMapping>> processToCryptoMap = new LinkedHashMap<>();
    /**
     * If several providers list the same key slot, the provider put last wins.
     */
    private HashMap<CryptoKeySlot, CryptoProvider> keySlotToProvideMap = new HashMap<>();

    /**
     * collector supplies the model objects; dir is the root folder under which each per-process
     * folder is written.
     */
    public CryptoGeneratorImpl(ConfigurationCollector collector, String dir) {
        this.collector = collector;
        this.outputPath = dir;
    }

    @Override
    public Void generate() {
        // The process and provider indexes must be built before the loop reads them.
        initCrypto();
        // The counter is not reset per process: with two slots in the first process and one in the
        // next, they get 1, 2 and then 3. A slot skipped for missing UUID uses up no number,
        // because the increment happens only in the createCryptoSlot call.
        int slotNumber = 1;
        // Entries are cast directly without filtering, so any entry under this key that is not a
        // ProcessToMachineMapping would throw ClassCastException.
        List<ProcessToMachineMapping> processToMachineMappings =
                collector.getConfigurationMapping().get(MachinemanifestPackage.Literals.PROCESS_TO_MACHINE_MAPPING)
                        .stream().map(ProcessToMachineMapping.class::cast).collect(Collectors.toList());

        for (ProcessToMachineMapping processToMachineMapping : processToMachineMappings) {
            if (!ConfigGeneratorHelper.checkProcessToMachineMapping(processToMachineMapping)) {
                continue;
            }
            Process process = processToMachineMapping.getProcess();
            List<CryptoKeySlotToPortPrototypeMapping> cryptoKeySlotToPortPrototypeMappings =
                    processToCryptoMap.get(process);
            // A process with no crypto mappings gets no file at all.
            if (cryptoKeySlotToPortPrototypeMappings == null) {
                continue;
            }
            // Cleared so slot nodes from the previous process do not end up in this process's
            // file.
            nodeList.clear();
            for (CryptoKeySlotToPortPrototypeMapping cryptoKeySlotToPortPrototypeMapping : cryptoKeySlotToPortPrototypeMappings) {
                // initCrypto stored only mappings with a key slot, so keySlot is non-null here.
                CryptoKeySlot keySlot = cryptoKeySlotToPortPrototypeMapping.getKeySlot();
                // 跳过未设置uuid的keySlot
                if (!keySlot.isSetUuid()) {
                    continue;
                }
                // The provider is null when no provider lists this key slot, and it is passed on
                // as is.
                CryptoProvider cryptoProvider = keySlotToProvideMap.get(keySlot);
                ConfigGeneratorHelper
                        .generateNode(nodeList, CryptoParser
                                .createCryptoSlot(cryptoKeySlotToPortPrototypeMapping, cryptoProvider,
                                        keySlot, slotNumber++));
            }
            // The checksum is computed over the slot nodes already in the list, so it must be
            // added after the loop. A process whose slots all lack a UUID still gets a file
            // containing only the checksum node.
            nodeList.add(CheckSumUtil.createChecksumNode(nodeList));
            Machine machine = processToMachineMapping.getMachine();
            Executable executable = process.getExecutable();
            // The part after the last separator is the process short name, so process "P1" yields
            // "cryptoslot_P1.json".
            String outDirPath = ConfigGeneratorHelper.getOutputPath(machine, executable, process);
            // The folder argument repeats the getOutputPath call, giving the same value as
            // outDirPath.
            FileProcessorUtils
                    .createJsonConfigFileProcessor(outputPath, ConfigGeneratorHelper.getOutputPath(machine, executable,
                            process), "cryptoslot_" + outDirPath.substring(outDirPath.lastIndexOf(File.separator) + 1)
                            + ".json", nodeList);
        }
        // Generator<Void> has no result to return, so null is returned.
        return null;
    }

    private void initCrypto() {
        // The key is the EClass of a freshly created mapping; entries are cast without filtering.
        List<CryptoKeySlotToPortPrototypeMapping> cryptoKeySlotToPortPrototypeMappings =
                collector.getConfigurationMapping().get(Autosar40Factory.eINSTANCE
                        .createCryptoKeySlotToPortPrototypeMapping().eClass())
                        .stream().map(CryptoKeySlotToPortPrototypeMapping.class::cast).collect(Collectors.toList());

        List<CryptoProvider> cryptoProviders = collector.getConfigurationMapping().get(Autosar40Factory.eINSTANCE
                .createCryptoProvider().eClass())
                .stream().map(CryptoProvider.class::cast).collect(Collectors.toList());
        // Builds the reverse index from each key slot to the provider that lists it.
        cryptoProviders.forEach(
                cryptoProvider -> cryptoProvider.getKeySlots().forEach(keySlot -> keySlotToProvideMap.put(keySlot, cryptoProvider)));

        for (CryptoKeySlotToPortPrototypeMapping mapping : cryptoKeySlotToPortPrototypeMappings) {
            Process process = mapping.getProcess();
            // A mapping without a process is warned about and skipped, since it cannot be grouped.
            if (process == null) {
                AutoGenTool.warn(
                        "No Process is configured for CryptoKeySlotToPortPrototypeMapping " +
                                mapping.getShortName());
                continue;
            }
            CryptoKeySlot keySlot = mapping.getKeySlot();
            // A mapping without a key slot is skipped too, which keeps generate from reading a
            // null slot.
            if (keySlot == null) {
                AutoGenTool.warn(
                        "No CryptoKeySlot is configured for CryptoKeySlotToPortPrototypeMapping " +
                                mapping.getShortName());
                continue;
            }
            // Appends to the process's existing list when there is one, so each process's mappings
            // keep the collector's order.
            List<CryptoKeySlotToPortPrototypeMapping> processMappings = processToCryptoMap.get(process);
            if (processMappings != null) {
                processMappings.add(mapping);
                continue;
            }
            processMappings = new ArrayList<>();
            processMappings.add(mapping);
            processToCryptoMap.put(process, processMappings);
        }
    }
}
