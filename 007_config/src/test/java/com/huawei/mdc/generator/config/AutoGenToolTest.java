/*
 * Runs the static AutoGenTool entry points against ARXML fixtures from src/test/resources and
 * checks the JSON they write under the outputcfg folder of a JUnit temporary directory. The
 * callback sorts every message into lists of infos, warnings and errors, so a test can assert on
 * the files and on the reports of one run. Each file read through read is a JSON array of
 * key/value nodes, where a nested level sits in the value's object[] array; single, composite and
 * keys walk that shape. generateScfi differs: it takes its paths directly, without initCollector,
 * and writes a plain JSON array of named objects.
 */
package com.huawei.mdc.generator.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives AutoGenTool the way 008 CodeGenServiceImpl does: initCollector on the ARXML paths, then one
 * generate call per selected module with the output directory and a callback.
 */
class AutoGenToolTest {
    /**
     * JUnit injects a new directory for each test method, so output from one test never meets
     * another's; text and read look only under its outputcfg subfolder.
     */
    @TempDir
    Path outputDir;

    /**
     * Receives both info and success messages, so a test finds either kind in one list; it starts
     * empty for each test because JUnit builds a new instance of the class per test method.
     */
    private final List<String> infos = new ArrayList<>();

    private final List<String> warnings = new ArrayList<>();

    /**
     * Holds the Throwables themselves, so a test that expects a failure can inspect getMessage of
     * the collected entry.
     */
    private final List<Throwable> errors = new ArrayList<>();

    /**
     * Each callback method only appends to its list, so the tests judge every report after
     * generation has finished.
     */
    private final GenerationCallBack callBack = new GenerationCallBack() {
        @Override
        public void info(String msg) {
            infos.add(msg);
        }

        @Override
        public void warn(String msg) {
            warnings.add(msg);
        }

        @Override
        public void error(Throwable throwable) {
            errors.add(throwable);
        }

        @Override
        public void success(String msg) {
            infos.add(msg);
        }
    };

