/*
 * Generates per-process persistency output: a persistency.json that describes key-value and file
 * storage ports, a JSON file for each key-value database, and an empty file for each file-array
 * entry. Where configured, it also writes checksum files, numbered backups and an original copy.
 * The constructor calls initConfig, which groups process-to-machine mappings by machine and groups
 * key-value database and file-array port mappings by process, all in insertion-ordered maps.
 * generate then walks machine, process and mapping in that order, and every output path is built
 * from the machine, the process's executable and the process. isSuccess becomes true once
 * persistency.json or a database JSON is written.
 */
package com.huawei.mdc.generator.config.generator.impl;

import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyFileProxyInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyKeyValueDatabaseInterface;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyDeployment;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyFileArray;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValueDatabase;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValuePair;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToFileArrayMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToKeyValueDatabaseMapping;

import com.huawei.mdc.generator.config.persistency.parser.FileStoragePortsParser;
import com.huawei.mdc.generator.config.persistency.parser.KeyValuePairParser;
import com.huawei.mdc.generator.config.persistency.parser.KeyValueStoragePortsParser;
import com.huawei.mdc.generator.config.persistency.parser.PersistencyParserUtil;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.JsonConfigFileProcessor;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.util.kvc.CheckSumUtil;
import com.huawei.mdc.generator.util.kvc.Node;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;

/**
 * used for parsing persistency info from config, and generating persistency.json, xxx.json, file etc.
 */
public class PersistencyGeneratorImpl implements Generator<Optional<Boolean>> {
    /**
     * Folder under outputPath that holds storage files, checksum files, backups and original
     * copies.
     */
    private static final String OUTPUTCFG = "outputcfg";
    private static final String CRC = "_crc";
    /**
     * BAK plus a counter names each backup, for example db.json_bak_1; BAK_PATH and ORIGINAL_PATH
     * are the folders for backups and original copies.
     */
    private static final String BAK = "_bak_";
    private static final String BAK_PATH = "bak";
    private static final String ORIGINAL_PATH = "original";
    /**
     * Keyed by process; LinkedHashMap and LinkedHashSet keep configuration order, and the sets
     * drop a mapping that is added twice.
     */
    private HashMap<Process, Set<PersistencyPortPrototypeToKeyValueDatabaseMapping>> kvdbMappingMap = new LinkedHashMap<>();
    private HashMap<Process, Set<PersistencyPortPrototypeToFileArrayMapping>> fileArrayMappingMap = new LinkedHashMap<>();
    /**
     * Maps each machine to the processes mapped onto it, filled only from mappings that pass
     * checkProcessToMachineMapping.
     */
    private HashMap<Machine, Set<Process>> machieToProcessMap = new LinkedHashMap<>();
    private List<PersistencyPortPrototypeToFileArrayMapping> fileArrayMappings = new ArrayList<>();
    private final ConfigurationCollector collector;
    private final String outputPath;
    /**
     * Set only by createPersistencyJson and createKeyValuePairJson, so output from file storage
     * alone leaves it false.
     */
    private boolean isSuccess = false;

    /**
     * PersistencyGeneratorImpl Constructor
     *
     * @param collector the data collector
     * @param outputPath the output path
     */
    public PersistencyGeneratorImpl(ConfigurationCollector collector, String outputPath) {
        this.collector = collector;
        this.outputPath = outputPath;
        // The maps are built once here, so the generator reflects the configuration as it stood at
        // construction.
        initConfig();
    }

    /**
     * generate json node, xxx.json, file etc.
     *
     * @return true or false
     */
    @Override
    public Optional<Boolean> generate() {
        // Machines arrive in the order initConfig first saw them.
        for (Map.Entry<Machine, Set<Process>> entry : machieToProcessMap.entrySet()) {
            Set<Process> processes = entry.getValue();
            Machine machine = entry.getKey();
            if (processes == null) {
                continue;
            }
            // A process mapped to two machines is visited under each one and gets output in both
            // machine paths.
            generatePerConfigForEachProcess(processes, machine);
        }
        return Optional.of(isSuccess);
    }

