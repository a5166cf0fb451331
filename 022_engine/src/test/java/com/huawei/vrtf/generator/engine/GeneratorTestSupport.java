package com.huawei.vrtf.generator.engine;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Base of the module generators' tests that run a module the way the generator application runs
 * it (doGenerate(arxml paths, output directory, operation)) and read the JSON files it writes under
 * outputcfg: arrays of {"key", "value"} nodes. Each test gets its own {@link #outputDir}, and the
 * warnings logged through LogUtil are collected in {@link #warnings}. Shipped in 022's test-jar.
 */
public abstract class GeneratorTestSupport {
    /**
     * A fresh folder per test, so files from one test never satisfy another's assertions.
     */
    @TempDir
    protected Path outputDir;

    /** The warning messages logged through LogUtil since the test began. */
    protected final List<String> warnings = new ArrayList<>();

    /** The records published to {@link #handler}; a test adds the handler to its own logger. */
    protected final List<LogRecord> records = new ArrayList<>();

    /** Collects into {@link #records}. */
    protected final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            // The handler is not attached to any logger here. Records arrive only after a test
            // adds it to its own logger.
            records.add(record);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    private final IGeneratorLogListener listener = new IGeneratorLogListener() {
        @Override
        public <T> void info(T msg) {
        }

        @Override
        public <T> void warn(T msg) {
            warnings.add(String.valueOf(msg));
        }

        @Override
        public <T> void error(T msg) {
        }
    };

    @BeforeEach
    protected void listenToWarnings() {
        // Registered on the shared LogUtil instance; the @AfterEach method unregisters it so
        // listeners do not pile up across tests.
        LogUtil.getInstance().register(listener);
    }

    @AfterEach
    protected void stopListeningToWarnings() {
        LogUtil.getInstance().unregister(listener);
    }

    /** The absolute path of the part's src/test/resources/arxml/file. */
    protected static String arxml(String file) {
        // Resolved against the JVM working directory, so the test must run from the part's own
        // folder.
        return Paths.get("src/test/resources/arxml", file).toAbsolutePath().toString();
    }

    /** The nodes of the JSON file written at outputcfg/file of {@link #outputDir}. */
    protected JsonArray read(String file) throws IOException {
        // Read as UTF-8 explicitly rather than in the platform charset.
        String text = new String(Files.readAllBytes(outputDir.resolve("outputcfg").resolve(file)),
            StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonArray();
    }

    /** The value of the node named key; fails when there is none. */
    protected static JsonObject single(JsonArray nodes, String key) {
        for (JsonElement node : nodes) {
            JsonObject object = node.getAsJsonObject();
            if (key.equals(object.get("key").getAsString())) {
                // Returns only the value member, unlike the whole node returned by the test
                // classes' own lookups.
                return object.getAsJsonObject("value");
            }
        }
        throw new AssertionError("no node " + key + " in " + nodes);
    }

    /** The nodes held by the composite node named key. */
    protected static JsonArray composite(JsonArray nodes, String key) {
        // Gson returns null when the value has no "object[]" member, so a non-composite node
        // yields null here.
        return single(nodes, key).getAsJsonArray("object[]");
    }

    /** The keys of the nodes, in order. */
    protected static List<String> keys(JsonArray nodes) {
        List<String> keys = new ArrayList<>();
        // Throws if any node is not a JSON object.
        nodes.forEach(node -> keys.add(node.getAsJsonObject().get("key").getAsString()));
        return keys;
    }
}
