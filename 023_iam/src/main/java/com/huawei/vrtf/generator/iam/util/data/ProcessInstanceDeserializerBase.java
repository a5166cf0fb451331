/*
 * Gson deserializer for ProcessInstanceForHxml2Json that reads the JSON object as a map of String
 * to Object, so a key can hold a nested object. The node, identity and resource values are cast to
 * String, and node is trimmed at its first '['. The nested "network" object becomes a Network
 * through handleNetwork. Other keys are ignored.
 */
package com.huawei.vrtf.generator.iam.util.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class ProcessInstanceDeserializerBase implements JsonDeserializer<ProcessInstanceForHxml2Json> {
    @Override
    public ProcessInstanceForHxml2Json deserialize(JsonElement json, Type type, JsonDeserializationContext context)
        throws JsonParseException {
        // With Object as the value type, Gson builds nested objects as LinkedTreeMap, numbers as
        // Double and arrays as lists.
        Type stringStringMap = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> map = context.deserialize(json, stringStringMap);
        ProcessInstanceForHxml2Json processInstance = new ProcessInstanceForHxml2Json();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            switch (entry.getKey()) {
                case "node":
                    // A value under node, identity or resource that is not a JSON string fails
                    // this String cast with ClassCastException.
                    processInstance.setNode(dealNode((String) entry.getValue()));
                    break;
                case "identity":
                    processInstance.setIdentity((String) entry.getValue());
                    break;
                case "resource":
                    processInstance.setResource((String) entry.getValue());
                    break;
                case "network":
                    processInstance.setNetwork(handleNetwork(entry.getValue()));
                    break;
                default:
                    // ignore
                    break;
            }
        }
        return processInstance;
    }

    /**
     * Same trimming as the other deserializer: "nodeB[1]" becomes "nodeB", and null passes
     * through.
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

    /**
     * Returns null when the value is not a nested object, such as a string or JSON null, so the
     * instance's network is then null. Only the ip, netmask and vlan keys are copied.
     */
    private Network handleNetwork(Object obj) {
        Network result = new Network();
        if (!(obj instanceof LinkedTreeMap)) {
            return null;
        }
        // The unchecked cast assumes string values, so ip, netmask and vlan must be JSON strings
        // for the assignments below.
        LinkedTreeMap<String,String> valueMap = (LinkedTreeMap<String,String>) obj;
        for (Map.Entry<String, String> entry : valueMap.entrySet()) {
            switch (entry.getKey()) {
                case "ip":
                    result.setIp(entry.getValue());
                    break;
                case "netmask":
                    result.setNetmask(entry.getValue());
                    break;
                case "vlan":
                    result.setVlan(entry.getValue());
                    break;
                default:
                    // ignore
                    break;
            }
        }
        return result;
    }
}
