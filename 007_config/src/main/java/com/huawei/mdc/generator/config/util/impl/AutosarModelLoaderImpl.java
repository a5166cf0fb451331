/*
 * Sets up an EMF model loader for .arxml files by binding the arxml extension to the AUTOSAR 4.0
 * resource factory, then creating the resource set that the inherited loading logic uses.
 */
package com.huawei.mdc.generator.config.util.impl;

import autosar40.util.Autosar40ResourceFactoryImpl;

import com.huawei.mdc.generator.util.model.impl.ModelLoaderImpl;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.sphinx.emf.resource.ExtendedResourceSetImpl;

/**
 * 功能描述：该对象为具体的模型对象
 *
 */
public class AutosarModelLoaderImpl extends ModelLoaderImpl {
    /**
     * 功能描述：构造方法
     */
    public AutosarModelLoaderImpl() {
        register();
    }

    private void register() {
        // file suffix
        this.fileSuffix = "arxml";
        // 注意此处的顺序是先注册，再加载文件
        // 注册的扩展名为"arxml"
        final Autosar40ResourceFactoryImpl arxmlRf = new Autosar40ResourceFactoryImpl();
        // This registry is process-wide, so each construction replaces the same entry.
        Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(this.fileSuffix, arxmlRf);
        this.resourceSet = new ExtendedResourceSetImpl();
    }
}
