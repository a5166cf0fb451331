package com.huawei.vrtf.generator.per;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;
import com.huawei.vrtf.validation.validator.Validator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The PER generator run the way 015 Generator.generate runs a module: a new GeneratorPER, then
 * doGenerate on the ARXML files and the output folder (load, proxy check, validation, files).
 * DataTypes.arxml holds the C++ data types; SeatComfort.arxml an executable on a machine with a
 * key-value database (initial values of every kind the parser handles, CRC-32 and 1-out-of-2
 * redundancy) and a file array; MirrorBrokenInitValues.arxml a second executable whose database
 * holds one good initial value among broken ones.
 */
class GeneratorPERTest {
    /**
     * Listed in the order the model gives the pairs; the database entries are checked against this
     * order, not just as a set.
     */
    private static final String[] SEAT_KEYS = {"massageLevel", "heatingTarget", "ventilationOn", "seatLabel",
        "lastDriver", "speedSamples", "knownDrivers", "lumbarCurve", "currentPosition", "positionByDriver"};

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

    private static String arxml(String name) throws Exception {
        return new File(GeneratorPERTest.class.getResource("/arxml/" + name).toURI()).getPath();
    }

    private void generate(String... names) throws Exception {
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            paths.add(arxml(name));
        }
        new GeneratorPER().doGenerate(paths, output.toString());
    }

    private Path executableDir(String executable) {
        // Every executable checked here is deployed on the BodyController machine.
        return output.resolve("outputcfg").resolve("BodyController").resolve(executable);
    }

    private static Set<String> fileNames(Path dir) throws Exception {
        // Only the folder's direct children; the TreeSet sorts them so the Set comparison ignores
        // listing order.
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
     * The CRC-32 of the file's bytes, block by block of 1024 bytes, each as 8 upper-case hex digits.
     */
    private static String crc32OfBlocks(Path file) throws Exception {
        byte[] bytes = Files.readAllBytes(file);
        StringBuilder crc = new StringBuilder();
        // The last block may be shorter than 1024 bytes, hence Math.min; an empty file gives an
        // empty string.
        for (int off = 0; off < bytes.length; off += 1024) {
            CRC32 crc32 = new CRC32();
            crc32.update(bytes, off, Math.min(1024, bytes.length - off));
            // A fixed locale keeps the upper-case hex form independent of the default locale of
            // the machine running the test.
            crc.append(String.format(Locale.ENGLISH, "%08X", crc32.getValue()));
        }
        return crc.toString();
    }

    /**
     * Entries without a "key" (the leading version entry) are skipped; an absent key fails with
     * the key and the whole list in the message.
     */
    private static JsonObject valueOf(JsonArray entries, String key) {
        for (JsonElement entry : entries) {
            JsonObject object = entry.getAsJsonObject();
            if (object.has("key") && key.equals(object.get("key").getAsString())) {
                return object.getAsJsonObject("value");
            }
        }
        throw new AssertionError("no key " + key + " in " + entries);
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
        // The mode is switched through a static call, so it is set back after each test rather
        // than left for whatever runs next.
        Validator.enableValidation(true);
    }

    @Test
    void theDatabaseFilesHoldTheInitialValuesWithTheirCrcFiles() throws Exception {
        generate("DataTypes.arxml", "SeatComfort.arxml");

        assertTrue(errors.isEmpty(), errors.toString());
        Path dir = executableDir("SeatComfortApp");
        assertEquals(new TreeSet<>(List.of("PER_MANIFEST.json", "per_version.json",
            "seat_settings.json.init", "seat_settings.json.init_crc", "seat_settings.json", "seat_settings.json_crc",
            "seat_settings.json_bak_1", "seat_settings.json_bak_1_crc",
            "seat_settings.json_bak_2", "seat_settings.json_bak_2_crc")), fileNames(dir));

        // the .init file, the database and its two copies hold the same entries
        JsonArray entries = json(dir.resolve("seat_settings.json")).getAsJsonArray();
        for (String copy : List.of("seat_settings.json.init", "seat_settings.json_bak_1", "seat_settings.json_bak_2")) {
            // Compared as parsed JSON, so the copies must hold the same entries but may differ in
            // layout.
            assertEquals(entries, json(dir.resolve(copy)), copy);
        }

        // a version entry first, then one entry a key-value pair, in the model's order
        assertEquals(SEAT_KEYS.length + 1, entries.size());
        assertEquals(json("{\"version\": {\"executable\": \"1.0.0.1\", \"software_cluster\": \"2.1.0.0\"}}"),
            entries.get(0));
        for (int i = 0; i < SEAT_KEYS.length; i++) {
            assertEquals(SEAT_KEYS[i], entries.get(i + 1).getAsJsonObject().get("key").getAsString());
        }

        assertEquals(json("{\"uint8\": 3}"), valueOf(entries, "massageLevel"));
        // Index 1 is massageLevel, because index 0 is the version entry.
        assertEquals("overwrite", entries.get(1).getAsJsonObject().get("strategy").getAsString());
        assertEquals(json("{\"float\": 21.5}"), valueOf(entries, "heatingTarget"));
        assertEquals(json("{\"bool\": true}"), valueOf(entries, "ventilationOn"));
        // Index 3 is ventilationOn, which carries no strategy key at all.
        assertFalse(entries.get(3).getAsJsonObject().has("strategy"));
        assertEquals(json("{\"fixedString\": \"Driver\"}"), valueOf(entries, "seatLabel"));
        assertEquals(json("{\"string\": \"Alice\"}"), valueOf(entries, "lastDriver"));
        assertEquals(json("{\"sint32[]\": [-12, 0, 48]}"), valueOf(entries, "speedSamples"));
        assertEquals(json("{\"string[]\": [\"Alice\", \"Bob\"]}"), valueOf(entries, "knownDrivers"));
        assertEquals(json("{\"float[]\": [0.5, 1.25, 2.0]}"), valueOf(entries, "lumbarCurve"));
        assertEquals(json("{\"object[]\": [{\"key\": \"height\", \"value\": {\"uint8\": 40}},"
            + " {\"key\": \"tilt\", \"value\": {\"double\": 12.5}}]}"), valueOf(entries, "currentPosition"));
        // a map: one entry a tuple, numbered from 1, holding its key ("first") and value ("second")
        assertEquals(json("{\"object[]\": ["
            + "{\"key\": \"1\", \"value\": {\"object[]\": [{\"key\": \"first\", \"value\": {\"uint32\": 1}},"
            + " {\"key\": \"second\", \"value\": {\"object[]\": [{\"key\": \"height\", \"value\": {\"uint8\": 35}},"
            + " {\"key\": \"tilt\", \"value\": {\"double\": 10.0}}]}}]}},"
            + "{\"key\": \"2\", \"value\": {\"object[]\": [{\"key\": \"first\", \"value\": {\"uint32\": 2}},"
            + " {\"key\": \"second\", \"value\": {\"object[]\": [{\"key\": \"height\", \"value\": {\"uint8\": 42}},"
            + " {\"key\": \"tilt\", \"value\": {\"double\": 14.5}}]}}]}}]}"), valueOf(entries, "positionByDriver"));

        // CRC_32 of length 32: each database file gets the CRC-32 of its bytes beside it
        for (String file : List.of("seat_settings.json.init", "seat_settings.json", "seat_settings.json_bak_1",
            "seat_settings.json_bak_2")) {
            // The expected text is recomputed from the file's own bytes, so the check holds
            // whatever the exact layout of the JSON is.
            assertEquals(crc32OfBlocks(dir.resolve(file)), Files.readString(dir.resolve(file + "_crc")), file);
        }
        // The database must be over one block long, so the CRC file has to hold more than a single
        // block's checksum.
        assertTrue(Files.size(dir.resolve("seat_settings.json")) > 1024);
        // 24 characters are three 8-digit block CRCs, so the database is between 2049 and 3072
        // bytes.
        assertEquals(24, Files.readString(dir.resolve("seat_settings.json_crc")).length());
    }

    @Test
    void theManifestAndTheVersionFileDescribeTheMappings() throws Exception {
        generate("DataTypes.arxml", "SeatComfort.arxml");

        Path dir = executableDir("SeatComfortApp");
        JsonObject manifest = json(dir.resolve("PER_MANIFEST.json")).getAsJsonObject();
        assertEquals(json("[{\"instance_specifier\": \"/SeatComfortRoot/SeatSettingsPort/SeatComfortProcess/"
            + "SeatSettingsMapping\", \"port_type\": \"required-port\", \"key_value_database\": {"
            + "\"name\": \"SeatSettings\", \"uri\": \"/opt/usr/per/seat_settings.json\","
            + " \"maximum_allowed_size\": 65536, \"minimum_sustained_size\": 4096, \"update_strategy\": \"keepExisting\","
            + " \"redundancy_handlings\": {\"redundancy_m_out_of_n\": {\"M\": 1, \"N\": 2},"
            + " \"redundancy_crc\": {\"algorithm_family\": \"CRC_32\", \"length\": 32}}}}]"),
            manifest.get("persistency_port_prototype_to_key_value_database_mapping"));
        // a file without a content URI gets the array's URI and its own name
        assertEquals(json("[{\"instance_specifier\": \"/SeatComfortRoot/SeatLogsPort/SeatComfortProcess/"
            + "SeatLogsMapping\", \"port_type\": \"pr-port\", \"uri\": \"/opt/usr/per/seat_logs\", \"file_array\": ["
            + "{\"content_uri\": \"/opt/usr/per/seat_logs/calibration.bin.init\", \"name\": \"calibration.bin\","
            + " \"update_strategy\": \"keepExisting\"},"
            + " {\"content_uri\": \"/opt/usr/share/seat/history.init\", \"name\": \"history.log\","
            + " \"update_strategy\": \"delete\"}]}]"),
            manifest.get("persistency_port_prototype_to_file_array_mapping"));
        assertEquals(json("{\"executable\": \"1.0.0.1\", \"software_cluster\": \"2.1.0.0\"}"), manifest.get("version"));

        assertEquals(json("[{\"version\": {\"executable\": \"1.0.0.1\", \"software_cluster\": \"2.1.0.0\"}}]"),
            json(dir.resolve("per_version.json")));
    }

    @Test
    void initialValuesThatDoNotFitTheirTypeAreLeftOut() throws Exception {
        // Both executables are generated in one run, so the broken values must not affect the seat
        // database.
        generate("DataTypes.arxml", "SeatComfort.arxml", "MirrorBrokenInitValues.arxml");

        // the problems go to the debug log only; the run goes on
        assertTrue(errors.isEmpty(), errors.toString());
        Path dir = executableDir("MirrorComfortApp");
        // no URI: the default names; CRC_32 with length 16: copies, but no CRC files
        assertEquals(new TreeSet<>(List.of("PER_MANIFEST.json", "per_version.json", "database.json.init",
            "database.json", "database.json_bak_1", "database.json_bak_2", "database.json_bak_3")), fileNames(dir));

        // of eleven pairs only the float survives: a fraction for uint32_t, "yes" for bool, a number for
        // a string, a type name the parser does not know (char), an array of 2 for a size of 3, an array
        // of 3 without its intended count, a text in a vector of int32_t, a record of 1 field for 2, an
        // empty map, a pair without a data type
        JsonElement expected = json("[{\"key\": \"mirrorTilt\", \"value\": {\"float\": 0.25}}]");
        // No version entry leads the list, because this executable has neither an executable
        // version nor a software cluster.
        for (String file : List.of("database.json.init", "database.json", "database.json_bak_1",
            "database.json_bak_2", "database.json_bak_3")) {
            assertEquals(expected, json(dir.resolve(file)), file);
        }

        // no executable version and no software cluster: no version anywhere
        assertEquals(json("[]"), json(dir.resolve("per_version.json")));
        JsonObject manifest = json(dir.resolve("PER_MANIFEST.json")).getAsJsonObject();
        assertFalse(manifest.has("version"));
        // This executable maps no file array, so the key is left out rather than written as an
        // empty list.
        assertFalse(manifest.has("persistency_port_prototype_to_file_array_mapping"));
        assertEquals(json("[{\"instance_specifier\": \"/MirrorComfortRoot/MirrorSettingsPort/MirrorComfortProcess/"
            + "MirrorSettingsMapping\", \"port_type\": \"provided-port\", \"key_value_database\": {"
            + "\"name\": \"MirrorSettings\", \"uri\": \"../var/database1.json\", \"redundancy_handlings\": {"
            + "\"redundancy_m_out_of_n\": {\"M\": 2, \"N\": 3},"
            + " \"redundancy_crc\": {\"algorithm_family\": \"CRC_32\", \"length\": 16}}}}]"),
            manifest.get("persistency_port_prototype_to_key_value_database_mapping"));

        // the other executable's files are the same as when it is generated alone
        assertEquals(10, fileNames(executableDir("SeatComfortApp")).size());
    }

    @Test
    void strongModeWritesNothingWhenTheDataTypesAreMissing() throws Exception {
        // DataTypes.arxml is left out, so every data type reference of the seat database stays
        // unresolved.
        generate("SeatComfort.arxml");

        // Not even the outputcfg folder is created: the run stops before any file is written.
        assertFalse(Files.exists(output.resolve("outputcfg")));
        // one unresolved data type reference a key-value pair
        assertEquals(SEAT_KEYS.length, errors.size(), errors.toString());
        // Every error names the seat database's deployment path, so none comes from another part
        // of the model.
        assertTrue(errors.stream().allMatch(error -> error.startsWith("[rtf_constr_proxy]: Unresolved proxy")
            && error.contains("/PersistencyDeployment/SeatSettings/")), errors.toString());
    }
}
