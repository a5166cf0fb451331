/*
 * Generates execution-management manifests from a machine fixture and a process fixture and checks
 * machine_manifest.json and each executable's MANIFEST.json under
 * outputDir/outputcfg/CentralComputer. Error logs reach the test through a listener registered on
 * the LogUtil singleton before each test and removed after it. The after hook also turns
 * validation back on and sets the CRC type to NONE, because two tests change these static
 * settings. entry finds a list element by key, objects opens its nested list and strings collects
 * its string array.
 */
package com.huawei.vrtf.generator.em;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.vrtf.crc.CRCGenerator;
import com.huawei.vrtf.generator.engine.GeneratorTestSupport;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;
import com.huawei.vrtf.validation.validator.Validator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs GeneratorEM the way the generator API runs a module (doGenerate with the ARXML files and the
 * output folder): CentralComputer.arxml holds the machine, RadarFusionProcess.arxml the executables,
 * processes and the mapping of RadarFusionProcess onto the machine. The files are Kvs lists:
 * objects of key, value (one typed member) and checksum.
 */
class GeneratorEMTest extends GeneratorTestSupport {
    /**
     * Fixture names, resolved under /arxml/ on the classpath by generate.
     */
    private static final String MACHINE = "CentralComputer.arxml";

    private static final String PROCESS = "RadarFusionProcess.arxml";

    /**
     * Holds error messages as text via String.valueOf; info and warn messages are dropped.
     */
    private final List<String> errors = new ArrayList<>();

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

    /**
     * The listener sits on a shared singleton, so it must be removed after each test, or later
     * tests would also report into this instance's list.
     */
    @BeforeEach
    void listen() {
        LogUtil.getInstance().register(listener);
    }

    @AfterEach
    void restore() {
        LogUtil.getInstance().unregister(listener);
        // Both settings are static, so without this reset a change made by one test would carry
        // into the next.
        Validator.enableValidation(true);
        CRCGenerator.setCRCType(CRCGenerator.Type.NONE);
    }

