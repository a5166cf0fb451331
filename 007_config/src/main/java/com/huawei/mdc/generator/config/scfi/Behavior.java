/*
 * Holds the logging and execution-state reporting literals that Gson writes under the names in
 * SerializedName; ScfiParser sets both to empty strings when unset.
 */
package com.huawei.mdc.generator.config.scfi;

import com.google.gson.annotations.SerializedName;

public class Behavior {
    @SerializedName(value = "LoggingBehavior")
    String loggingBehavior;
    @SerializedName(value = "ReportingBehavior")
    String reportingBehavior;

    public String getLoggingBehavior() {
        return loggingBehavior;
    }

    public String getReportingBehavior() {
        return reportingBehavior;
    }
}
