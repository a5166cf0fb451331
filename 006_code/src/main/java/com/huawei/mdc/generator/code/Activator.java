package com.huawei.mdc.generator.code;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

/**
 * The bundle class for the code generator bundle.
 */
public class Activator extends Plugin {

    /**
     * @Fields PLUGIN_ID : The plug-in ID.
     */
    public static final String PLUGIN_ID = "com.huawei.mdc.generator.code";

    /**
     * Shared bundle instance, set when the framework creates the bundle; the logging helpers
     * depend on it being set.
     */
    private static Activator plugin;

    /**
     * 
     * Create the bundle instance and make it the shared instance.
     */
    public Activator() {
        plugin = this;
    }

    /**
     * 
     * Get the default.
     * 
     * @return Activator 返回值
     */
    public static Activator getDefault() {
        return plugin;
    }

    /**
     * 
     * Log the throwable exception.
     * 
     * @param th Throwable
     */
    public static void log(final Throwable th) {
        // A CoreException already carries its own status, so that status is logged as is instead
        // of wrapping the exception again.
        if (th instanceof CoreException) {
            getDefault().getLog().log(((CoreException) th).getStatus());
        } else {
            getDefault().getLog().log(
                errorStatus(th.getLocalizedMessage(), th));
        }
    }

    /**
     * 
     * Log error message.
     * 
     * @param errorMessage error message
     */
    public static void logError(String errorMessage) {
        Status errorStatus = null;
        if (errorMessage == null) {
            // A null message is replaced with an empty string before the Status is built.
            errorMessage = "";
        }
        errorStatus = new Status(IStatus.ERROR, getUniqueIdentifier(),
            IStatus.OK, errorMessage, null);
        log(errorStatus);
    }

    /**
     * 
     * Returns an error status for this bundle.
     * 
     * @param msg message
     * @param t Throwable
     * @return IStatus
     */
    public static IStatus errorStatus(final String msg, final Throwable t) {
        return new Status(IStatus.ERROR, getUniqueIdentifier(), msg, t);
    }

    /**
     * 
     * Get the unique identifier.
     * 
     * @return String 返回值
     */
    public static String getUniqueIdentifier() {
        // Falls back to the constant plug-in ID when no bundle instance is set, so a status can
        // still be built.
        if (getDefault() == null) {
            return PLUGIN_ID;
        }
        return getDefault().getBundle().getSymbolicName();
    }

    /**
     * 
     * Log the status.
     * 
     * @param status
     *        status
     */
    public static void log(IStatus status) {
        // Throws NullPointerException if the bundle instance has not been set.
        getDefault().getLog().log(status);
    }

}