    @Test
    void generatesSmPersistencyAndNmConfiguration() throws IOException {
        // initCollector must run before the generate calls, which work on what it collected; the
        // three generators here share this one load of three files.
        AutoGenTool.initCollector(paths("arxml", "Machine.arxml", "Persistency.arxml", "Nm.arxml"));
        String output = outputDir.toString();
        AutoGenTool.generateSm(output, callBack);
        AutoGenTool.generatePersistency(output, callBack);
        AutoGenTool.generateNm(output, callBack);

        // Passing the list as the failure message prints every collected info when the check
        // fails.
        assertTrue(infos.contains("Found <1> Machine in ARXML files"), infos.toString());
        assertTrue(infos.contains("Found <1> PersistencyPortPrototypeToKeyValueDatabaseMapping in ARXML files"));
        // Both lists must stay empty for this fixture set: any warning or error fails the test.
        assertTrue(errors.isEmpty(), errors.toString());
        assertTrue(warnings.isEmpty(), warnings.toString());

        // sm: one manifest per machine, with the function group's states, transition and task
        JsonArray sm = read("MdcMachine/sm_manifest.json");
        // Each composite call descends one level, here from the manifest to function_groups and
        // then to the MachineFG group.
        JsonArray machineFg = composite(composite(sm, "function_groups"), "MachineFG");
        assertEquals("Startup", single(machineFg, "initial_state").get("string").getAsString());
        assertEquals(List.of("Startup", "Running", "Shutdown"), keys(composite(machineFg, "states")));
        JsonArray transition = composite(composite(machineFg, "trans_states"), "StartupToRunning");
        assertEquals("Running", single(transition, "entered_state").get("string").getAsString());
        assertEquals("Startup", single(transition, "exited_state").get("string").getAsString());
        // The task's key joins function group, transition and task name with slashes.
        JsonArray task = composite(composite(transition, "task"), "MachineFG/StartupToRunning/InitPlatform");
        // Typed values are read through the member named by their type, uint32 here, and compared
        // as longs.
        assertEquals(3000, single(task, "timeout").get("uint32").getAsLong());
        assertEquals("sync", single(task, "category").get("string").getAsString());

        // per: persistency.json of the process, the database file and its redundant copies
        String processDir = "MdcMachine/CalibApp/CalibProcess/";
        JsonArray port = composite(composite(read(processDir + "persistency.json"), "KeyValueStoragePorts"),
            "CalibPort");
        assertEquals("/opt/usr/per/calib", single(port, "Uri").get("string").getAsString());
        assertEquals(4096, single(port, "MaxAllowSize").get("uint64").getAsLong());
        assertEquals("REDUNDANT", single(port, "Redundancy").get("string").getAsString());
        JsonArray redundancy = composite(port, "RedundancyConfig");
        assertEquals(1, single(redundancy, "MinNumValidCopies").get("uint32").getAsLong());
        assertEquals(2, single(redundancy, "DatabasesCount").get("uint32").getAsLong());
        JsonArray database = read(processDir + "CalibDb.json");
        // keys keeps document order, so this also checks that Checksum comes after the two stored
        // keys.
        assertEquals(List.of("speedLimit", "vehicleName", "Checksum"), keys(database));
        assertEquals(120, single(database, "speedLimit").get("uint32").getAsLong());
        assertEquals("MDC610", single(database, "vehicleName").get("string").getAsString());
        String crc = text(processDir + "CalibDb.json_crc");
        // Eight uppercase hex digits, the text form of a 32-bit value.
        assertTrue(crc.matches("[0-9A-F]{8}"), crc);
        // Each backup must hold the same text as the main database and carry the same CRC in its
        // own _crc file.
        for (String copy : new String[] {"bak/CalibDb.json_bak_1", "bak/CalibDb.json_bak_2"}) {
            assertEquals(text(processDir + "CalibDb.json"), text(processDir + copy));
            assertEquals(crc, text(processDir + copy + "_crc"));
        }
        // DatabasesCount 2 yields exactly _bak_1 and _bak_2, so no third copy may exist.
        assertFalse(Files.exists(outputDir.resolve("outputcfg/" + processDir + "bak/CalibDb.json_bak_3")));

        // nm: nm_config.json in the machine's folder
        JsonArray nmConfig = composite(read("MdcMachine/nm_config.json"), "nm_config");
        assertEquals("mdc", single(nmConfig, "ecu_name").get("string").getAsString());
        // pn_length sits one level down inside global_config, not directly in nm_config.
        assertEquals(2, single(composite(nmConfig, "global_config"), "pn_length").get("uint32").getAsLong());
        JsonArray cluster = composite(composite(nmConfig, "nm_clusters"), "UdpNmCluster0");
        assertEquals(3, single(cluster, "channel_id").get("uint32").getAsLong());
        assertEquals("239.255.0.1:30500", single(cluster, "multicast_config").get("string").getAsString());
        assertEquals(2.0, single(composite(cluster, "timer"), "network_timeout_time").get("double").getAsDouble());
        JsonArray node = composite(composite(cluster, "ecu_set"), "MdcNmNode");
        assertEquals(16, single(node, "node_id").get("uint32").getAsLong());
        assertTrue(single(node, "user_data_enable").get("bool").getAsBoolean());
        assertEquals(2.5, single(node, "pn_reset_time").get("double").getAsDouble());
        // toString on the uint8[] array gives compact JSON, so the two elements compare as the
        // text [0,5].
        assertEquals("[0,5]", single(node, "pn_mask").get("uint8[]").toString());
    }

    @Test
    void groupsMachinesByTheirMasterMachineSpecialData() throws IOException {
        AutoGenTool.initCollector(paths("rules", "MachineCluster.arxml"));
        AutoGenTool.generateSm(outputDir.toString(), callBack);

        // GuestMachine names HostMachine in its ExtrasMachine/masterMachine/_URI special data, so
        // both share the host's manifest; OrphanMachine's master does not resolve.
        assertTrue(warnings.contains("The MasterMachine of Machine [OrphanMachine] is invalid"), warnings.toString());
        // Neither the guest nor the orphan gets a folder of its own; only the host's folder holds
        // a manifest.
        assertFalse(Files.exists(outputDir.resolve("outputcfg/GuestMachine")));
        assertFalse(Files.exists(outputDir.resolve("outputcfg/OrphanMachine")));
        JsonArray manifest = read("HostMachine/sm_manifest.json");
        assertEquals(1.0, single(manifest, "apiVersion").get("double").getAsDouble());
        JsonArray machines = composite(manifest, "machines");
        // Two entries, host and guest; the guest is read by position as the second entry.
        assertEquals(2, machines.size());
        JsonArray guest = machines.get(1).getAsJsonObject().getAsJsonObject("value").getAsJsonArray("object[]");
        assertEquals("GuestMachine", single(guest, "machineName").get("string").getAsString());
        assertEquals("HostMachine", single(guest, "masterMachine").get("string").getAsString());

        // No initial mode: a group named MachineState starts in Startup. A task whose Timeout is no
        // number is dropped with a warning, so the transition has no task entry.
        JsonArray guestFg = composite(composite(guest, "function_groups"), "GuestFG");
        assertEquals("Startup", single(guestFg, "initial_state").get("string").getAsString());
        assertTrue(warnings.contains("The Timeout of ModeTransitionTask [LoadCalibration] is invalid"));
        JsonArray transition = composite(composite(guestFg, "trans_states"), "StartupToRunning");
        // Only three keys remain: the dropped task leaves no empty task entry behind.
        assertEquals(List.of("entered_state", "exited_state", "action"), keys(transition));
    }

