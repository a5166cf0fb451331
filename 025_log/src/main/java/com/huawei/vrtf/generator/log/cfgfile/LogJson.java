/*
 * Holds one process's logging settings for Gson, which serializes the fields by name into the
 * process's LOG_MANIFEST.json.
 */
package com.huawei.vrtf.generator.log.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * json数据对应类
 *
 */
public class LogJson {
    /**
     * The Boolean field is written under the JSON key loggingBehavior instead of its Java name.
     */
    @SerializedName("loggingBehavior")
    Boolean isLoggingBehavior;
    String logTraceDefaultLogLevel;
    String logTraceFilePath;
    List<String> logTraceLogModes;
    String logTraceProcessDesc;
    String logTraceProcessId;

    @Override
    public String toString() {
        return "LogJson [loggingBehavior=" + isLoggingBehavior + ", logTraceDefaultLogLevel=" + logTraceDefaultLogLevel
                + ", logTraceFilePath=" + logTraceFilePath + ", logTraceLogModes=" + logTraceLogModes
                + ", logTraceProcessDesc=" + logTraceProcessDesc + ", logTraceProcessId=" + logTraceProcessId + "]";
    }
}
