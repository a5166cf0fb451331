/*
 * Eclipse UI plug-in activator that keeps its running instance in a static field. start publishes
 * it after the parent start completes, and getDefault returns it, which is null before start and
 * after stop. Images are looked up by a path relative to this plug-in's bundle, identified by
 * PLUGIN_ID.
 */
package com.huawei.mdc.designer.metamodel.extender;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * 扩展插件声明周期类
 *
 */
public class Activator extends AbstractUIPlugin {

    /**
     * plugin id
     */
    public static final String PLUGIN_ID = "com.huawei.mdc.designer.metamodel.extender";

    private static Activator pluginForExtend;

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        Activator.pluginForExtend = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before the parent stop, so getDefault no longer hands out a plug-in that is
        // shutting down.
        Activator.pluginForExtend = null;
        super.stop(context);
    }


    /**
     * 获取插件图标信息
     *
     * @param path 图标的相对路径
     * @return 图标数据
     */
    public static ImageDescriptor getImageDescriptor(String path) {

        return imageDescriptorFromPlugin(PLUGIN_ID, path);
    }

    /**
     * 返回插件实例
     *
     * @return 插件实例对象
     */
    public static Activator getDefault() {
        return Activator.pluginForExtend;
    }


}
