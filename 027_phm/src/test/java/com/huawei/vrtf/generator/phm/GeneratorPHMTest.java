package com.huawei.vrtf.generator.phm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmContributionToMachineMapping;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;
import com.huawei.vrtf.validation.annotation.AnnotationParserUtil;
import com.huawei.vrtf.validation.phm.RtfConstr1109;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.Validator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The PHM generator run the way 015 Generator.generate runs a module: a new GeneratorPHM, then
 * doGenerate on the ARXML files and the output folder (load, proxy check, validation, files).
 * PhmApplications.arxml holds the PHM port interfaces, the components, executables, processes and
 * machines; PhmDeployment.arxml two contributions, each mapped to a machine with a Machine Id: the
 * radar's supervised entity (checkpoints reached through a composition, local and global
 * supervisions, health channels, a rule restarting the process) and the camera's external health
 * status with a recovery through the application. SparePhmMapping.arxml maps a third machine
 * without a Machine Id.
 */
class GeneratorPHMTest {
    /**
     * Supervised entity id as written into phm.json and the client files: executable, root
     * prototype, composition, context prototype, port.
     */
    private static final String RADAR_ENTITY = "RadarExe/RadarRoot/RadarComposition/RadarFusion/RadarSePort";

    /**
     * Health channel id of the camera: executable, root prototype, port.
     */
    private static final String CAMERA_CHANNEL = "CameraExe/CameraRoot/CameraHealthPort";

    @TempDir
    Path output;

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