    private void generatePerConfigForEachProcess(Set<Process> processes, Machine machine) {
        for (Process process : processes) {
            Set<PersistencyPortPrototypeToFileArrayMapping> fileArrayMappingSet = fileArrayMappingMap.get(process);
            Set<PersistencyPortPrototypeToKeyValueDatabaseMapping> kvdbMappingSet = kvdbMappingMap.get(process);
            // persistency.json is written first, then the database JSON files, then the file-array
            // files; a process with neither kind of mapping has both sets null and writes nothing.
            createPersistencyJson(machine, process, kvdbMappingSet, fileArrayMappingSet);
            if (kvdbMappingSet != null) {
                kvdbMappingSet.forEach(mapping -> createKeyValuePairJson(machine, process, mapping));
            }

            if (fileArrayMappingSet != null) {
                fileArrayMappingSet.forEach(mapping -> createFileStorageFile(machine, process, mapping));
            }
        }
    }

    private void createPersistencyJson(Machine machine, Process process,
            Set<PersistencyPortPrototypeToKeyValueDatabaseMapping> kvdbMappingSet,
            Set<PersistencyPortPrototypeToFileArrayMapping> fileArrayMappingSet) {
        List<Node> portsList = new ArrayList<>();
        if (kvdbMappingSet != null) {
            KeyValueStoragePortsParser portsParser = new KeyValueStoragePortsParser("KeyValueStoragePorts",
                    kvdbMappingSet);
            ConfigGeneratorHelper.generateNode(portsList, portsParser);
        }

        if (fileArrayMappingSet != null) {
            FileStoragePortsParser fileStoragePortsParser = new FileStoragePortsParser("FileStoragePorts",
                    fileArrayMappingSet);
            ConfigGeneratorHelper.generateNode(portsList, fileStoragePortsParser);
        }

        // When neither parser contributes nodes, no persistency.json is written and isSuccess
        // stays unchanged.
        if (portsList.isEmpty()) {
            return;
        }
        // The checksum node is computed from the port nodes before it is appended, so it becomes
        // the last entry in the file.
        portsList.add(CheckSumUtil.createChecksumNode(portsList));
        JsonConfigFileProcessor processor = new JsonConfigFileProcessor(outputPath,
                ConfigGeneratorHelper.getOutputPath(machine, process.getExecutable(), process),
                "persistency.json");

        processor.apply(portsList);
        this.isSuccess = true;
    }

    private void createKeyValuePairJson(Machine machine, Process process,
            PersistencyPortPrototypeToKeyValueDatabaseMapping mapping) {
        // A missing database, or a port whose interface is not a key-value database interface,
        // skips this mapping without output.
        PersistencyKeyValueDatabase database = mapping.getKeyValueStorage();
        if (database == null) {
            return;
        }

        Optional<PersistencyKeyValueDatabaseInterface> interfaceOptional =
                PersistencyParserUtil.getPerInterfaceFromMapping(mapping.getPortPrototype(),
                        PersistencyKeyValueDatabaseInterface.class);
        if (!interfaceOptional.isPresent()) {
            return;
        }

        PersistencyKeyValueDatabaseInterface keyValueDatabaseInterface = interfaceOptional.get();
        EList<PersistencyKeyValuePair> pairs = database.getKeyValuePairs();
        // Only pairs that PersistencyParserUtil.isContainPair accepts for this interface are
        // written, and the interface's serialization data types are passed to the parser.
        List<PersistencyKeyValuePair> keyValuePairs =
                pairs.stream().filter(pair -> PersistencyParserUtil.isContainPair(pair, keyValueDatabaseInterface))
                        .collect(Collectors.toList());
        KeyValuePairParser parser =
                new KeyValuePairParser("", keyValuePairs, keyValueDatabaseInterface.getDataTypeForSerializations());
        parser.generateValue();
        List<Node> nodeList = parser.getNodes();
        if (nodeList.isEmpty()) {
            return;
        }
        // From here on nodeList includes the checksum node, so the backup files and the original
        // copy built below carry it too.
        nodeList.add(CheckSumUtil.createChecksumNode(nodeList));
        // The database short name plus .json; for example, a database named Settings gives
        // Settings.json, which is also the base name for its checksum and backup files.
        String databaseJson = new StringBuilder().append(database.getShortName()).append(".json").toString();
        String footPath = ConfigGeneratorHelper.getOutputPath(machine, process.getExecutable(), process);
        // The main database JSON goes through JsonConfigFileProcessor with the same footPath that
        // its backups and original copy use.
        JsonConfigFileProcessor processor = new JsonConfigFileProcessor(outputPath, footPath, databaseJson);
        processor.apply(nodeList);
        this.isSuccess = true;
        createRedundancyAndCrcFile(database, keyValueDatabaseInterface, nodeList, footPath, databaseJson);

        // An original copy is written only when the database has an original file path that yields
        // a non-empty file name; its content is the same nodes rendered as JSON.
        Optional<String> originalPathOptional = PersistencyParserUtil.getOriginalFilePath(database);
        if (!originalPathOptional.isPresent()) {
            return;
        }

        String originalFileName = PersistencyParserUtil.getOriginalFileName(originalPathOptional.get());
        if (originalFileName.isEmpty()) {
            return;
        }

        String originalFileContent = PersistencyParserUtil.nodeListToJson(nodeList);
        createOriginalFile(originalFileName, originalFileContent, footPath);
    }

