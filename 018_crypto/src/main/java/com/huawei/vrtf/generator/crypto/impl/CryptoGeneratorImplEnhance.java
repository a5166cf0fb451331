/*
 * Produces per-process crypto key slot configuration nodes by combining the base generator's
 * output with slots reached through SecOC mappings. generate first finds the processes that have a
 * key-slot-to-port mapping whose key slot has a UUID set. If there is at least one, the base
 * generate output is copied in. Every other valid process then gets nodes built from the
 * SecOC-to-key-slot mappings of service instances deployed on its machine design's connectors.
 * These nodes are numbered after the base slots, followed by a checksum node, and stored under the
 * process's output path.
 */
package com.huawei.vrtf.generator.crypto.impl;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComSecOcToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.ServiceInterfaceElementSecureComConfig;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.mdc.generator.crypto.generator.impl.CryptoGeneratorImpl;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.config.generator.impl.ConfigGeneratorHelper;
import com.huawei.mdc.generator.util.kvc.CheckSumUtil;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.parser.TemplateParser;
import com.huawei.vrtf.generator.crypto.parser.Parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;

/**
 * CryptoGeneratorImplEnhance
 *
 */
public class CryptoGeneratorImplEnhance extends CryptoGeneratorImpl {
    /**
     * Same collector passed to the base constructor; the methods below read model element lists
     * from its configuration mapping.
     */
    private ConfigurationCollector collector = null;

    /**
     * Construct method for CryptoGeneratorImplEnhance
     * @param collector collector
     */
    public CryptoGeneratorImplEnhance(ConfigurationCollector collector) {
        super(collector);
        this.collector = collector;
    }

    @Override
    public HashMap<String, List<Node>> generate() {
        HashMap<String, List<Node>> allJsonStr = new HashMap<>();
        // Requires a list under the process-to-machine key, or get returns null and the stream
        // call throws; elements are cast, so a wrong type fails with ClassCastException.
        List<ProcessToMachineMapping> processToMachineMappings = collector.getConfigurationMapping().get(
                        MachinemanifestPackage.Literals.PROCESS_TO_MACHINE_MAPPING)
                .stream()
                .map(ProcessToMachineMapping.class::cast)
                .collect(Collectors.toList());

        Set<autosar40.adaptiveplatform.executionmanifest.Process> processesToGenerateByInterface = new HashSet<>();

        for (ProcessToMachineMapping processToMachineMapping : processToMachineMappings) {
            // Mappings rejected by the shared helper are left out of both passes;
            // generateFromCryptoKeySlot applies the same check.
            if (!ConfigGeneratorHelper.checkProcessToMachineMapping(processToMachineMapping)) {
                continue;
            }
            List<CryptoKeySlotToPortPrototypeMapping> cryptoKeySlotToPortPrototypeMappings =
                    collector.getConfigurationMapping().get(
                            CryptoPackage.Literals.CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING)
                            .stream()
                            .map(CryptoKeySlotToPortPrototypeMapping.class::cast)
                            .collect(Collectors.toList());
            autosar40.adaptiveplatform.executionmanifest.Process process = processToMachineMapping.getProcess();
            for (CryptoKeySlotToPortPrototypeMapping cryptoKeySlotToPortPrototypeMapping :
                    cryptoKeySlotToPortPrototypeMappings) {
                // Matching is by object identity: a process qualifies only if a key-slot-to-port
                // mapping points at this very process and its key slot has a UUID set. A process
                // whose matching key slots all lack a UUID is left to generateFromCryptoKeySlot.
                if (cryptoKeySlotToPortPrototypeMapping.getProcess() == process) {
                    if (cryptoKeySlotToPortPrototypeMapping.getKeySlot() != null
                            && cryptoKeySlotToPortPrototypeMapping.getKeySlot().isSetUuid()) {
                        processesToGenerateByInterface.add(process);
                    }
                }
            }
        }

        // The base output is included only when some process qualified above; with none, the
        // result holds only what generateFromCryptoKeySlot adds.
        if (!processesToGenerateByInterface.isEmpty()) {
            allJsonStr.putAll(super.generate());
        }

        generateFromCryptoKeySlot(allJsonStr, processToMachineMappings, processesToGenerateByInterface);
        return allJsonStr;
    }

    private void generateFromCryptoKeySlot(HashMap<String, List<Node>> allJsonStr,
                                           List<ProcessToMachineMapping> processToMachineMappings,
                                           Set<autosar40.adaptiveplatform.executionmanifest.Process>
                                                   processesToGenerateByInterface) {
        // Slot numbering continues after the slots of the base output, the only entries so far
        // (each list holds its slot nodes and one checksum).
        AtomicInteger slotNumber = new AtomicInteger(
                allJsonStr.values().stream().mapToInt(nodes -> nodes.size() - 1).sum() + 1);
        // For example, base entries holding 3 and 2 nodes give (2 + 1) + 1 = 4 as the first number
        // here. The counter is shared by all processes, so numbers keep rising across output
        // entries instead of restarting per process.
        for (ProcessToMachineMapping processToMachineMapping : processToMachineMappings) {
            if (!ConfigGeneratorHelper.checkProcessToMachineMapping(processToMachineMapping)) {
                continue;
            }
            autosar40.adaptiveplatform.executionmanifest.Process process = processToMachineMapping.getProcess();
            // Processes that qualified for the base output are skipped, so this pass handles only
            // the remaining ones.
            if (processesToGenerateByInterface.contains(process)) {
                continue;
            }

            // A machine with no design has no connectors to match, so its process gets no entry.
            MachineDesign machineDesign = processToMachineMapping.getMachine().getMachineDesign();
            if (machineDesign == null) {
                continue;
            }

            List<Node> jsonNodes = new ArrayList<>();
            fillNodes(machineDesign, slotNumber, jsonNodes);

            // An empty node list produces no checksum and no output entry. Otherwise the checksum
            // is built over the slot nodes and appended last, and put replaces any earlier entry
            // with the same output path.
            if (!jsonNodes.isEmpty()) {
                jsonNodes.add(CheckSumUtil.createChecksumNode(jsonNodes));
                Machine machine = processToMachineMapping.getMachine();
                allJsonStr.put(ConfigGeneratorHelper.getOutputPath(machine,
                        process.getExecutable(),
                        process),
                        jsonNodes);
            }
        }
    }

