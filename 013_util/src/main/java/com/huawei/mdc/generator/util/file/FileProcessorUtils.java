package com.huawei.mdc.generator.util.file;

import com.huawei.mdc.generator.util.kvc.Node;

import java.util.List;

/**
 * Provides util functions for file processing in generation of descriptor files.
 *
 */
public class FileProcessorUtils {
    private static final String SUFFIX = ".json";

    /**
     * Static helpers only; not meant to be instantiated.
     */
    private FileProcessorUtils() {

    }

    /**
     * Creates and applies a new JSON config file processor on container options.
     *
     * @param outputDirPath output directory path
     * @param footPath foot path
     * @param outputFileName out file name
     * @param jsonNodes json nodes containing container options
     */
    public static void createJsonConfigFileProcessor(String outputDirPath, String footPath, String outputFileName,
            List<Node> jsonNodes) {
        // An empty list writes nothing, so no file or directory is created; a null list throws
        // here.
        if (!jsonNodes.isEmpty()) {
            JsonConfigFileProcessor processor = new JsonConfigFileProcessor(outputDirPath, footPath, outputFileName);
            processor.apply(jsonNodes);
        }
    }

    /**
     * Creates and applies a new JSON config file processor on container options.
     *
     * @param outputDirPath output directory path
     * @param footPath foot path
     * @param outputFileName out file name
     * @param shortName out file short name
     * @param jsonNodes json nodes containing container options
     */
    public static void createJsonConfigFileProcessor(String outputDirPath, String footPath, String outputFileName,
            String shortName, List<Node> jsonNodes) {
        if (!jsonNodes.isEmpty()) {
            JsonConfigFileProcessor processor = new JsonConfigFileProcessor(outputDirPath, footPath,
                new StringBuilder(outputFileName).append(shortName).append(SUFFIX).toString());
            processor.apply(jsonNodes);
        }
    }
}