    @Test
    void keyValuePairsFollowTheirValueSpecificationsAndDataTypes() throws IOException {
        AutoGenTool.initCollector(paths("rules", "PersistencyValues.arxml"));
        AutoGenTool.generatePersistency(outputDir.toString(), callBack);

        String processDir = "BodyMachine/ClimateApp/ClimateProcess/";
        JsonArray database = read(processDir + "ClimateDb.json");
        // maxTemperature: a TYPE_REFERENCE to int32_t gives sint32. fanMode: a text value on a VALUE
        // type is left out. lastDriver: not a data element of the port's interface.
        assertEquals(List.of("maxTemperature", "fanLevel", "Checksum"), keys(database));
        // Read as int because sint32 is signed.
        assertEquals(85, single(database, "maxTemperature").get("sint32").getAsInt());
        assertTrue(warnings.contains("The Category of Value Data Type <uint8_t> expected STRING"), warnings.toString());
        // fanLevel: a number that does not parse is reported and written as its text
        assertEquals("high", single(database, "fanLevel").get("uint8").getAsString());
        // Exactly one error: fanMode's text value only produces a warning, while the unparsable
        // fanLevel reaches error.
        assertEquals(1, errors.size());
        // The message begins with a space, so the prefix must include it.
        assertTrue(errors.get(0).getMessage().startsWith(" Wrong type for value <high> expected <uint8_t>"));

        // The PersistencyPath/OriginalFilePath special data adds the path and an original copy;
        // redundancy NONE writes neither a CRC file nor backups.
        JsonArray port = composite(composite(read(processDir + "persistency.json"), "KeyValueStoragePorts"),
            "ClimatePort");
        // The port carries just Redundancy and OriginalFilePath, in that order.
        assertEquals(List.of("Redundancy", "OriginalFilePath"), keys(port));
        assertEquals("/opt/usr/per/climate/ClimateDefaults.json",
            single(port, "OriginalFilePath").get("string").getAsString());
        // The original copy holds the same text as the database file.
        assertEquals(text(processDir + "ClimateDb.json"), text(processDir + "original/ClimateDefaults.json"));
        assertFalse(Files.exists(outputDir.resolve("outputcfg/" + processDir + "ClimateDb.json_crc")));
        assertFalse(Files.exists(outputDir.resolve("outputcfg/" + processDir + "bak")));
    }

    @Test
    void serializesTheValuesOfTheDataTypesForSerializationAsHex() throws IOException {
        AutoGenTool.initCollector(paths("rules", "PersistencyHex.arxml"));
        AutoGenTool.generatePersistency(outputDir.toString(), callBack);

        assertTrue(errors.isEmpty(), errors.toString());
        JsonArray database = read("SeatMachine/SeatApp/SeatProcess/SeatDb.json");
        // float 0.0: the length 4, then the four bytes of its bit pattern
        assertEquals("0000000400000000", single(database, "ratio").get("binary").getAsString());
        // "é": the length 7, then the string's own length 2, its two UTF-8 bytes and the terminator
        assertEquals("0000000700000002c3a900", single(database, "label").get("binary").getAsString());
    }

    @Test
    void diagLeavesOutARoutineIdThatIsNoDecimalNumber() throws IOException {
        AutoGenTool.initCollector(paths("rules", "DiagRoutines.arxml"));
        AutoGenTool.generateDiag(outputDir.toString(), callBack);

        // SelfTest's 512 is kept; LampTest's 0x0201 gives a warning and its routine has no rid
        JsonArray routines = composite(composite(composite(read("dm_config/dm_config.json"),
            "PhysicalServiceProcessors"), "builtin_RoutineService"), "instances");
        assertEquals(512, single(composite(routines, "routine"), "rid").get("uint16").getAsLong());
        // The second routine is reached by position because single stops at the first entry named
        // routine; its only key shows the rid was dropped.
        assertEquals(List.of("startRoutine"),
            keys(routines.get(1).getAsJsonObject().getAsJsonObject("value").getAsJsonArray("object[]")));
        assertTrue(warnings.contains("The Id of the DiagnosticRoutine LampTest is invalid"), warnings.toString());
    }

