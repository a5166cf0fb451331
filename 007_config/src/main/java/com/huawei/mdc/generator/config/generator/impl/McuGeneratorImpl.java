/*
 * Writes one MCU JSON configuration file for each persistency key-value database whose short name
 * is exactly CanFdBus or UartBus. generate takes every key-value database from the collector's
 * configuration mapping, keeps only those two bus names, and passes each one to createMcuJson.
 * createMcuJson parses the database's key-value pairs into nodes and writes them through a
 * JsonConfigFileProcessor under the MCU sub path, using the name that getMcuJsonName builds.
 */
package com.huawei.mdc.generator.config.generator.impl;

import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValueDatabase;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValuePair;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPackage;

import com.huawei.mdc.generator.config.persistency.parser.KeyValuePairParser;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.JsonConfigFileProcessor;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;

/**
 * Parse mcu configuration and generate json
 */
public class McuGeneratorImpl implements Generator<Optional<Boolean>> {
    /**
     * Sub path argument given to every JsonConfigFileProcessor this class creates.
     */
    private static final String MCU_OUTPUT_PATH = "MCU";
    private static final String CAN_FD_BUS = "CanFdBus";
    private static final String UART_BUS = "UartBus";
    private final ConfigurationCollector collector;
    private final String outputPath;

    /**
     * McuGeneratorImpl Constructor
     *
     * @param collector the data collector
     * @param outputPath the output path
     */
    public McuGeneratorImpl(ConfigurationCollector collector, String outputPath) {
        this.collector = collector;
        this.outputPath = outputPath;
    }

    /**
     * generate mcu json configuration
     *
     * @return whether any mcu database was processed
     */
    @Override
    public Optional<Boolean> generate() {
        List<PersistencyKeyValueDatabase> databases =
                collector.getConfigurationMapping().get(PersistencyPackage.Literals.PERSISTENCY_KEY_VALUE_DATABASE)
                        .stream()
                        .map(PersistencyKeyValueDatabase.class::cast)
                        .collect(Collectors.toList());
        // The comparison is case-sensitive, so a database named canfdbus is dropped, along with
        // any other short name.
        databases = databases.stream()
                .filter(database -> CAN_FD_BUS.equals(database.getShortName())
                        || UART_BUS.equals(database.getShortName()))
                .collect(Collectors.toList());
        boolean hasGenerated = false;
        for (PersistencyKeyValueDatabase database : databases) {
            createMcuJson(database);
            // Set for every matching database, even when createMcuJson returns early because the
            // database yields no nodes, so true means a bus database was found, not that a file
            // was written.
            hasGenerated = true;
        }
        return Optional.of(hasGenerated);
    }

    private void createMcuJson(PersistencyKeyValueDatabase database) {
        EList<PersistencyKeyValuePair> pairs = database.getKeyValuePairs();
        // The null third argument means no serialization data types are supplied, and
        // generateValue runs before getNodes is read.
        KeyValuePairParser parser = new KeyValuePairParser("", pairs, null);
        parser.generateValue();
        List<Node> nodeList = parser.getNodes();
        // A database that yields no nodes writes no file.
        if (nodeList.isEmpty()) {
            return;
        }
        JsonConfigFileProcessor processor = new JsonConfigFileProcessor(outputPath, MCU_OUTPUT_PATH,
                getMcuJsonName(database));
        processor.apply(nodeList);
    }

    private String getMcuJsonName(PersistencyKeyValueDatabase database) {
        // Lowercased with Locale.ENGLISH so the name does not depend on the host locale; for
        // example, CanFdBus becomes mcu_canfdbus_config.json.
        return new StringBuilder().append("mcu_")
                .append(database.getShortName().toLowerCase(Locale.ENGLISH))
                .append("_config.json")
                .toString();
    }
}