    /**
     * Converts each classpath URL to a file path; new File(URI) accepts only file: URIs, so the
     * fixtures must exist as files, not inside a jar.
     */
    private void generate(String... names) throws Exception {
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            paths.add(new File(GeneratorEMTest.class.getResource("/arxml/" + name).toURI()).getPath());
        }
        new GeneratorEM().doGenerate(paths, outputDir.toString());
    }

    private static JsonArray read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonArray();
    }

    /** The entry of a Kvs list with that key. */
    private static JsonObject entry(JsonArray kvs, String key) {
        // Returns the whole element, key and value, so callers open value themselves; the first
        // match wins and a missing key fails with the list in the message.
        for (JsonElement element : kvs) {
            if (key.equals(element.getAsJsonObject().get("key").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + key + " in " + kvs);
    }

    /**
     * Opens one nested level: the element value's object[] array.
     */
    private static JsonArray objects(JsonObject kvs) {
        return kvs.getAsJsonObject("value").getAsJsonArray("object[]");
    }

    /**
     * Copies the value's string[] items as Java strings in their order.
     */
    private static List<String> strings(JsonObject kvs) {
        List<String> result = new ArrayList<>();
        kvs.getAsJsonObject("value").getAsJsonArray("string[]").forEach(item -> result.add(item.getAsString()));
        return result;
    }

    @Test
    void machineManifestHoldsTimeoutsEnvironmentCoresGroupsAndResources() throws Exception {
        generate(MACHINE, PROCESS);

        JsonArray machine = read(outputDir.resolve("outputcfg/CentralComputer/machine_manifest.json"));
        assertEquals(List.of("em_communication_id", "default_application_timeout", "default_environments",
            "processors", "function_groups", "resource_groups", "blkio_groups"), keys(machine));
        // The communication id is 0 for this machine.
        assertEquals(0, entry(machine, "em_communication_id").getAsJsonObject("value").get("uint32").getAsLong());
        // only the enter timeout is set: the exit timeout falls back to 1.0
        JsonArray timeouts = objects(entry(machine, "default_application_timeout"));
        assertEquals(2.5, entry(timeouts, "enter_timeout_s").getAsJsonObject("value").get("double").getAsDouble());
        assertEquals(1.0, entry(timeouts, "exit_timeout_s").getAsJsonObject("value").get("double").getAsDouble());
        assertEquals(List.of("LD_LIBRARY_PATH=/opt/platform/lib", "PLATFORM_DEBUG"),
            strings(entry(machine, "default_environments")));
        JsonArray cores = objects(entry(machine, "processors"));
        // Cores keep their order, each with a uint32 value: Cpu0.Core1 carries 1.
        assertEquals(List.of("Cpu0.Core0", "Cpu0.Core1"), keys(cores));
        assertEquals(1, entry(cores, "Cpu0.Core1").getAsJsonObject("value").get("uint32").getAsLong());

        JsonArray groups = objects(entry(machine, "function_groups"));
        assertEquals(List.of("MachineState", "Perception"), keys(groups));
        JsonArray machineState = objects(entry(groups, "MachineState"));
        assertEquals("Startup", entry(machineState, "initial_state").getAsJsonObject("value").get("string").getAsString());
        // All five states of the group type appear in this order.
        assertEquals(List.of("Off", "Startup", "Running", "Shutdown", "Restart"),
            keys(objects(entry(machineState, "states"))));
        JsonArray transition = objects(entry(objects(entry(machineState, "trans_states")), "StartupToRunning"));
        // Here the transition lists exited_state before entered_state, and nothing else.
        assertEquals(List.of("exited_state", "entered_state"), keys(transition));
        assertEquals("Running", entry(transition, "entered_state").getAsJsonObject("value").get("string").getAsString());
        // a group type without an initial mode starts Off
        assertEquals("Off", entry(objects(entry(groups, "Perception")), "initial_state").getAsJsonObject("value")
            .get("string").getAsString());

        JsonArray resourceGroup = objects(entry(objects(entry(machine, "resource_groups")), "PerceptionGroup"));
        // Three keys in this order; mem_usage is present though only the other two are checked.
        assertEquals(List.of("cpu_usage", "mem_usage", "cpu_usage_category"), keys(resourceGroup));
        assertEquals(40, entry(resourceGroup, "cpu_usage").getAsJsonObject("value").get("uint32").getAsLong());
        assertEquals("realtime",
            entry(resourceGroup, "cpu_usage_category").getAsJsonObject("value").get("string").getAsString());
        JsonArray readBps = objects(entry(objects(entry(objects(entry(machine, "blkio_groups")), "SensorLogs")),
            "read_bps"));
        // 10485760 is 10 × 1024 × 1024, compared as a long from the uint64 member.
        assertEquals(10485760L, entry(readBps, "8:0").getAsJsonObject("value").get("uint64").getAsLong());
        // No error may be logged while both fixtures generate.
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void executableManifestHoldsTheStartupConfigOfItsMappedProcess() throws Exception {
        generate(MACHINE, PROCESS);

        // SensorProcess is mapped to no machine: its executable gets no manifest
        assertFalse(Files.exists(outputDir.resolve("outputcfg/CentralComputer/SensorExe")));
        // An executable's manifest lives in a folder named after the executable inside the
        // machine's folder.
        JsonArray manifest = read(outputDir.resolve("outputcfg/CentralComputer/RadarFusionExe/MANIFEST.json"));
        assertEquals("RadarFusionRoot",
            entry(manifest, "application_name").getAsJsonObject("value").get("string").getAsString());
        JsonArray configs = objects(entry(manifest, "startup_configs"));
        assertEquals(List.of("RadarFusionProcess"), keys(configs));
        JsonArray config = objects(entry(configs, "RadarFusionProcess"));
        // Thirteen keys in fixed order, so a missing or extra field fails here.
        assertEquals(List.of("executable", "restart_attempt_num", "shall_run_ons", "shall_not_run_ons", "depends",
            "machine_states", "function_group_states", "scheduling_policy", "scheduling_priority", "arguments",
            "environments", "enter_exit_timeout", "resource_group"), keys(config));
        assertEquals("RadarFusionExe", entry(config, "executable").getAsJsonObject("value").get("string").getAsString());
        assertEquals(2, entry(config, "restart_attempt_num").getAsJsonObject("value").get("uint32").getAsLong());
        assertEquals(List.of("Cpu0.Core1"), strings(entry(config, "shall_run_ons")));
        assertEquals(List.of("Cpu0.Core0"), strings(entry(config, "shall_not_run_ons")));
        // an execution dependency on a state of another process's state machine
        assertEquals(List.of("SensorProcess.Running"), strings(entry(config, "depends")));
        assertEquals(List.of("Running"), strings(entry(config, "machine_states")));
        // Function group states use the same group.state form.
        assertEquals(List.of("Perception.Running"), strings(entry(config, "function_group_states")));
        assertEquals("schedulingPolicyRoundRobin",
            entry(config, "scheduling_policy").getAsJsonObject("value").get("string").getAsString());
        assertEquals(10, entry(config, "scheduling_priority").getAsJsonObject("value").get("uint32").getAsLong());
        // an option without an argument gives only its name; an option given twice is passed twice
        assertEquals(List.of("--config /opt/radar_fusion/etc/fusion.json", "-v", "-v", "verbose", "--help"),
            strings(entry(config, "arguments")));
        assertEquals(List.of("FUSION_MODE=full"), strings(entry(config, "environments")));
        JsonArray timeout = objects(entry(config, "enter_exit_timeout"));
        // Only the exit timeout is checked here.
        assertEquals(1.5, entry(timeout, "exit_timeout_s").getAsJsonObject("value").get("double").getAsDouble());
        assertEquals("PerceptionGroup",
            entry(config, "resource_group").getAsJsonObject("value").get("string").getAsString());
    }

    @Test
    void eachStateDependentStartupConfigOfAProcessGetsItsOwnEntry() throws Exception {
        generate(MACHINE, "RadarFusionTwoStartupConfigs.arxml");

        JsonArray manifest = read(outputDir.resolve("outputcfg/CentralComputer/RadarFusionExe/MANIFEST.json"));
        JsonArray configs = objects(entry(manifest, "startup_configs"));
        // Both entries carry the process name as key, so they are taken by index 0 and 1 instead
        // of through entry.
        assertEquals(List.of("RadarFusionProcess", "RadarFusionProcess"), keys(configs));
        JsonArray full = objects(configs.get(0).getAsJsonObject());
        JsonArray calibration = objects(configs.get(1).getAsJsonObject());
        assertEquals(List.of("Running"), strings(entry(full, "machine_states")));
        assertEquals(List.of("--mode full"), strings(entry(full, "arguments")));
        assertEquals(List.of("Startup"), strings(entry(calibration, "machine_states")));
        assertEquals(List.of("--mode calibrate"), strings(entry(calibration, "arguments")));
        // the process-level fields are shared by both entries
        assertEquals(List.of("Cpu0.Core1"), strings(entry(calibration, "shall_run_ons")));
        assertEquals("RadarFusionExe",
            entry(calibration, "executable").getAsJsonObject("value").get("string").getAsString());
    }

    @Test
    void aCrcModeAddsACrcFileBesideEachManifest() throws Exception {
        // CRC32 applies to this test only; restore sets NONE again.
        CRCGenerator.setCRCType(CRCGenerator.Type.CRC32);

        generate(MACHINE, PROCESS);

        // The CRC file is named after its manifest with _crc appended, in the same folder.
        assertTrue(Files.isRegularFile(outputDir.resolve("outputcfg/CentralComputer/machine_manifest.json_crc")));
        assertTrue(Files.isRegularFile(outputDir.resolve("outputcfg/CentralComputer/RadarFusionExe/MANIFEST.json_crc")));
    }

    @Test
    void inStrongModeAMappingToAMissingMachineIsReportedAndNothingIsWritten() throws Exception {
        // Validation is off for this test only; restore turns it back on.
        Validator.enableValidation(false);

        // Only the process file is given, so the machine named by the mapping is absent.
        generate(PROCESS);

        // Nothing at all may be written once the mapping fails.
        assertFalse(Files.exists(outputDir.resolve("outputcfg")));
        assertFalse(errors.isEmpty());
        // each unresolved reference is reported at the element holding it
        assertTrue(errors.stream().anyMatch(error -> error.contains("/Processes/CentralComputerMappings/"
            + "RadarFusionOnCentralComputer")), errors.toString());
    }
}
