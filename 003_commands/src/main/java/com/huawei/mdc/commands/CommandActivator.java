package com.huawei.mdc.commands;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Description: The activator of the SDK Tool bundle; commands reach the bundle context through it.
 */
public class CommandActivator extends Plugin {
    /**
     * Set in start and cleared in stop, so it is null outside the bundle's active lifetime.
     */
    private static CommandActivator instance;

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // Assigned only after the inherited start returns, so it is not set if that start throws.
        instance = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before the inherited stop, so callers stop getting this instance while it shuts
        // down.
        instance = null;
        super.stop(context);
    }

    /**
     * Get the shared instance
     * @return the activator of this bundle
     */
    public static CommandActivator getInstance() {
        return instance;
    }
}
