/*
 * Turns JSON text into flat lists of DDS or SOME/IP entry objects, and reads a text file into one
 * string. Gson parses the text into a private holder class with one list per entry kind: event,
 * method and service, plus field for SOME/IP. A custom deserializer is registered for
 * ProcessInstanceForHxml2Json values inside those entries. Each list is then walked in a fixed
 * order. Entries bound to another network are dropped, and each kept entry is tagged with its kind
 * before it is appended to the result.
 */
package com.huawei.vrtf.generator.iam.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.huawei.vrtf.generator.iam.util.data.DdsAccessInstanceTypeEnum;
import com.huawei.vrtf.generator.iam.util.data.DdsEntryInfoBase;
import com.huawei.vrtf.generator.iam.util.data.DdsEventInfo;
import com.huawei.vrtf.generator.iam.util.data.DdsMethodInfo;
import com.huawei.vrtf.generator.iam.util.data.DdsServiceInfo;
import com.huawei.vrtf.generator.iam.util.data.ProcessInstanceDeserializerBase;
import com.huawei.vrtf.generator.iam.util.data.ProcessInstanceForHxml2Json;
import com.huawei.vrtf.generator.iam.util.data.SomeipEntryInfoBase;
import com.huawei.vrtf.generator.iam.util.data.SomeipEventInfo;
import com.huawei.vrtf.generator.iam.util.data.SomeipFieldInfo;
import com.huawei.vrtf.generator.iam.util.data.SomeipMethodInfo;
import com.huawei.vrtf.generator.iam.util.data.SomeipServiceInfo;
import com.huawei.vrtf.util.LogUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * json文件解析工具类
 *
 */
public class IamJsonBeanUtil {
    /**
     * 反序列化DDS类型Json文件
     *
     * @param jsonStr
     * @return 解析结果
     */
    public static final List<DdsEntryInfoBase> serializeBaseDdsInfo(final String jsonStr) {
        // Gson fills the private fields of DdsMixInfo by name, so the JSON keys event, method and
        // service map to its three lists; a key missing from the JSON leaves that list null.
        Type type = new TypeToken<DdsMixInfo>() {
        }.getType();
        // A fresh Gson is built per call; the adapter makes ProcessInstanceDeserializerBase build
        // every ProcessInstanceForHxml2Json value met in the tree instead of plain reflection.
        Gson gson = new GsonBuilder().registerTypeAdapter(ProcessInstanceForHxml2Json.class, new ProcessInstanceDeserializerBase()).create();
        DdsMixInfo mixInfo = gson.fromJson(jsonStr, type);
        // Gson returns null for null input or an empty document; the caller then gets an empty
        // list rather than null.
        if (mixInfo == null) {
            return new ArrayList<>();
        }
        List<DdsEntryInfoBase> baseDdsEntryInfos = new ArrayList<>();
        // The null guards cover keys absent from the JSON; the result holds events first, then
        // methods, then services, each in document order.
        if (mixInfo.getEvent() != null) {
            for (DdsEventInfo eventInfo : mixInfo.getEvent()) {
                // Only an exact, case-sensitive match is kept, e.g. an entry with networkBinding
                // "dds" or "SOME/IP" is skipped.
                if (!eventInfo.getNetworkBinding().equals("DDS")) {
                    continue;
                }
                // The kind is set here rather than read from JSON, so each entry records which
                // list it came from; the parsed object itself goes into the result.
                eventInfo.setType(DdsAccessInstanceTypeEnum.EVENT);
                baseDdsEntryInfos.add(eventInfo);
            }
        }
        if (mixInfo.getMethod() != null) {
            for (DdsMethodInfo methodInfo : mixInfo.getMethod()) {
                if (!methodInfo.getNetworkBinding().equals("DDS")) {
                    continue;
                }
                methodInfo.setType(DdsAccessInstanceTypeEnum.METHOD);
                baseDdsEntryInfos.add(methodInfo);
            }
        }
        if (mixInfo.getService() != null) {
            for (DdsServiceInfo serviceInfo : mixInfo.getService()) {
                if (!serviceInfo.getNetworkBinding().equals("DDS")) {
                    continue;
                }
                serviceInfo.setType(DdsAccessInstanceTypeEnum.SERVICE);
                baseDdsEntryInfos.add(serviceInfo);
            }
        }
        // Empty when no entry in any list is bound to DDS.
        return baseDdsEntryInfos;
    }

