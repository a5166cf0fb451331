package com.huawei.vrtf.util.callback;

/**
 * Log Listener.
 * Adds a gen level on top of info, warn and error.
 */
public interface IGeneratorLogWithGenListener extends IGeneratorLogListener {

    /**
     * gen level log.
     *
     * @param genLogInfo message information
     */
    <T> void gen(T genLogInfo);
}
