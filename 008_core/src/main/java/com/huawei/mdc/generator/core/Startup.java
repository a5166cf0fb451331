package com.huawei.mdc.generator.core;

import org.eclipse.ui.IStartup;

/**
 * <p>
 *     com.huawei.mdc.generator.core
 * </p>
 *
 */
public class Startup implements IStartup {
    /**
     * Declared for the early-startup extension point; the hook deliberately does nothing.
     */
    @Override
    public void earlyStartup() {
        // Intentionally empty
    }
}