    private void createFileStorageFile(Machine machine, Process process,
            PersistencyPortPrototypeToFileArrayMapping mapping) {
        PersistencyFileArray fileArray = mapping.getPersistencyFileArray();
        if (fileArray == null) {
            return;
        }

        Optional<PersistencyFileProxyInterface> interfaceOptional =
                PersistencyParserUtil.getPerInterfaceFromMapping(mapping.getPortPrototype(),
                        PersistencyFileProxyInterface.class);
        if (!interfaceOptional.isPresent()) {
            return;
        }

        PersistencyFileProxyInterface fileProxyInterface = interfaceOptional.get();
        // Each value of the returned map is a file name, and each one is created empty under
        // outputcfg and the process path.
        HashMap<String, String> files = PersistencyParserUtil.getFiles(fileArray, fileProxyInterface);
        String footPath = ConfigGeneratorHelper.getOutputPath(machine, process.getExecutable(), process);
        for (String fileName : files.values()) {
            PersistencyParserUtil.createFile(Paths.get(outputPath, OUTPUTCFG, footPath).toString(), fileName, "");
            // An empty node list makes both the checksum and the backup contents empty strings.
            createRedundancyAndCrcFile(fileArray, fileProxyInterface, new ArrayList<>(), footPath, fileName);

            Optional<String> originalPathOptional = PersistencyParserUtil.getOriginalFilePath(fileArray);
            if (!originalPathOptional.isPresent()) {
                continue;
            }

            // Unlike the database case, the original copy reuses the storage file name and has
            // empty content.
            createOriginalFile(fileName, "", footPath);
        }
    }

    private void createRedundancyAndCrcFile(PersistencyDeployment persistencyDeployment,
            PersistencyInterface persistencyInterface, List<Node> nodeList, String footPath, String fileName) {
        // The count is read from the deployment and the interface together through
        // PersistencyParserUtil.getNumOfRedundancy.
        long redundancyFileNum = PersistencyParserUtil.getNumOfRedundancy(persistencyDeployment, persistencyInterface);
        // A redundancy of zero means not even the primary checksum file is written.
        if (redundancyFileNum == 0) {
            return;
        }

        String checksum = nodeList.isEmpty() ? "" : CheckSumUtil.createPrettyJsonChecksum(nodeList);
        String fileContent = nodeList.isEmpty() ? "" : PersistencyParserUtil.nodeListToJson(nodeList);
        // The primary checksum file goes in the process folder, and the backups go in its bak
        // subfolder.
        String processPath = Paths.get(outputPath, OUTPUTCFG, footPath).toString();
        PersistencyParserUtil.createFile(processPath, new StringBuilder().append(fileName).append(CRC).toString(),
                checksum);
        String redundancyPath =
                new StringBuilder().append(processPath).append(File.separator).append(BAK_PATH).toString();
        // Example: fileName db.json with redundancy 2 writes db.json_crc under outputcfg/footPath.
        // It then writes db.json_bak_1, db.json_bak_1_crc, db.json_bak_2 and db.json_bak_2_crc
        // under bak. Each backup holds the same content, and each crc file holds the same
        // checksum.
        for (long num = 1; num <= redundancyFileNum; num++) {
            String redundancyFileName =
                    new StringBuilder().append(fileName).append(BAK).append(num).toString();
            PersistencyParserUtil.createFile(redundancyPath, redundancyFileName, fileContent);
            PersistencyParserUtil.createFile(redundancyPath,
                    new StringBuilder().append(redundancyFileName).append(CRC).toString(), checksum);
        }
    }

