package com.huawei.vrtf.generator.coretype.util;

import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.validator.Validator;

/**
 * for acceleo can print log to console
 *
 */
public class Log {
    /**
     * can print to console
     *
     * @param obj :the param that need print
     * @param <T> :Object
     */
    public <T> void info(T obj) {
        // Goes out at debug level despite the method name, with a prefix marking template output.
        LogUtil.getLogger().debug("[Acceleo] " + obj);
    }

    /**
     * can print warn with log output
     *
     * @param msg param message
     */
    public static void warn(String msg) {
        // Warnings are emitted only while the validator is enabled and are dropped otherwise.
        if (Validator.getEnable()) {
            LogUtil.warn(msg);
        }
    }
}