    private void fillNodes(MachineDesign machineDesign, AtomicInteger slotNumber,
                           List<Node> jsonNodes) {
        // The instance-to-mapping index is rebuilt on every call, once per process handled.
        Map<AdaptivePlatformServiceInstance, Collection<ComSecOcToCryptoKeySlotMapping>> collectionMap =
                mapInstanceAndSecOcMapping();
        EList<CommunicationConnector> communicationConnectors = machineDesign.getCommunicationConnectors();
        for (SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping : getMachineMappings()) {
            CommunicationConnector communicationConnector = someipServiceInstanceToMachineMapping
                    .getCommunicationConnector();

            // Only SOME/IP mappings whose connector is one of this machine design's connectors
            // contribute nodes.
            boolean connectorContained = communicationConnectors.contains(communicationConnector);
            if (!connectorContained) {
                continue;
            }

            EList<AdaptivePlatformServiceInstance> serviceInstances =
                    someipServiceInstanceToMachineMapping.getServiceInstances();
            serviceInstances.forEach(instance -> {
                Collection<ComSecOcToCryptoKeySlotMapping> secOcToCryptoKeySlotMappings =
                        collectionMap.get(instance);
                // Instances with no SecOC mapping are skipped; returning from the lambda moves on
                // to the next instance.
                if (secOcToCryptoKeySlotMappings == null) {
                    return;
                }
                for (ComSecOcToCryptoKeySlotMapping comSecOcToCryptoKeySlotMapping :
                        secOcToCryptoKeySlotMappings) {
                    CryptoKeySlot cryptoKeySlot = comSecOcToCryptoKeySlotMapping.getCryptoKeySlot();
                    if (cryptoKeySlot == null) {
                        return;
                    }
                    TemplateParser<CryptoKeySlot> templateToml =
                            Parser.generateCrypto(cryptoKeySlot, slotNumber.getAndAdd(1));
                    // A node is added only when the template yields a value, under the parser's
                    // key.
                    templateToml.generateValue().ifPresent(jsonValue ->
                            jsonNodes.add(new Node(templateToml.getKey(), jsonValue)));
                }
            });
        }
    }

    private Map<AdaptivePlatformServiceInstance, Collection<ComSecOcToCryptoKeySlotMapping>>
    mapInstanceAndSecOcMapping() {
        Map<AdaptivePlatformServiceInstance, Collection<ComSecOcToCryptoKeySlotMapping>> collectionMap = new HashMap<>();
        getSecOcMappings().forEach(comSecOcToCryptoKeySlotMapping -> {
            ServiceInterfaceElementSecureComConfig serviceElementSecureComConfig =
                    comSecOcToCryptoKeySlotMapping.getServiceElementSecureComConfig();
            // Mappings whose secure-com config is absent or not owned by an
            // AdaptivePlatformServiceInstance are left out of the index.
            if (serviceElementSecureComConfig == null) {
                return;
            }
            if (!(serviceElementSecureComConfig.eContainer() instanceof AdaptivePlatformServiceInstance)) {
                return;
            }
            AdaptivePlatformServiceInstance instance =
                    (AdaptivePlatformServiceInstance) serviceElementSecureComConfig.eContainer();
            // getOrDefault supplies a new HashSet for an unseen instance, and putIfAbsent stores
            // it only that first time. Later mappings for the instance go into the stored set, and
            // a mapping already present is not added twice.
            Collection<ComSecOcToCryptoKeySlotMapping> comSecOcToCryptoKeySlotMappings =
                    collectionMap.getOrDefault(instance, new HashSet<>());
            comSecOcToCryptoKeySlotMappings.add(comSecOcToCryptoKeySlotMapping);
            collectionMap.putIfAbsent(instance, comSecOcToCryptoKeySlotMappings);
        });
        return collectionMap;
    }

    /**
     * Copies the list under the SecOC-to-key-slot key, casting each element; this key and the
     * SOME/IP key below are the ones EnhancedGeneratorCrypto.getCollector registers.
     */
    private List<ComSecOcToCryptoKeySlotMapping> getSecOcMappings() {
        return collector.getConfigurationMapping().get(
                        CryptoPackage.Literals.COM_SEC_OC_TO_CRYPTO_KEY_SLOT_MAPPING)
                .stream()
                .map(ComSecOcToCryptoKeySlotMapping.class::cast)
                .collect(Collectors.toList());
    }

    private List<SomeipServiceInstanceToMachineMapping> getMachineMappings() {
        // Same cast-and-copy as getSecOcMappings, for the SOME/IP instance-to-machine key.
        return collector.getConfigurationMapping().get(
                        ServiceinstancemappingPackage.Literals.SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING)
                .stream()
                .map(SomeipServiceInstanceToMachineMapping.class::cast)
                .collect(Collectors.toList());
    }
}
