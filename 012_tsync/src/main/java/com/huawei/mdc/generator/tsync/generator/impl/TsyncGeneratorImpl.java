/*
 * Builds per-process time-sync JSON configuration from the objects a collector gathered. generate
 * calls generateJson, which first fills the process-to-machine and process-to-output-path maps
 * from the process-to-machine mappings. It then walks each time-sync port-to-time-base mapping,
 * resolves its Ethernet connector and machine, and has generateJsonNodes build nodes from the
 * machine's time-sync module. Each non-empty node list is stored under its process's output path,
 * and generate hands each list to a JsonConfigFileProcessor with the file name tsync_config.json.
 */
package com.huawei.mdc.generator.tsync.generator.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.RPortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.SynchronizedMasterTimeBase;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.SynchronizedSlaveTimeBase;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeBaseResource;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeSyncModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeSyncPortPrototypeToTimeBaseMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimesyncPackage;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.globaltime.GlobalTimeMaster;
import autosar40.system.globaltime.GlobalTimeSlave;

import com.huawei.mdc.generator.tsync.cfg.TsyncParser;
import com.huawei.mdc.generator.tsync.cfg.TsyncUtil;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.JsonConfigFileProcessor;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.config.generator.impl.ConfigGeneratorHelper;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Time synchronization configuration generator
 *
 */
public class TsyncGeneratorImpl implements Generator<Optional<Boolean>> {
    private ConfigurationCollector collector;

    /**
     * Filled by initProcessMap and never cleared, so a second generate call keeps earlier entries
     * and overwrites those for the same process.
     */
    private Map<Process, Machine> processToMachineMap = new HashMap<>();

    /**
     * Output path per process, taken from ConfigGeneratorHelper.getOutputPath for its machine,
     * executable and process.
     */
    private Map<Process, String> processToOutputPathMap = new HashMap<>();

    /**
     * Base location handed to every JsonConfigFileProcessor together with the folder name
     * outputcfg, the per-process path and the file name.
     */
    private final String outputPath;

    /**
     * Create a time synchronization generator based on a configuration collector and an output location.
     *
     * @param collector  Configuration collector
     * @param outputPath Output file save location
     */
    public TsyncGeneratorImpl(ConfigurationCollector collector, String outputPath) {
        this.collector = collector;
        this.outputPath = outputPath;
    }

    @Override
    public Optional<Boolean> generate() {
        // Keyed by output path. If no mapping yields nodes it stays empty and nothing is written.
        Map<String, List<Node>> tsyncJson = new HashMap<>();

        generateJson(tsyncJson);

        for (Map.Entry<String, List<Node>> entry : tsyncJson.entrySet()) {
            String outputJsonPath = entry.getKey();
            List<Node> nodes = entry.getValue();

            JsonConfigFileProcessor processor =
                    new JsonConfigFileProcessor(outputPath, "outputcfg", outputJsonPath, "tsync_config.json");
            processor.apply(nodes);
        }

        // The result is always present and true, whatever was written.
        return Optional.ofNullable(true);
    }

    private void generateJson(Map<String, List<Node>> tsyncJson) {
        // Must run before the loop, because the loop looks up machines and output paths in the
        // maps it fills.
        initProcessMap();

        List<TimeSyncPortPrototypeToTimeBaseMapping> mappings = ConfigGeneratorHelper
                .getEobjectsFromMap(collector, TimesyncPackage.Literals.TIME_SYNC_PORT_PROTOTYPE_TO_TIME_BASE_MAPPING,
                        TimeSyncPortPrototypeToTimeBaseMapping.class);

        // A mapping is skipped if it lacks a process or time base, has no Ethernet connector,
        // belongs to a process without a valid machine mapping, or produces no nodes.
        for (TimeSyncPortPrototypeToTimeBaseMapping mapping : mappings) {
            if (!isValidTimeSyncPortPrototypeToTimeBaseMapping(mapping)) {
                continue;
            }

            Optional<EthernetCommunicationConnector> ethernetConnectorOptional =
                    getEthernetCommunicationConnector(mapping.getTimeBaseResource());
            if (!ethernetConnectorOptional.isPresent()) {
                continue;
            }

            List<Node> nodeList = new ArrayList<>();
            Process process = mapping.getProcess();
            // Null when no process-to-machine mapping for this process passed
            // checkProcessToMachineMapping.
            Machine machine = processToMachineMap.get(process);
            if (machine == null) {
                continue;
            }
            // Null-safe walk to the port's required interface. Any missing link gives null, which
            // is still passed on for the role node.
            PortInterface portInterface = Optional.ofNullable(mapping.getTimeSyncPortPrototype())
                    .map(RPortPrototypeInExecutableInstanceRef::getTargetRPortPrototype)
                    .map(RPortPrototype::getRequiredInterface)
                    .orElse(null);
            TimeBaseResource timeBaseResource = mapping.getTimeBaseResource();
            generateJsonNodes(nodeList, timeBaseResource, machine, portInterface, ethernetConnectorOptional.get());
            if (nodeList.isEmpty()) {
                continue;
            }

            String outputJsonPath = processToOutputPathMap.get(process);
            if (outputJsonPath != null) {
                // A later mapping with the same output path replaces the earlier node list instead
                // of adding to it. For example, two mappings of one process leave only the second
                // one's nodes.
                tsyncJson.put(outputJsonPath, nodeList);
            }
        }
    }