    /**
     * 反序列化SOMEIP类型Json文件
     *
     * @param jsonStr
     * @return 解析结果
     */
    public static final List<SomeipEntryInfoBase> serializeBaseSomeipInfo(final String jsonStr) {
        // Same flow as the DDS parser, but with an extra field list and "SOME/IP" as the binding
        // to keep; entries are tagged with the same DdsAccessInstanceTypeEnum kinds.
        Type type = new TypeToken<SomeipMixInfo>() {
        }.getType();
        Gson gson = new GsonBuilder().registerTypeAdapter(ProcessInstanceForHxml2Json.class, new ProcessInstanceDeserializerBase()).create();
        SomeipMixInfo mixInfo = gson.fromJson(jsonStr, type);
        if (mixInfo == null) {
            return new ArrayList<>();
        }
        List<SomeipEntryInfoBase> baseSomeipEntryInfos = new ArrayList<>();
        if (mixInfo.getEvent() != null) {
            for (SomeipEventInfo eventInfo : mixInfo.getEvent()) {
                if (!eventInfo.getNetworkBinding().equals("SOME/IP")) {
                    continue;
                }
                eventInfo.setType(DdsAccessInstanceTypeEnum.EVENT);
                baseSomeipEntryInfos.add(eventInfo);
            }
        }
        if (mixInfo.getMethod() != null) {
            for (SomeipMethodInfo methodInfo : mixInfo.getMethod()) {
                if (!methodInfo.getNetworkBinding().equals("SOME/IP")) {
                    continue;
                }
                methodInfo.setType(DdsAccessInstanceTypeEnum.METHOD);
                baseSomeipEntryInfos.add(methodInfo);
            }
        }
        if (mixInfo.getService() != null) {
            for (SomeipServiceInfo serviceInfo : mixInfo.getService()) {
                if (!serviceInfo.getNetworkBinding().equals("SOME/IP")) {
                    continue;
                }
                serviceInfo.setType(DdsAccessInstanceTypeEnum.SERVICE);
                baseSomeipEntryInfos.add(serviceInfo);
            }
        }
        // Field entries come last and are tagged FIELD, a kind the DDS parser never produces.
        if (mixInfo.getField() != null) {
            for (SomeipFieldInfo fieldInfo : mixInfo.getField()) {
                if (!fieldInfo.getNetworkBinding().equals("SOME/IP")) {
                    continue;
                }
                fieldInfo.setType(DdsAccessInstanceTypeEnum.FIELD);
                baseSomeipEntryInfos.add(fieldInfo);
            }
        }
        return baseSomeipEntryInfos;
    }

    /**
     * 将jsonFilePath对应的Json文件内容解析为String
     *
     * @param filePath
     * @return 解析后的string
     * @throws Exception
     */
    public static String readFileToEnd(String filePath) throws Exception {
        // Reading line by line replaces each line ending with the platform separator and appends
        // one after every line, the last included, e.g. "a\r\nb" on Linux becomes "a\nb\n".
        BufferedReader reader = null;
        StringBuffer buffer = new StringBuffer();
        try {
            // FileReader decodes with the platform default charset.
            reader = new BufferedReader(new FileReader(filePath));
            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                buffer.append(tempString);
                buffer.append(System.getProperty("line.separator"));
            }
        } catch (Exception ex) {
            // The error is logged and the same exception is rethrown, so the caller still sees the
            // original failure.
            LogUtil.getLogger().error("An error occurred during parse input json file");
            throw ex;
        } finally {
            if (reader != null) {
                // Closing in finally releases the file even when reading fails; an error on close
                // is also passed on to the caller.
                reader.close();
            }
        }
        return buffer.toString();
    }

    /**
     * 用于反序列化DDS类型的json，包括service、method、event类型的混合信息
     */
    private static final class DdsMixInfo {
        /**
         * Field names must match the JSON keys because Gson binds by field name; the getters
         * return null for keys that were absent.
         */
        private List<DdsEventInfo> event;
        private List<DdsMethodInfo> method;
        private List<DdsServiceInfo> service;

        public List<DdsEventInfo> getEvent() {
            return event;
        }

        public List<DdsMethodInfo> getMethod() {
            return method;
        }

        public List<DdsServiceInfo> getService() {
            return service;
        }
    }

    /**
     * 用于反序列化SOMEIP类型的json，包括service、method、event、field类型的混合信息
     */
    private static final class SomeipMixInfo {
        /**
         * Bound like DdsMixInfo, with one more key, field.
         */
        private List<SomeipEventInfo> event;
        private List<SomeipMethodInfo> method;
        private List<SomeipServiceInfo> service;
        private List<SomeipFieldInfo> field;

        public List<SomeipEventInfo> getEvent() {
            return event;
        }

        public List<SomeipMethodInfo> getMethod() {
            return method;
        }

        public List<SomeipServiceInfo> getService() {
            return service;
        }

        public List<SomeipFieldInfo> getField() {
            return field;
        }
    }
}
