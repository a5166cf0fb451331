package com.huawei.mdc.generator.util.model;

import java.io.File;
import java.util.List;

import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * The interface for loading a model.
 * 
 *
 */
public interface ModelLoader {

    /**
     * Load arxml model.
     * 
     * @param arxmlFiles arxml files list.
     * @return ResourceSet.
     */
    ResourceSet load(List<File> arxmlFiles);
}
