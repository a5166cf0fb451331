package com.huawei.mdc.devstudio.components;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class CodeGenActivator extends AbstractUIPlugin {
    /**
     * Plugin identifier
     */
    public static final String PLUGIN_ID = "com.huawei.mdc.devstudio.components";

    /**
     * Set in start and cleared in stop, so it is null outside the bundle's active lifetime.
     */
    private static CodeGenActivator plugin;

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop so no caller reaches a plugin that is shutting down.
        plugin = null;
        super.stop(context);
    }

    public static CodeGenActivator getDefault() {
        return plugin;
    }

    /**
     * Returns a service of the given type.
     *
     * @param service - service identifier
     * @return service for the given interface
     */
    public static <T> T getService(Class<? extends T> service) {
        // Needs the plugin started; before start or after stop plugin is null and this dereference
        // fails.
        BundleContext context = CodeGenActivator.plugin.getBundle().getBundleContext();
        ServiceReference<? extends T> ref = context.getServiceReference(service);
        return context.getService(ref);
    }

    /**
     * Logs the specified message and exception in this bundle's log.
     *
     * @param message - human-readable message, possible <code>null</code>,
     * @param ex exception.
     */
    public static void logError(String message, Throwable ex) {
        // A null message is replaced with an empty string before the status is built.
        if (message == null) {
            message = "";
        }
        Status errorStatus = new Status(IStatus.ERROR, PLUGIN_ID, IStatus.OK, message, ex);
        logStatus(errorStatus);
    }

    /**
     * Synchronized on the class so concurrent callers log one status at a time.
     */
    private static synchronized void logStatus(IStatus errorStatus) {
        CodeGenActivator.plugin.getLog().log(errorStatus);
    }
}
