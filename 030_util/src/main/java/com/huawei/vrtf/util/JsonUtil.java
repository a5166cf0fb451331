package com.huawei.vrtf.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;

/**
 * The JSON data tools, is an object pointer. This class is primarily used to save an object, which pointer points to an
 * object in memory, to a physical file or output to standard output to print readable object information.
 *
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    /**
     * Create objects and reverse them into JSON format
     *
     * @param obj       JSON data object
     * @param filePath  file path
     * @param <T>       data object type
     * @throws IOException when a write failure occurs
     */
    public static <T> void toJsonFile(T obj, String filePath) throws IOException {
        String json = getJsonStr(obj);
        FileUtil.writeStrtoFile(json, filePath);
        LogUtil.gen(new File(filePath).getCanonicalPath() + " is generated");
    }

    /**
     * Convert the object to JSON format data
     *
     * @param obj the objects that need to be converted into JSON data
     * @param <T> type for object
     * @return the JSON string
     */
    public static <T> String getJsonStr(T obj) {
        // HTML escaping is off, so characters such as < and & are written as they are.
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        return gson.toJson(obj);
    }
}
