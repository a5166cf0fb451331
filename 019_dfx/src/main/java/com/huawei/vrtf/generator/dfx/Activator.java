package com.huawei.vrtf.generator.dfx;

import com.huawei.vrtf.util.LogUtil;

import org.eclipse.acceleo.common.preference.AcceleoPreferences;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {

    /**
     * The plug-in ID
     */
    public static final String PLUGIN_ID = "com.huawei.vrtf.generator.dfx"; //$NON-NLS-1$

    // The shared instance
    private Activator plugin;

    /**
     * 启动插件
     *
     * @param bundleContext the bundle context
     */
    @Override
    public void start(BundleContext bundleContext) {
        // The reference to this instance is kept in an instance field, not a static one, so
        // getDefault only returns it when called on this same instance.
        this.plugin = this;
        // Turns the Acceleo query cache off before the bundle starts.
        AcceleoPreferences.switchQueryCache(false);
        try {
            super.start(bundleContext);
        } catch (Exception e) {
            // A failed start is logged and not rethrown, so the framework does not see the
            // failure.
            LogUtil.getLogger().error("DFX Activator start error", e);
        }
    }

    /**
     * 停止插件
     *
     * @param bundleContext the bundle context
     */
    @Override
    public void stop(BundleContext bundleContext) {
        // Cleared before super.stop, so getDefault returns null from here on even if stopping
        // fails.
        this.plugin = null;
        try {
            super.stop(bundleContext);
        } catch (Exception e) {
            LogUtil.getLogger().error("DFX Activator stop error", e);
        }
    }

    /**
     * 默认插件get函数
     *
     * @return the default plugin
     */
    public Activator getDefault() {
        return this.plugin;
    }
}
