package com.huawei.vrtf.util.callback;

/**
 * Receives log messages at info, warn and error level; each method accepts any message type.
 */
public interface IGeneratorLogListener {

    /**
     * info level log.
     *
     * @param msg message information
     */
    <T> void info(T msg);

    /**
     * warn level log.
     *
     * @param msg message information
     */
    <T> void warn(T msg);

    /**
     * error level log.
     *
     * @param msg message information
     */
    <T> void error(T msg);
}
