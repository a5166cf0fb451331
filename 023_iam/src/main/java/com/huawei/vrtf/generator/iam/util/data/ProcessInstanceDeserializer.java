/*
 * Gson deserializer that reads a JSON object as a string-to-string map and copies the node,
 * identity, selinuxLabel and resource keys into a new ProcessInstance. Other keys are ignored, and
 * a key that is absent leaves its setter uncalled. The node value is trimmed before it is stored.
 */
package com.huawei.vrtf.generator.iam.util.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class ProcessInstanceDeserializer implements JsonDeserializer<ProcessInstance> {
    @Override
    public ProcessInstance deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        // The anonymous TypeToken subclass captures the generic Map<String, String> type, which a
        // plain class literal cannot express.
        Type stringStringMap = new TypeToken<Map<String, String>>() {}.getType();
        // Each value must convert to a String; a nested JSON object or array cannot.
        Map<String, String> map = context.deserialize(json, stringStringMap);
        ProcessInstance processInstance = new ProcessInstance();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            switch (entry.getKey()) {
                case "node":
                    processInstance.setNode(dealNode(entry.getValue()));
                    break;
                case "identity":
                    processInstance.setIdentity(entry.getValue());
                    break;
                case "selinuxLabel":
                    processInstance.setSelinuxLabel(entry.getValue());
                    break;
                case "resource":
                    processInstance.setResource(entry.getValue());
                    break;
                default:
                    // ignore
                    break;
            }
        }
        return processInstance;
    }

    /**
     * Cuts the node name at the first '[': "nodeA[2]" becomes "nodeA", and "[x]" becomes "". A
     * value without '[' and a null value are returned unchanged.
     */
    private String dealNode(String origin) {
        if (origin == null) {
            return origin;
        }

        if (origin.indexOf('[') >= 0) {
            origin = origin.substring(0, origin.indexOf('['));
        }

        return origin;
    }
}