    @Test
    void writesScfiInformationOfTheExecutablesInTheScfiFiles() throws IOException {
        List<String> paths = paths("arxml", "Machine.arxml", "Persistency.arxml");
        // No initCollector and no callback: generateScfi gets the ARXML paths itself, plus a list
        // of just Persistency.arxml and an empty list.
        AutoGenTool.generateScfi(paths, outputDir.toString(), paths("arxml", "Persistency.arxml"), new ArrayList<>());

        // This local infos shadows the callback's message list; the SCFI file is not a key/value
        // list, so its fields are read by name with get.
        JsonArray infos = JsonParser.parseString(text("SCFI/scfi_arxml_config.json")).getAsJsonArray();
        assertEquals(1, infos.size());
        JsonObject info = infos.get(0).getAsJsonObject();
        assertEquals("CalibApp", info.get("executable").getAsString());
        assertEquals("executable", info.get("type").getAsString());
        JsonObject component = info.getAsJsonArray("componentList").get(0).getAsJsonObject();
        assertEquals("CalibSwc", component.get("component").getAsString());
        assertEquals("adaptive", component.get("type").getAsString());
        assertTrue(component.get("isRoot").getAsBoolean());
        JsonObject port = component.getAsJsonArray("ports").get(0).getAsJsonObject();
        assertEquals("RPortPrototype", port.get("portType").getAsString());
        // portNames is compared as the JSON text of a one-element string array.
        assertEquals("[\"CalibPort\"]", port.get("portNames").toString());
        assertEquals("CalibInterface", port.get("interfaceName").getAsString());
        assertEquals("PersistencyKeyValueDatabaseInterface", port.get("interfaceType").getAsString());
        // A persistency port enables per; the executable sets no logging or reporting behavior.
        assertEquals("enable", info.getAsJsonObject("properties").get("per").getAsString());
        assertEquals("disable", info.getAsJsonObject("properties").get("log").getAsString());
        // LoggingBehavior is present as an empty string rather than missing.
        assertEquals("", info.getAsJsonObject("behavior").get("LoggingBehavior").getAsString());
    }

    @Test
    void writesASharedTimeDomainIntoTheFileOfEachProcessOnEveryRun() throws IOException {
        AutoGenTool.initCollector(paths("arxml", "TimeSync.arxml"));
        // VehicleTime is reached by MasterProcess through its master and by SlaveProcess through its slave.
        for (int run = 0; run < 2; run++) {
            AutoGenTool.generateTsync(outputDir.toString(), callBack);
            for (String process : new String[] {"MasterProcess", "SlaveProcess"}) {
                JsonArray domain = composite(read("TimeMachine/TimeApp/" + process + "/tsync_ap.json"),
                    "globalTimeDomain");
                // The failure message names the process and the run, so it shows which pass lost
                // the domain.
                assertEquals(7, single(domain, "domainId").get("uint32").getAsLong(), process + " run " + run);
            }
        }
    }

    /**
     * Resolves each name against src/test/resources/folder relative to the working directory, so
     * the tests must run from the module folder; the tool receives absolute paths.
     */
    private static List<String> paths(String folder, String... files) {
        return Arrays.stream(files)
            .map(file -> Paths.get("src/test/resources", folder, file).toAbsolutePath().toString())
            .collect(Collectors.toList());
    }

    /**
     * Reads a generated file as UTF-8 text from outputDir/outputcfg; a missing file throws
     * NoSuchFileException and fails the test.
     */
    private String text(String file) throws IOException {
        return new String(Files.readAllBytes(outputDir.resolve("outputcfg").resolve(file)), StandardCharsets.UTF_8);
    }

    /**
     * Fails with a Gson exception if the file's top level is not a JSON array.
     */
    private JsonArray read(String file) throws IOException {
        return JsonParser.parseString(text(file)).getAsJsonArray();
    }

    /**
     * Returns the value object of the first node whose key equals the given key, skipping nodes
     * without a key; with duplicate keys only the first is reachable, later ones need an index.
     */
    private static JsonObject single(JsonArray nodes, String key) {
        for (JsonElement node : nodes) {
            JsonObject object = node.getAsJsonObject();
            if (object.has("key") && key.equals(object.get("key").getAsString())) {
                return object.getAsJsonObject("value");
            }
        }
        // An AssertionError listing the searched nodes gives a missing key a readable failure
        // instead of a NullPointerException further on.
        throw new AssertionError("no node " + key + " in " + nodes);
    }

    /**
     * Opens one nested level, the value's object[] array; Gson returns null if that member is
     * absent, as for a leaf value.
     */
    private static JsonArray composite(JsonArray nodes, String key) {
        return single(nodes, key).getAsJsonArray("object[]");
    }

    /**
     * Lists every node's key in array order, so comparing with List.of checks both which keys
     * exist and their order; a node without a key ends in an exception.
     */
    private static List<String> keys(JsonArray nodes) {
        List<String> keys = new ArrayList<>();
        nodes.forEach(node -> keys.add(node.getAsJsonObject().get("key").getAsString()));
        return keys;
    }
}
