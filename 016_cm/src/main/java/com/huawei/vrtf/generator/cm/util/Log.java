/*
 * Sends generator messages to the shared logger: info at debug level with a fixed prefix, and
 * warnings only when validation is enabled.
 */
package com.huawei.vrtf.generator.cm.util;

import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.validator.Validator;

public class Log {
    public <T> void info(T obj) {
        LogUtil.getLogger().debug("[Acceleo] " + obj);
    }

    public static void warn(String msg) {
        if (Validator.getEnable()) {
            LogUtil.warn(msg);
        }
    }
}
