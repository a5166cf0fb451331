package com.huawei.vrtf.generator.iam;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Inputs under src/test/resources, readers for the files the IAM conversions write, and the
 * error messages logged meanwhile.
 */
final class IamTestFiles implements IGeneratorLogListener {
    /**
     * Filled only by error(); info and warn messages are dropped. Tests read the list directly.
     */
    final List<String> errors = new ArrayList<>();

    private IamTestFiles() {
    }

    /** Starts collecting the errors logged through LogUtil. */
    static IamTestFiles listen() {
        // Registers on the shared LogUtil singleton. Callers must call stop(), or this listener
        // keeps collecting errors from later runs.
        IamTestFiles files = new IamTestFiles();
        LogUtil.getInstance().register(files);
        return files;
    }

    void stop() {
        LogUtil.getInstance().unregister(this);
    }

    @Override
    public <T> void info(T msg) {
    }

    @Override
    public <T> void warn(T msg) {
    }

    @Override
    public <T> void error(T msg) {
        // String.valueOf records a null message as "null".
        errors.add(String.valueOf(msg));
    }

    /** The path of a test input, e.g. "json/LaneAndRadar.json". */
    static String input(String name) throws Exception {
        // The leading "/" resolves the name from the classpath root. Going through toURI and File
        // turns percent-escapes back into plain characters. A missing resource fails with a
        // NullPointerException.
        return new File(IamTestFiles.class.getResource("/" + name).toURI()).getPath();
    }

    static JsonObject json(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /** The rule of an access-strategy json with that subject. */
    static JsonObject rule(JsonObject json, String subject) {
        // If a subject repeats, the first rule in file order wins.
        for (JsonElement rule : json.getAsJsonArray("rules")) {
            if (subject.equals(rule.getAsJsonObject().get("subject").getAsString())) {
                return rule.getAsJsonObject();
            }
        }
        throw new AssertionError("no rule for " + subject + " in " + json);
    }

    /** The subjects of the rules, in file order. */
    static List<String> subjects(JsonObject json) {
        List<String> result = new ArrayList<>();
        json.getAsJsonArray("rules").forEach(rule -> result.add(rule.getAsJsonObject().get("subject").getAsString()));
        return result;
    }

    /** Each teac of a rule as "object class operation,operation". */
    static List<String> teacs(JsonObject rule) {
        List<String> result = new ArrayList<>();
        for (JsonElement element : rule.getAsJsonArray("teac")) {
            JsonObject teac = element.getAsJsonObject();
            List<String> operations = new ArrayList<>();
            JsonArray operation = teac.getAsJsonArray("operation");
            operation.forEach(item -> operations.add(item.getAsString()));
            result.add(teac.get("object").getAsString() + " " + teac.get("class").getAsString() + " "
                + String.join(",", operations));
        }
        return result;
    }

    /** The declared types of an access-strategy json. */
    static List<String> types(JsonObject json) {
        List<String> result = new ArrayList<>();
        json.getAsJsonObject("declarations").getAsJsonArray("type").forEach(item -> result.add(item.getAsString()));
        return result;
    }
}