    private void initProcessMap() {
        List<ProcessToMachineMapping> processToMachineMappings =
                ConfigGeneratorHelper.getEobjectsFromMap(collector, MachinemanifestPackage.Literals.PROCESS_TO_MACHINE_MAPPING,
                        ProcessToMachineMapping.class);

        for (ProcessToMachineMapping mapping : processToMachineMappings) {
            // Dropped mappings give their process no machine and no output path, so that process's
            // time-sync mappings are skipped later.
            if (!ConfigGeneratorHelper.checkProcessToMachineMapping(mapping)) {
                continue;
            }

            Process process = mapping.getProcess();
            Machine machine = mapping.getMachine();
            processToMachineMap.put(process, machine);

            Executable executable = process.getExecutable();
            processToOutputPathMap.put(process, ConfigGeneratorHelper.getOutputPath(machine, executable, process));
        }
    }

    /**
     * Only the process and the time base must be set. The port prototype may be null.
     */
    private boolean isValidTimeSyncPortPrototypeToTimeBaseMapping(TimeSyncPortPrototypeToTimeBaseMapping mapping) {
        if (mapping.getProcess() != null && mapping.getTimeBaseResource() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A master or slave time base reaches its connector through its network time master or slave.
     * Any other time base type, a missing master or slave, or a connector that is not Ethernet
     * gives an empty result.
     */
    private Optional<EthernetCommunicationConnector> getEthernetCommunicationConnector(
            TimeBaseResource timeBaseResource) {
        if (timeBaseResource instanceof SynchronizedMasterTimeBase) {
            SynchronizedMasterTimeBase masterTimeBase = (SynchronizedMasterTimeBase) timeBaseResource;
            GlobalTimeMaster timeMaster = masterTimeBase.getNetworkTimeMaster();
            if (timeMaster != null) {
                return Optional.ofNullable(timeMaster.getCommunicationConnector())
                        .filter(EthernetCommunicationConnector.class::isInstance)
                        .map(EthernetCommunicationConnector.class::cast);
            }
        }

        if (timeBaseResource instanceof SynchronizedSlaveTimeBase) {
            SynchronizedSlaveTimeBase slaveTimeBase = (SynchronizedSlaveTimeBase) timeBaseResource;
            GlobalTimeSlave timeSlave = slaveTimeBase.getNetworkTimeSlave();
            if (timeSlave != null) {
                return Optional.ofNullable(timeSlave.getCommunicationConnector())
                        .filter(EthernetCommunicationConnector.class::isInstance)
                        .map(EthernetCommunicationConnector.class::cast);
            }
        }

        return Optional.empty();
    }

    /**
     * Gives the four parser results (role, master, slave, IP config) to generateNode only when the
     * machine has a time-sync module instantiation holding both a master and a slave time base and
     * the connector passes TsyncUtil's check. Otherwise jsonNodes is left untouched.
     */
    private void generateJsonNodes(List<Node> jsonNodes, TimeBaseResource timeBaseResource, Machine machine,
            PortInterface portInterface, EthernetCommunicationConnector ethernetConnector) {
        List<AdaptiveModuleInstantiation> moduleInstantiations = machine.getModuleInstantiations();

        // Only the first time-sync module instantiation found on the machine is used.
        Optional<TimeSyncModuleInstantiation> tSyncModuleInstantiationOptional = moduleInstantiations.stream()
                .filter(TimeSyncModuleInstantiation.class::isInstance)
                .map(TimeSyncModuleInstantiation.class::cast)
                .findFirst();
        if (!tSyncModuleInstantiationOptional.isPresent()) {
            return; // tSync无此配置
        }
        TimeSyncModuleInstantiation tSyncModuleInstantiation = tSyncModuleInstantiationOptional.get();
        List<TimeBaseResource> timeBaseResources = tSyncModuleInstantiation.getTimeBases();

        // The master and slave used below are the first of each kind in that module. They do not
        // depend on the mapping's own time base, which only feeds the role node.
        Optional<SynchronizedMasterTimeBase> masterTimeBaseOptional = timeBaseResources.stream()
                .filter(SynchronizedMasterTimeBase.class::isInstance)
                .map(SynchronizedMasterTimeBase.class::cast)
                .findFirst();
        Optional<SynchronizedSlaveTimeBase> slaveTimeBaseOptional = timeBaseResources.stream()
                .filter(SynchronizedSlaveTimeBase.class::isInstance)
                .map(SynchronizedSlaveTimeBase.class::cast)
                .findFirst();
        // Both kinds must be present, because the get calls below rely on it. The connector check
        // comes only after that.
        if (masterTimeBaseOptional.isPresent() && slaveTimeBaseOptional.isPresent()) {
            if (!TsyncUtil.isValidEthernetCommunicationConnector(ethernetConnector)) {
                return;
            }
        } else {
            return;
        }

        SynchronizedMasterTimeBase masterTimeBase = masterTimeBaseOptional.get();
        SynchronizedSlaveTimeBase slaveTimeBase = slaveTimeBaseOptional.get();

        TsyncParser parser = new TsyncParser();
        // The nodes are added in a fixed order: role, master, slave, then IP configuration.
        ConfigGeneratorHelper.generateNode(jsonNodes, parser.createTsyncRole(timeBaseResource, portInterface));
        ConfigGeneratorHelper.generateNode(jsonNodes, parser.createMaster(masterTimeBase));
        ConfigGeneratorHelper.generateNode(jsonNodes, parser.createSlave(slaveTimeBase));
        ConfigGeneratorHelper.generateNode(jsonNodes, parser.createIpConfig(ethernetConnector));
    }
}
