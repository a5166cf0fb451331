/*
 * Routes user-facing messages through one shared instance to three places: the log4j logger named
 * "User", a single primary listener set by addListener, and every listener in a registered list.
 * The static info, warn and error methods delegate to the instance, whose trick methods write to
 * log4j, then call the primary listener, then broadcast through the matching update method. Gen
 * messages skip log4j and reach only listeners that implement the gen-capable interface. Debug
 * switching sets the root logger config level to DEBUG or OFF and records the choice in a static
 * flag.
 */
package com.huawei.vrtf.util;

import com.huawei.vrtf.util.callback.IGeneratorLogListener;
import com.huawei.vrtf.util.callback.IGeneratorLogWithGenListener;
import com.huawei.vrtf.util.callback.LogObserver;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.spi.LoggerContext;

/**
 * Logging tool.
 *
 */
public class LogUtil extends LogObserver {
    /**
     * Set only by enableDebug and disableDebug and read back by isEnableDebug; the flag does not
     * filter messages itself.
     */
    private static boolean canEnableDebug = false;

    /**
     * Broadcast targets for the update methods; the primary listener is separate, so an object
     * both added and registered receives each message twice.
     */
    protected List<IGeneratorLogListener> listeners = new ArrayList<>();
    protected IGeneratorLogListener listener;

    /**
     * The JVM initializes this holder class, and so builds INSTANCE, once, on the first
     * getInstance call.
     */
    private static class LognHolder {
        private final static LogUtil INSTANCE = new LogUtil();
    }

    public static Logger getLogger() {
        return LogManager.getRootLogger();
    }

    public static void enableDebug() {
        canEnableDebug = true;
        changeLogLevel(Level.DEBUG);
    }

    public static void disableDebug() {
        canEnableDebug = false;
        changeLogLevel(Level.OFF);
    }

    public static boolean isEnableDebug() {
        return canEnableDebug;
    }

    private static void changeLogLevel(Level level) {
        LoggerContext loggerContext = LogManager.getContext(false);
        changeLogLevel(level, loggerContext);
    }

    private static void changeLogLevel(Level level, LoggerContext loggerContext) {
        // Only the log4j core context exposes a mutable configuration; any other context type
        // leaves the level unchanged.
        if (loggerContext instanceof org.apache.logging.log4j.core.LoggerContext) {
            org.apache.logging.log4j.core.LoggerContext ctx = (org.apache.logging.log4j.core.LoggerContext) loggerContext;

            Configuration config = ctx.getConfiguration();
            LoggerConfig loggerConfig = config.getLoggerConfig("");
            loggerConfig.setLevel(level);
            // Pushes the changed configuration to loggers that already exist; without this the new
            // level would not reach them.
            ctx.updateLoggers(config);
        }
    }

    public final static LogUtil getInstance() {
        return LognHolder.INSTANCE;
    }

    public static <T> void info(T obj) {
        getInstance().trickInfo(obj);
    }

    public static <T> void warn(T obj) {
        getInstance().trickWarn(obj);
    }

    public static <T> void error(T obj) {
        getInstance().trickError(obj);
    }

    public static <T> void gen(T obj) {
        getInstance().trickGen(obj);
    }

    public static <T> void error(T obj, Throwable throwable) {
        getInstance().trickError(obj, throwable);
    }

    private <T> void trickInfo(T obj) {
        LogManager.getLogger("User").info(obj);
        if (listener != null) {
            listener.info(obj);
        }
        updateInfo(obj);
    }

    private <T> void trickWarn(T obj) {
        LogManager.getLogger("User").warn(obj);
        if (listener != null) {
            listener.warn(obj);
        }
        updateWarn(obj);
    }

    private <T> void trickError(T obj) {
        LogManager.getLogger("User").error(obj);
        if (listener != null) {
            listener.error(obj);
        }
        updateError(obj);
    }

    /**
     * The throwable goes only to log4j; the primary and registered listeners receive the message
     * object alone.
     */
    private <T> void trickError(T obj, Throwable throwable) {
        LogManager.getLogger("User").error(obj, throwable);
        if (listener != null) {
            listener.error(obj);
        }
        updateError(obj);
    }

    /**
     * Gen messages are never written to log4j, so without a gen-capable listener they go nowhere.
     */
    private <T> void trickGen(T obj) {
        if (listener instanceof IGeneratorLogWithGenListener) {
            IGeneratorLogWithGenListener iGeneratorLogWithGenListener = (IGeneratorLogWithGenListener) listener;
            iGeneratorLogWithGenListener.gen(obj);
        }
        updateGen(obj);
    }

    /**
     * Replaces any earlier primary listener rather than adding one; passing null stops primary
     * notifications.
     */
    public void addListener(IGeneratorLogListener listener) {
        this.listener = listener;
    }

    @Override
    public void register(IGeneratorLogListener listener) {
        // Duplicates are kept, so a listener registered twice is notified twice; unregister
        // removes only the first occurrence.
        listeners.add(listener);
    }

    @Override
    public void unregister(IGeneratorLogListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void reset() {
        listeners.clear();
    }

    @Override
    protected <T> void updateInfo(T obj) {
        for (IGeneratorLogListener iGeneratorLogListener : listeners) {
            iGeneratorLogListener.info(obj);
        }
    }

    @Override
    protected <T> void updateWarn(T obj) {
        for (IGeneratorLogListener iGeneratorLogListener : listeners) {
            iGeneratorLogListener.warn(obj);
        }
    }

    @Override
    protected <T> void updateError(T obj) {
        for (IGeneratorLogListener iGeneratorLogListener : listeners) {
            iGeneratorLogListener.error(obj);
        }
    }

    @Override
    protected <T> void updateGen(T obj) {
        for (IGeneratorLogListener iGeneratorLogListener : listeners) {
            // Registered listeners without gen support are skipped silently.
            if (iGeneratorLogListener instanceof IGeneratorLogWithGenListener) {
                IGeneratorLogWithGenListener iGeneratorLogWithGenListener =
                    (IGeneratorLogWithGenListener) iGeneratorLogListener;
                iGeneratorLogWithGenListener.gen(obj);
            }
        }
    }
}
