package com.huawei.mdc.generator.util.file;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.mdc.generator.util.log.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.logging.Level;

/**
 * JSON Config file processor which outputs created JSON object to the JSON file.
 *
 */
public class JsonConfigFileProcessor implements Function<Object, Optional<Boolean>> {
    private static final String OUTPUT_JSON_DIR = "outputcfg";

    private final String outputJsonDirPath;
    private final String outputFileName;

    /**
     * Constructor to generate JSON config file processor mainly defining the default path and file name.
     *
     * @param basePath define user custom absolute directory path for descriptor file or use current path instead
     * @param outputFileName descriptor file name with suffix part
     */
    public JsonConfigFileProcessor(final String basePath, final String outputFileName) {
        this(basePath, OUTPUT_JSON_DIR, null, outputFileName);
    }

    /**
     * Constructor to generate JSON config file processor mainly defining the default path and file name.
     *
     * @param basePath define user custom absolute directory path for descriptor file or use current path instead
     * @param footPath foot path
     * @param outputFileName descriptor file name with suffix part
     */
    public JsonConfigFileProcessor(final String basePath, final String footPath, final String outputFileName) {
        this(basePath, OUTPUT_JSON_DIR, footPath, outputFileName);
    }

    /**
     * Constructor to generate JSON config file processor mainly defining the default path and file name.
     *
     * @param basePath define user custom absolute directory path for descriptor file or use current path instead
     * @param jsonDirName json directory name
     * @param footPath foot path
     * @param outputFileName descriptor file name with suffix part
     */
    public JsonConfigFileProcessor(final String basePath, final String jsonDirName, final String footPath, final String outputFileName) {
        // A null or empty base falls back to the working directory. The result is
        // base/jsonDirName, with footPath appended only when it is non-null.
        String concreteBasePath = (basePath == null || basePath.isEmpty()) ? System.getProperty("user.dir") : basePath;
        String outputPath = new StringBuilder(String.valueOf(concreteBasePath)).append(File.separator).append(jsonDirName).toString();
        this.outputJsonDirPath = (footPath == null) ? outputPath : new StringBuilder(outputPath)
                .append(File.separator).append(footPath).toString();
        this.outputFileName = outputFileName;
    }

    @Override
    public Optional<Boolean> apply(Object jsonObject) {
        // Reports false instead of throwing, so callers must check the Optional.
        if (jsonObject == null) {
            return Optional.of(false);
        }
        try {
            output(jsonObject);
        } catch (IOException exception) {
            // I/O failures, including an output file that already exists, are logged at INFO and
            // turned into false.
            Log.getDefault().log(Level.INFO, "Failed to serialize JSON.", exception);
            return Optional.of(false);
        }
        return Optional.of(true);
    }

    private <T> void output(T jsonObject) throws IOException {
        Objects.requireNonNull(jsonObject);
        // Create directory path for JSON file
        Path dirPath = Paths.get(outputJsonDirPath);
        // Directories that already exist keep their current permissions.
        if (Files.notExists(dirPath)) {
            Set<PosixFilePermission> dirPerms = PosixFilePermissions.fromString("rwxr-x---");
            FileAttribute<Set<PosixFilePermission>> dirAttr = PosixFilePermissions.asFileAttribute(dirPerms);
            Files.createDirectories(dirPath, dirAttr);
        }

        Path outputPath = Paths.get(outputJsonDirPath, outputFileName);
        Set<PosixFilePermission> filePerms = PosixFilePermissions.fromString("rw-r-----");
        FileAttribute<Set<PosixFilePermission>> fileAttr = PosixFilePermissions.asFileAttribute(filePerms);

        // createFile fails if the file exists, so a second run to the same path returns false
        // rather than overwriting. FileWriter uses the platform default charset.
        try (FileWriter fileWriter = new FileWriter(Files.createFile(outputPath, fileAttr).toFile())) {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            gson.toJson(jsonObject, fileWriter);
        }
    }
}
