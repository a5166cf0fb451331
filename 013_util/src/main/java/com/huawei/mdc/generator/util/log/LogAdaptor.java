package com.huawei.mdc.generator.util.log;

import java.util.Locale;

/**
 * The utility class for manage log.
 * 
 */
public class LogAdaptor {
    /**
     * Prefix written before every message; it stays empty until setModuleName is called, and it is
     * shared by all callers because it is static.
     */
    private static String module = "";

    private LogAdaptor() {
        // Default constructor has private modifier
    }

    /**
     * This function is used to print information.
     * 
     * @param message Information message..
     */
    public static void logInfo(String message) {
        // Locale.ROOT keeps the formatted output the same whatever the default locale is, which
        // matters for the numeric overloads.
        Log.getDefault().info(String.format(Locale.ROOT, "%s [INFO] %s", module, message));
    }

    /**
     * Tell users what this tool need to do.
     * 
     * @param targetJson A logging message.
     */
    public static void logInfoValidating(String targetJson) {
        Log.getDefault().info(String.format(Locale.ROOT, "%s [INFO] Validating for <%s>", module, targetJson));
    }

    /**
     * Tell users arxml configurations may be invalid.
     * 
     * @param targetJson A logging message.
     */
    public static void logInfoInvalid(String targetJson) {
        Log.getDefault().info(
                String.format(Locale.ROOT, "%s [INFO] Invalid configurations in ARXML for generating <%s>", module, targetJson));
    }

    /**
     * Tell users what this tool is generating.
     * 
     * @param targetJson A logging message.
     * @param fromType Type of arxml configuration.
     * @param fromShortName shortName of arxml configuration.
     */
    public static void logInfoGenerating(String targetJson, String fromType, String fromShortName) {
        Log.getDefault().info(String.format(Locale.ROOT, "%s [INFO] Generating <%s> from <%s>.<%s>", module, targetJson, fromType, fromShortName));
    }

    /**
     * Tell users what this tool is assigned.
     * 
     * @param value Value string.
     * @param target Target string.
     */
    public static void logInfoAssigned(String value, String target) {
        Log.getDefault().info(String.format(Locale.ROOT, "%s [INFO] Assigned <%s> to <%s>", module, value, target));
    }
    
    /**
     * Overloaded function, tell users what this tool is assigned.
     * 
     * @param value Value string.
     * @param target Target string.
     */
    public static void logInfoAssigned(int value, String target) {
        Log.getDefault().info(String.format(Locale.ROOT, "%s [INFO] Assigned <%d> to <%s>", module, value, target));
    }

    /**
     * Overloaded function, tell users what this tool is assigned.
     * 
     * @param value Value string.
     * @param target Target string.
     */
    public static void logInfoAssigned(long value, String target) {
        Log.getDefault().info(String.format(Locale.ROOT, "%s [INFO] Assigned <%d> to <%s>", module, value, target));
    }

    /**
     * Overloaded function, tell users what this tool is assigned.
     * 
     * @param value Value string.
     * @param target Target string.
     */
    public static void logInfoAssigned(double value, String target) {
        // Two decimals are shown, so 3.14159 is logged as "3.14".
        Log.getDefault().info(String.format(Locale.ROOT, "%s [INFO] Assigned <%.2f> to <%s>", module, value, target));
    }

    /**
     * Print warning information.
     * 
     * @param message Warning message.
     */
    public static void logWarning(String message) {
        // The tag is spelled "WARINING" in every warning; anything that searches the logs must use
        // that spelling.
        Log.getDefault().warning(String.format(Locale.ROOT, "%s [WARINING] %s", module, message));
    }

    /**
     * Remind users to config field.
     * 
     * @param configureName arxml configuration type.
     * @param shortName arxml configuration entry name.
     * @param field missing field name.
     */
    public static void logWarningNotConfigured(String configureName, String shortName, String field) {
        Log.getDefault().warning(String.format(Locale.ROOT, "%s [WARINING] <%s>.<%s> is invalid, because <%s> is not configured", module, configureName,
                shortName, field));
    }

    /**
     * Remind users to config field to be unique.
     * 
     * @param childConfig arxml configuration in child node.
     * @param parentConfig arxml configuration type in parent node.
     * @param parentConfigShortName arxml configuration entry name in parent node.
     */
    public static void logWarningNotUnique(String childConfig, String parentConfig, String parentConfigShortName) {
        Log.getDefault().warning(String.format(Locale.ROOT, "%s [WARINING] %s in <%s>.<%s> is not unique", module, childConfig, parentConfig,
                parentConfigShortName));
    }

    /**
     * Remind users arXML configuration may be insufficient.
     * 
     * @param targetJson json file name.
     */
    public static void logWarningInvalid(String targetJson) {
        Log.getDefault().warning(
                String.format(Locale.ROOT, "%s [WARINING] Invalid configurations in ARXML for generating <%s>", module, targetJson));
    }

    /**
     * Print error message.
     * 
     * @param message error message.
     */
    public static void logError(String message) {
        Log.getDefault().severe(String.format(Locale.ROOT, "%s [ERROR] %s", module, message));
    }

    /**
     * Print debug message.
     * 
     * @param message debug message.
     */
    public static void logDebug(String message) {
        // This logs at FINE, and the global logger's default INFO level drops it unless the level
        // is lowered.
        Log.getDefault().fine(String.format(Locale.ROOT, "%s [DEBUG] %s", module, message));
    }

    /**
     * Set module name.
     * 
     * @param moduleName module name.
     */
    public static void setModuleName(String moduleName) {
        // This changes the prefix for all later messages from every caller, not just the current
        // one.
        module = moduleName;
    }

    /**
     * Get module name.
     * 
     * @return module name.
     */
    public static String getModuleName() {
        return module;
    }
}
