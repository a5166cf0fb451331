package com.huawei.mdc.generator.util.log;

import java.util.logging.Logger;

/**
 * This interface provides the default logger.
 * 
 *
 */
public interface Log {
    /**
     * Default Logger in stand-alone utility mode.
     * 
     * @return Global Logger.
     */
    static Logger getDefault() {
        // Every caller in this package logs through the JDK global logger, so its level and
        // handlers decide what appears.
        return Logger.getGlobal();
    }
}
