package com.huawei.mdc.generator.config;

/**
 * Callback for outputting generation messages
 */
public interface GenerationCallBack {
    /**
     * output info
     *
     * @param msg info
     */
    void info(String msg);

    /**
     * output warn
     *
     * @param msg info
     */
    void warn(String msg);

    /**
     * output error
     *
     * @param throwable info
     */
    void error(Throwable throwable);

    /**
     * output success
     *
     * @param msg info
     */
    void success(String msg);
}
