package com.huawei.vrtf.generator.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs GeneratorLOG the way the generator API runs a module (doGenerate with the ARXML files and the
 * output folder). CentralComputer.arxml holds a machine with the DLT instantiation DltEcu1 bound to
 * an Ethernet endpoint; PerceptionProcesses.arxml maps three processes to it: two log into the same
 * file path, one does not use logging. GatewayWithoutLogging.arxml is a machine none of whose
 * processes logs.
 */
class GeneratorLOGTest {
    /**
     * JUnit gives each test a fresh empty folder, so the file listings below see only what that
     * test's run wrote.
     */
    @TempDir
    Path output;

    /**
     * Filled only by the listener's error callback; the tests that expect a clean run assert it is
     * empty and print its contents on failure.
     */
    private final List<String> errors = new ArrayList<>();

    /**
     * Info and warnings are ignored on purpose, so only errors can fail a test.
     */
    private final IGeneratorLogListener listener = new IGeneratorLogListener() {
        @Override
        public <T> void info(T msg) {
        }

        @Override
        public <T> void warn(T msg) {
        }

        @Override
        public <T> void error(T msg) {
            errors.add(String.valueOf(msg));
        }
    };

    @BeforeEach
    void listen() {
        // LogUtil is reached through getInstance and shared by every test, so the listener is
        // added here and removed again after each test.
        LogUtil.getInstance().register(listener);
    }

    @AfterEach
    void restore() {
        LogUtil.getInstance().unregister(listener);
    }

    private void generate(String... names) throws Exception {
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            // Resolves a name under /arxml on the test classpath to a file path; a missing
            // resource makes getResource return null, and the test fails with a
            // NullPointerException.
            paths.add(new File(GeneratorLOGTest.class.getResource("/arxml/" + name).toURI()).getPath());
        }
        new GeneratorLOG().doGenerate(paths, output.toString());
    }

    private List<String> files(String folder) throws Exception {
        // Listings are relative to outputcfg/<folder>, so the expected paths start with the DLT
        // folder name.
        Path root = output.resolve("outputcfg").resolve(folder);
        // Files.walk keeps directories open until the stream is closed, hence try-with-resources;
        // a missing root folder throws rather than giving an empty list.
        try (Stream<Path> files = Files.walk(root)) {
            // Sorted so the comparison does not depend on the order in which the file system
            // walks.
            return files.filter(Files::isRegularFile).map(file -> root.relativize(file).toString()).sorted()
                .collect(Collectors.toList());
        }
    }

    private JsonObject manifest(String path) throws Exception {
        return JsonParser.parseString(Files.readString(output.resolve("outputcfg/CentralComputer/DltE/" + path)))
            .getAsJsonObject();
    }

    @Test
    void writesAManifestPerProcessAndTheDltFilesUnderTheShortenedEcuId() throws Exception {
        generate("CentralComputer.arxml", "PerceptionProcesses.arxml");

        // the instantiation DltEcu1 is cut to the 4 characters of a DLT ECU id
        assertEquals(List.of("DltE/CameraExe/CameraProcess/LOG_MANIFEST.json",
            "DltE/LidarExe/LidarProcess/LOG_MANIFEST.json",
            "DltE/RadarFusionExe/RadarFusionProcess/LOG_MANIFEST.json", "DltE/dlt.conf",
            "DltE/var/log/perception/dlt_logstorage.conf"), files("CentralComputer"));
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void theManifestCarriesTheProcessLogSettings() throws Exception {
        generate("CentralComputer.arxml", "PerceptionProcesses.arxml");

        JsonObject radar = manifest("RadarFusionExe/RadarFusionProcess/LOG_MANIFEST.json");
        assertTrue(radar.get("loggingBehavior").getAsBoolean());
        assertEquals("verbose", radar.get("logTraceDefaultLogLevel").getAsString());
        assertEquals("/var/log/perception", radar.get("logTraceFilePath").getAsString());
        // Compared as JSON text, so both the order and the exact spelling of the modes count.
        assertEquals("[\"file\",\"network\"]", radar.get("logTraceLogModes").toString());
        assertEquals("Radar object fusion", radar.get("logTraceProcessDesc").getAsString());
        assertEquals("RADA", radar.get("logTraceProcessId").getAsString());

        // an executable that does not use logging only says so
        JsonObject camera = manifest("CameraExe/CameraProcess/LOG_MANIFEST.json");
        // The one key is loggingBehavior; no log-trace settings are written when it is false.
        assertEquals(1, camera.size());
        assertFalse(camera.get("loggingBehavior").getAsBoolean());
    }

    @Test
    void dltConfNamesTheEcuTheStorageAndTheUnicastAddress() throws Exception {
        generate("CentralComputer.arxml", "PerceptionProcesses.arxml");

        // the multicast address of the endpoint is left out
        assertEquals(List.of("ECUId = DltE", "LogStorageDirPath = /var/log/dlt", "LogStorageFileSize = 2000000",
            "LogStorageNOFiles = 5", "SendContextRegistration = 1", "BindAddress = 192.168.10.1"),
            Files.readAllLines(output.resolve("outputcfg/CentralComputer/DltE/dlt.conf")));
    }

    @Test
    void processesLoggingIntoOnePathShareOneStorageFileWithAFilterEach() throws Exception {
        generate("CentralComputer.arxml", "PerceptionProcesses.arxml");

        // One section per logging process sharing the path, each ending in a blank line; the
        // camera process does not log and has no section.
        assertEquals(List.of("[FILTER1]", "LogAppName=RADA", "ContextName=.*", "LogLevel=DLT_LOG_VERBOSE", "File=RADA",
            "LoggingMode=DLT_USER_MODE_BOTH", "FileSize=1000000", "NOFiles=10", "",
            "[FILTER2]", "LogAppName=LIDR", "ContextName=.*", "LogLevel=DLT_LOG_INFO", "File=LIDR",
            "LoggingMode=DLT_USER_MODE_INTERNAL", "FileSize=1000000", "NOFiles=10", ""),
            Files.readAllLines(output.resolve("outputcfg/CentralComputer/DltE/var/log/perception/dlt_logstorage.conf")));
    }

    @Test
    void withoutAProcessThatUsesLoggingNoDltFileIsWritten() throws Exception {
        generate("GatewayWithoutLogging.arxml");

        // DiagExe sets no logging behaviour, so its process gets no manifest either
        assertEquals(List.of("GWLG/RouterExe/RouterProcess/LOG_MANIFEST.json"), files("Gateway"));
        // Compared after parsing and serialising again, so whitespace in the file does not matter,
        // but the key set must be exactly this one.
        assertEquals("{\"loggingBehavior\":false}", JsonParser.parseString(Files.readString(
            output.resolve("outputcfg/Gateway/GWLG/RouterExe/RouterProcess/LOG_MANIFEST.json"))).toString());
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void aMachineWithoutLoggingAfterOneWithLoggingGetsNoDltFile() throws Exception {
        // The gateway is generated after a machine with DLT files, so this checks that nothing
        // from the earlier machine carries over to it.
        generate("CentralComputer.arxml", "PerceptionProcesses.arxml", "GatewayWithoutLogging.arxml");

        assertEquals(List.of("GWLG/RouterExe/RouterProcess/LOG_MANIFEST.json"), files("Gateway"));
        assertTrue(Files.exists(output.resolve("outputcfg/CentralComputer/DltE/dlt.conf")));
    }
}
