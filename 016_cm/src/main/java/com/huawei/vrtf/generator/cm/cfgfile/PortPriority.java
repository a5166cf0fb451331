/*
 * Holds a local port and its priority as strings; Gson reads and writes localPort under the JSON
 * key local_port.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.google.gson.annotations.SerializedName;

public class PortPriority {
    @SerializedName("local_port")
    String localPort;
    String priority;

    @Override
    public String toString() {
        return "PortPriority [localPort=" + localPort + ", priority=" + priority + "]";
    }
}
