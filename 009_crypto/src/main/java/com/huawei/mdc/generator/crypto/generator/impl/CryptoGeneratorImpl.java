/*
 * Turns the collected configuration into lists of crypto key slot nodes, one list per process
 * mapped to a machine. generate first calls initCrypto, which groups key-slot-to-port mappings by
 * their process and records, for each key slot, the provider that lists it. generate then walks
 * the process-to-machine mappings, builds a node for each key slot that has a UUID, appends a
 * checksum node, and stores the list under the output path of machine, executable and process. The
 * two maps are instance state filled by initCrypto, so generate relies on that call coming first.
 */
package com.huawei.mdc.generator.crypto.generator.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoProvider;
import autosar40.util.Autosar40Factory;

import com.huawei.mdc.generator.crypto.cfg.CryptoParser;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.config.generator.impl.ConfigGeneratorHelper;
import com.huawei.mdc.generator.util.kvc.CheckSumUtil;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.log.LogAdaptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

public class CryptoGeneratorImpl implements Generator<HashMap<String, List<Node>>> {
    private ConfigurationCollector collector;

    /**
     * Mappings grouped by the process they name; a process without any mapping has no key here.
     */
    private HashMap<Process, List<CryptoKeySlotToPortPrototypeMapping>> processToCryptoMap = new LinkedHashMap<>();

    /**
     * Key slot to the provider listing it; a slot listed by no provider is absent, so a lookup
     * yields null.
     */
    private HashMap<CryptoKeySlot, CryptoProvider> keySlotToProvideMap = new HashMap<>();

    private List<CryptoKeySlotToPortPrototypeMapping> cryptoMappings = new ArrayList<>();

    /**
     * CryptoGeneratorImpl 的入参方法
     * @param collector The configuration collector having all configuration.
     */
    public CryptoGeneratorImpl(ConfigurationCollector collector) {
        this.collector = collector;
    }

    /**
     * Builds the crypto key slot nodes of every mapped process.
     *
     * @return the node lists keyed by their output path
     */
    @Override
    public HashMap<String, List<Node>> generate() {
        initCrypto();

        // Shared across all processes and not reset per process: if process A has two slots with
        // UUIDs they get 1 and 2, and process B's first slot gets 3. Slots skipped for lacking a
        // UUID take no number.
        int slotNumber = 1;

        List<ProcessToMachineMapping> mappings = collector.getConfigurationMapping().get(
                MachinemanifestPackage.Literals.PROCESS_TO_MACHINE_MAPPING).stream()
                .map(ProcessToMachineMapping.class::cast).collect(Collectors.toList());
        HashMap<String, List<Node>> cryptoJson = new HashMap<>();
        for (ProcessToMachineMapping mapping : mappings) {
            // Process-to-machine mappings that fail the helper's check produce no output.
            if (!ConfigGeneratorHelper.checkProcessToMachineMapping(mapping)) {
                continue;
            }

            Process process = mapping.getProcess();
            List<CryptoKeySlotToPortPrototypeMapping> processToCryptoMappings = processToCryptoMap.get(process);

            // A process without key slot mappings gets no entry in the result.
            if (processToCryptoMappings == null) {
                continue;
            }
            List<Node> nodeList = new ArrayList<>();
            for(CryptoKeySlotToPortPrototypeMapping cryptoMapping  :  processToCryptoMappings) {
                CryptoKeySlot slot = cryptoMapping.getKeySlot();
                if (!slot.isSetUuid()) {
                    continue;
                }
                // May be null when no provider lists this slot.
                CryptoProvider provider = keySlotToProvideMap.get(slot);
                ConfigGeneratorHelper.generateNode(nodeList,
                        CryptoParser.createCryptoSlot(cryptoMapping, provider, slot, slotNumber++));
            }
            // The checksum node is built from the nodes already in the list, so it is added last.
            // A process whose slots all lack a UUID still gets a list holding only this node.
            nodeList.add(CheckSumUtil.createChecksumNode(nodeList));

            Machine machine = mapping.getMachine();
            Executable executable = process.getExecutable();
            // If two mappings give the same path, the later one replaces the earlier list.
            cryptoJson.put(ConfigGeneratorHelper.getOutputPath(machine, executable, process), nodeList);
        }
        return cryptoJson;
    }

    private void initCrypto() {
        // The map is keyed by EClass, which is taken from a freshly created instance of the type.
        cryptoMappings = collector.getConfigurationMapping().get(
                Autosar40Factory.eINSTANCE.createCryptoKeySlotToPortPrototypeMapping().eClass() ).stream()
                .map(CryptoKeySlotToPortPrototypeMapping.class::cast).collect(Collectors.toList());

        List<CryptoProvider> cryptoProviders = collector.getConfigurationMapping().get(
                Autosar40Factory.eINSTANCE.createCryptoProvider().eClass()).stream()
                .map(CryptoProvider.class::cast).collect(Collectors.toList());

        // If several providers list the same slot, the provider processed last wins, since put
        // overwrites.
        cryptoProviders.forEach(provider -> provider.getKeySlots()
                .forEach(keySlot -> keySlotToProvideMap.put(keySlot, provider)));

        for(CryptoKeySlotToPortPrototypeMapping mapping : cryptoMappings) {
            Process process = mapping.getProcess();
            // Mappings without a process or key slot are logged and left out of the grouping.
            if (process == null) {
                LogAdaptor.logWarning("No Process is configured for CryptoKeySlotToPortPrototypeMapping " + mapping.getShortName());
                continue;
            }
            CryptoKeySlot keySlot = mapping.getKeySlot();
            if (keySlot == null) {
                LogAdaptor.logWarning("No CryptoKeySlot is configured for CryptoKeySlotToPortPrototypeMapping " + mapping.getShortName());
                continue;
            }

            // The first mapping seen for a process creates its list; later ones append, keeping
            // configuration order.
            List<CryptoKeySlotToPortPrototypeMapping> tempMappings = processToCryptoMap.get(process);
            if (tempMappings != null) {
                tempMappings.add(mapping);
                continue;
            }

            tempMappings = new ArrayList<>();
            tempMappings.add(mapping);
            processToCryptoMap.put(process, tempMappings);
        }
    }

}
