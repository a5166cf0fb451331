/*
 * OSGi bundle activator whose start and stop callbacks are empty, so the bundle does no setup or
 * cleanup.
 */
package com.huawei.mdc.generator.config;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {
    @Override
    public void start(BundleContext context) throws Exception {

    }

    @Override
    public void stop(BundleContext context) throws Exception {

    }
}