    private void generate(String... names) throws Exception {
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            paths.add(new File(GeneratorPHMTest.class.getResource("/arxml/" + name).toURI()).getPath());
        }
        new GeneratorPHM().doGenerate(paths, output.toString());
    }

    private Path machineDir(String machine) {
        // Each machine gets its own folder, named after the machine.
        return output.resolve("outputcfg").resolve(machine);
    }

    private static Set<String> fileNames(Path dir) throws Exception {
        try (Stream<Path> files = Files.list(dir)) {
            return files.map(file -> file.getFileName().toString()).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    private static JsonElement json(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file));
    }

    private static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    /**
     * Follows a path of keys through the key/value entries of phm.json: each key names an entry of
     * the list, whose value holds either the next list ("object[]") or the leaf value.
     */
    private static JsonElement find(JsonElement entries, String... keys) {
        JsonElement current = entries;
        for (String key : keys) {
            // The top level of phm.json is a bare array; every deeper value is an object whose
            // "object[]" holds the next list.
            JsonArray list = current.isJsonArray() ? current.getAsJsonArray()
                : current.getAsJsonObject().getAsJsonArray("object[]");
            // Reset before each key so an absent key fails here instead of silently keeping the
            // previous level.
            current = null;
            for (JsonElement entry : list) {
                JsonObject object = entry.getAsJsonObject();
                if (key.equals(object.get("key").getAsString())) {
                    current = object.get("value");
                    break;
                }
            }
            if (current == null) {
                throw new AssertionError("no key " + key + " in " + list);
            }
        }
        return current;
    }

    /**
     * The keys come back in file order, so comparing against a List also checks the order of the
     * entries.
     */
    private static List<String> keys(JsonElement value) {
        List<String> keys = new ArrayList<>();
        for (JsonElement entry : value.getAsJsonObject().getAsJsonArray("object[]")) {
            keys.add(entry.getAsJsonObject().get("key").getAsString());
        }
        return keys;
    }

    @BeforeEach
    void listen() {
        // strong mode: an unresolved reference stops the generation
        Validator.enableValidation(false);
        LogUtil.getInstance().register(listener);
    }

    @AfterEach
    void restore() {
        LogUtil.getInstance().unregister(listener);
        Validator.enableValidation(true);
    }

    @Test
    void eachMachineGetsItsManifestAndTheOtherMachinesSpecifiers() throws Exception {
        generate("PhmApplications.arxml", "PhmDeployment.arxml");

        assertTrue(errors.isEmpty(), errors.toString());
        // Both machines get exactly these two files, with nothing else in their folders.
        assertEquals(Set.of("phm.json", "phm_client.json"), fileNames(machineDir("FrontMachine")));
        assertEquals(Set.of("phm.json", "phm_client.json"), fileNames(machineDir("RearMachine")));

        JsonElement front = json(machineDir("FrontMachine").resolve("phm.json"));
        assertEquals(json("{\"uint32\": 7}"), find(front, "instance_id"));
        JsonElement radar = find(front, "contributions", "RadarFusionPhm");
        assertEquals(List.of("supervision_checkpoints", "local_supervisions", "global_supervisions", "health_channels",
            "arbitration", "phm_action", "phm_rports"), keys(radar));
        // the supervised entity of a checkpoint: executable, root prototype, composition, the
        // context component prototype and the port
        assertEquals(List.of("RadarAliveScp", "RadarCycleStartScp", "RadarCycleEndScp"),
            keys(find(radar, "supervision_checkpoints")));
        // The whole entry list is compared, so a changed, added or missing field, checksum
        // included, fails the test.
        assertEquals(json("[{\"key\": \"name\", \"value\": {\"string\": \"RadarAlive\"}, \"checksum\": 333},"
            + " {\"key\": \"checkpoint_id\", \"value\": {\"uint32\": 1}, \"checksum\": 333},"
            + " {\"key\": \"supervised_entity_id\", \"value\": {\"string\": \"" + RADAR_ENTITY + "\"},"
            + " \"checksum\": 333}]"),
            find(radar, "supervision_checkpoints", "RadarAliveScp", "checkpoint").getAsJsonObject().get("object[]"));
        assertEquals(json("{\"string\": \"RadarProcess\"}"),
            find(radar, "supervision_checkpoints", "RadarCycleEndScp", "process_ref"));

        JsonElement local = find(radar, "local_supervisions", "RadarLocal");
        assertEquals(json("{\"double\": 0.1}"),
            find(local, "alive_supervisions", "RadarAliveSupervision", "alive_reference_cycle"));
        assertEquals(json("{\"string\": \"RadarAliveScp\"}"),
            find(local, "alive_supervisions", "RadarAliveSupervision", "supervision_checkpoints_ref"));
        assertEquals(json("{\"double\": 0.05}"), find(local, "deadline_supervisions", "RadarCycleDeadline", "max_deadline"));
        assertEquals(json("{\"string\": \"RadarCycleEndScp\"}"),
            find(local, "transitions", "RadarCycle", "target_supervision_checkpoint"));
        assertEquals(json("{\"uint32\": 3}"), find(local, "failed_supervision_cycles_tolerance"));
        assertEquals(json("{\"double\": 0.01}"), find(radar, "global_supervisions", "RadarGlobal", "supervision_cycle"));

        JsonElement failed = find(radar, "health_channels", "health_channel_supervisions", "RadarLocalFailed");
        assertEquals(json("{\"string\": \"local_supervision\"}"), find(failed, "type"));
        assertEquals(json("{\"string\": \"isFailed\"}"), find(failed, "supervision_condition"));
        assertEquals(json("{\"string\": \"or\"}"),
            find(radar, "arbitration", "logical_expressions", "RadarFailedOrExpired", "logical_operator"));
        assertEquals(json("{\"string\": \"RadarRestartList\"}"),
            find(radar, "arbitration", "phm_rules", "RestartRadarWhenBroken", "true_action_list"));
        assertEquals(json("{\"string\": \"restart\"}"),
            find(radar, "phm_action", "phm_action_items", "RestartRadar", "action_type"));
        assertEquals(json("{\"string\": \"RadarSupervisedEntity\"}"),
            find(radar, "phm_rports", "RadarSePort", "required_interface"));

        JsonElement rear = json(machineDir("RearMachine").resolve("phm.json"));
        // The rear machine's id comes from its Machine Id, just as the front machine's 7 does.
        assertEquals(json("{\"uint32\": 3}"), find(rear, "instance_id"));
        JsonElement camera = find(rear, "contributions", "CameraPhm");
        JsonElement status = find(camera, "health_channels", "health_channel_external_statuses", "CameraBlindedChannel");
        assertEquals(json("{\"string\": \"isEqual\"}"), find(status, "mode_condition"));
        assertEquals(json("{\"uint32\": 4}"), find(status, "status_ref", "status_id"));
        assertEquals(json("{\"string\": \"" + CAMERA_CHANNEL + "\"}"), find(status, "status_ref", "health_channel_id"));
        // the recovery action names the port and method of its client-server operation mapping
        JsonElement recovery = find(camera, "phm_action", "phm_action_items", "RecoverCameraAction",
            "client_server_operation_ref");
        assertEquals(json("{\"string\": \"CameraRecoveryPort\"}"), find(recovery, "pport"));
        assertEquals(json("{\"string\": \"RecoverCamera\"}"), find(recovery, "method", "name"));
        assertEquals(json("{\"string\": \"CameraRecoveryInterface\"}"),
            find(camera, "phm_pports", "CameraRecoveryPort", "provided_interface"));

        // a client file lists the specifiers of every other machine under that machine's id
        assertEquals(json("{\"local_instance_id\": 7, \"instance_id_to_specifier_mapping\": ["
            + "{\"remote_instance_id\": 3, \"se_id\": [], \"hc_id\": [\"" + CAMERA_CHANNEL + "\"]}]}"),
            json(machineDir("FrontMachine").resolve("phm_client.json")));
        // Three copies of the radar entity, one per radar checkpoint; repeats are kept in the
        // list, not merged.
        assertEquals(json("{\"local_instance_id\": 3, \"instance_id_to_specifier_mapping\": ["
            + "{\"remote_instance_id\": 7, \"se_id\": [\"" + RADAR_ENTITY + "\", \"" + RADAR_ENTITY + "\", \""
            + RADAR_ENTITY + "\"], \"hc_id\": []}]}"),
            json(machineDir("RearMachine").resolve("phm_client.json")));
    }

    @Test
    void aMappingWithoutMachineIdBreaksRule1109AndTakesTheAutomaticId() throws Exception {
        generate("PhmApplications.arxml", "PhmDeployment.arxml", "SparePhmMapping.arxml");

        // the rule reports the one mapping that lacks the Machine Id while the others set one
        ResourceSet resourceSet = ApEntity.getInstance().getResourceSet();
        // Run on the model loaded by the generation just above, which ApEntity still holds.
        assertFalse(AnnotationParserUtil.validate(RtfConstr1109.class, resourceSet));
        // checkNode is called directly, so the test can see which element the rule reports, not
        // only that it fails.
        List<ErrorReporter.ErrorReporterBuilder> found = new RtfConstr1109().checkNode(resourceSet.getResources());
        assertEquals(1, found.size());
        // The reported element is the mapping itself, identified by its short name.
        assertEquals("SparePhmMapping", ((PhmContributionToMachineMapping) found.get(0).geteObj()).getShortName());

        // outside OSGi the module's rules are not found, so the files show what the rule guards
        // against: the machine without an id takes the automatic one, counted from 0
        assertTrue(errors.isEmpty(), errors.toString());
        // The spare machine is the only one without a Machine Id, and it takes 0.
        assertEquals(json("{\"uint32\": 0}"), find(json(machineDir("SpareMachine").resolve("phm.json")), "instance_id"));
        // The front client now lists two remote machines, 3 and then 0, and both carry the camera
        // channel.
        assertEquals(json("{\"local_instance_id\": 7, \"instance_id_to_specifier_mapping\": ["
            + "{\"remote_instance_id\": 3, \"se_id\": [], \"hc_id\": [\"" + CAMERA_CHANNEL + "\"]},"
            + "{\"remote_instance_id\": 0, \"se_id\": [], \"hc_id\": [\"" + CAMERA_CHANNEL + "\"]}]}"),
            json(machineDir("FrontMachine").resolve("phm_client.json")));
    }
}
