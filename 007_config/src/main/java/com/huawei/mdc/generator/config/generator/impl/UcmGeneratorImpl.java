/*
 * Parses the collector with UcmSoftwarePackageRootJsonEntry into a top-level node list and writes
 * it as SoftwarePackage.json in the SoftwarePackage folder. It then scans the same list, and the
 * children of each top-level "softwareCluster" node holding a composite value are written as
 * SoftwareCluster.json in SoftwarePackage/SoftwareCluster. The full top-level list is returned.
 */
package com.huawei.mdc.generator.config.generator.impl;

import com.huawei.mdc.generator.config.ucm.UcmSoftwarePackageRootJsonEntry;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.FileProcessorUtils;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.util.kvc.CompositeValue;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.kvc.Value;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * UCM Generator
 *
 */
public class UcmGeneratorImpl implements Generator<List<Node>> {
    private static final String FOOT_PATH = "SoftwarePackage";

    private static final String OUTPUT_FILE_NAME_PACKAGE = "SoftwarePackage.json";

    private static final String OUTPUT_FILE_NAME_CLUSTER = "SoftwareCluster.json";

    private static final String NODE_KEY_NAME = "softwareCluster";

    private ConfigurationCollector collector;

    private final String outputPath;

    public UcmGeneratorImpl(ConfigurationCollector collector, String outputPath) {
        this.collector = collector;
        this.outputPath = outputPath;
    }

    @Override
    public List<Node> generate() {
        // The empty list is replaced at once by the parse result.
        List<Node> jsonNodes = new ArrayList<>();
        UcmSoftwarePackageRootJsonEntry jsonRootObject = new UcmSoftwarePackageRootJsonEntry();
        jsonNodes = jsonRootObject.parse(collector);
        FileProcessorUtils.createJsonConfigFileProcessor(outputPath, FOOT_PATH,
            OUTPUT_FILE_NAME_PACKAGE, jsonNodes);
        // Runs after the package file so the cluster file is taken from the same node list; only
        // top-level nodes are checked, not nested ones.
        generateSoftwareCluster(outputPath, jsonNodes);
        return jsonNodes;
    }

    private void generateSoftwareCluster(String outPutDir, List<Node> nodeList) {
        for (Node node : nodeList) {
            if (isSoftwareClusterAndCompositeValue(node)) {
                Value value = node.getValue();
                // This cast cannot fail, because isSoftwareClusterAndCompositeValue has already
                // checked the type.
                CompositeValue softwareClusterValue = CompositeValue.class.cast(value);
                List<Node> softwareCluster = softwareClusterValue.getObject();
                // For example, with "/" as the separator, the folder is
                // "SoftwarePackage/SoftwareCluster". Every matching node targets this same folder
                // and file name.
                FileProcessorUtils.createJsonConfigFileProcessor(outPutDir,
                        String.join(File.separator, FOOT_PATH, "SoftwareCluster"),
                        OUTPUT_FILE_NAME_CLUSTER, softwareCluster);
            }
        }
    }

    private boolean isSoftwareClusterAndCompositeValue(Node node) {
        // Both the key and the value type must match, so a "softwareCluster" node holding a plain
        // value is skipped.
        if (NODE_KEY_NAME.equals(node.getKey()) && (node.getValue() instanceof CompositeValue)) {
            return true;
        }
        return false;
    }
}
