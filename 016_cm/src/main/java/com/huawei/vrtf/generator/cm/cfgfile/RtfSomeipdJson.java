/*
 * Gson model with one flag, written under the key access_control.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.google.gson.annotations.SerializedName;

public class RtfSomeipdJson {
    @SerializedName("access_control")
    boolean accessControl = false;
}
