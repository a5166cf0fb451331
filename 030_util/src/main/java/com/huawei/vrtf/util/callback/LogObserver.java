package com.huawei.vrtf.util.callback;

/**
 * Base for a subject that keeps log listeners and forwards info, warn, error and gen messages to
 * them.
 */
public abstract class LogObserver {

    /**
     * register a callback listener .
     *
     * @param callback callback listener.
     */
    public abstract void register(IGeneratorLogListener callback);

    /**
     * unregister a callback listener.
     *
     * @param callback callback listener
     */
    public abstract void unregister(IGeneratorLogListener callback);

    /**
     * send information to  callback listeners.
     *
     * @param msg generated information.
     */
    protected abstract <T> void updateInfo(T msg);

    /**
     * send warning to callback listeners.
     *
     * @param msg generated warning.
     */
    protected abstract <T> void updateWarn(T msg);

    /**
     * send error to callback listeners.
     *
     * @param msg generated error.
     */
    protected abstract <T> void updateError(T msg);

    /**
     * send gen to callback listeners.
     *
     * @param msg generated log.
     */
    protected abstract <T> void updateGen(T msg);

    /**
     * reset callback listener.
     */
    public abstract void reset();
}