    private void createOriginalFile(String originalFileName, String fileContent, String footPath) {
        // Resolves to outputPath/outputcfg/footPath/original.
        String originalPath = Paths.get(outputPath, OUTPUTCFG, footPath, ORIGINAL_PATH).toString();
        PersistencyParserUtil.createFile(originalPath, originalFileName, fileContent);
    }

    private void initConfig() {
        List<ProcessToMachineMapping> processToMachineMappings = collector.getConfigurationMapping()
                .get(MachinemanifestPackage.Literals.PROCESS_TO_MACHINE_MAPPING)
                .stream()
                .map(ProcessToMachineMapping.class::cast)
                .collect(Collectors.toList());

        List<PersistencyPortPrototypeToKeyValueDatabaseMapping> kvdbMappings = collector.getConfigurationMapping()
                .get(PersistencyPackage.Literals.PERSISTENCY_PORT_PROTOTYPE_TO_KEY_VALUE_DATABASE_MAPPING)
                .stream()
                .map(PersistencyPortPrototypeToKeyValueDatabaseMapping.class::cast)
                .collect(Collectors.toList());
        this.fileArrayMappings = collector.getConfigurationMapping()
                .get(PersistencyPackage.Literals.PERSISTENCY_PORT_PROTOTYPE_TO_FILE_ARRAY_MAPPING)
                .stream()
                .map(PersistencyPortPrototypeToFileArrayMapping.class::cast)
                .collect(Collectors.toList());

        // Every valid process-to-machine mapping rescans all database and file-array mappings and
        // keeps those whose process equals this one; a process listed for several machines is
        // rescanned each time, and the sets absorb the repeats.
        for (ProcessToMachineMapping mapping : processToMachineMappings) {
            if (!ConfigGeneratorHelper.checkProcessToMachineMapping(mapping)) {
                continue;
            }

            Process process = mapping.getProcess();
            Machine machine = mapping.getMachine();
            Set<Process> processes = this.machieToProcessMap.get(machine);
            if (processes != null) {
                processes.add(process);
            } else {
                Set<Process> tempSet = new LinkedHashSet<>();
                tempSet.add(process);
                this.machieToProcessMap.put(machine, tempSet);
            }

            for (PersistencyPortPrototypeToKeyValueDatabaseMapping kvdbMapping : kvdbMappings) {
                addMappingToKeyValueDatabaseMap(process, kvdbMapping);
            }

            for (PersistencyPortPrototypeToFileArrayMapping fileArrayMapping : fileArrayMappings) {
                addMappingToFileArrayMap(process, fileArrayMapping);
            }
        }
    }

    private <T> void addMappingToKeyValueDatabaseMap(Process process,
            PersistencyPortPrototypeToKeyValueDatabaseMapping mapping) {
        // Only mappings owned by this process are kept, and the process's set is created on first
        // use.
        if (!process.equals(mapping.getProcess())) {
            return;
        }

        Set<PersistencyPortPrototypeToKeyValueDatabaseMapping> mappings = this.kvdbMappingMap.get(process);
        if (mappings != null) {
            mappings.add(mapping);
        } else {
            Set<PersistencyPortPrototypeToKeyValueDatabaseMapping> tempSet = new LinkedHashSet<>();
            tempSet.add(mapping);
            this.kvdbMappingMap.put(process, tempSet);
        }
    }

    private <T> void addMappingToFileArrayMap(Process process,
            PersistencyPortPrototypeToFileArrayMapping mapping) {
        // Same grouping as addMappingToKeyValueDatabaseMap, applied to file-array mappings.
        if (!process.equals(mapping.getProcess())) {
            return;
        }

        Set<PersistencyPortPrototypeToFileArrayMapping> mappings = this.fileArrayMappingMap.get(process);
        if (mappings != null) {
            mappings.add(mapping);
        } else {
            Set<PersistencyPortPrototypeToFileArrayMapping> tempSet = new LinkedHashSet<>();
            tempSet.add(mapping);
            this.fileArrayMappingMap.put(process, tempSet);
        }
    }
}
