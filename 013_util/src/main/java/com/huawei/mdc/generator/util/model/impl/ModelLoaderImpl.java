/*
 * Loads each given file into the protected resourceSet, which must be assigned before load is
 * called, and returns that same set. Load failures are only logged, and resources left with no
 * contents are removed from the set.
 */
package com.huawei.mdc.generator.util.model.impl;

import com.huawei.mdc.generator.util.log.LogAdaptor;
import com.huawei.mdc.generator.util.model.ModelLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * The implement of ModelLoader.
 * 
 *
 */
public class ModelLoaderImpl implements ModelLoader {
    protected ResourceSet resourceSet;
    protected String fileSuffix;

    /**
     * Load the given files into the resourceSet.
     * 
     * @param files Arxml files list.
     * @return Loaded resourceSet.
     */
    @Override
    public ResourceSet load(List<File> files) {
        files.stream().map(file -> URI.createFileURI(file.getPath())).forEach(this::load);
        return resourceSet;
    }

    private void load(URI uri) {
        Resource resource;
        try {
            // If demand loading throws, the fallback looks up the resource without loading,
            // getting null when the set holds none for this URI.
            resource = resourceSet.getResource(uri, true);
        } catch (RuntimeException e) {
            LogAdaptor.logError(new StringBuilder("Failed to load ").append(fileSuffix).append(" file.").toString());
            resource = resourceSet.getResource(uri, false);
        }
        if (resource != null) {
            try {
                // EMF's load does nothing on a resource that is already loaded.
                resource.load(null);
            } catch (IOException e) {
                LogAdaptor.logError(new StringBuilder("Failed to load ").append(fileSuffix).append(" file.").toString());
            }
            new ArrayList<>(resource.getWarnings());
            new ArrayList<>(resource.getErrors());
            // Empty contents mean nothing usable was read.
            if (resource.getContents().isEmpty()) {
                unloadResource(resource);
            }
        }
    }

    /**
     * The null checks let this run without a resource or a set.
     */
    private void unloadResource(Resource resource) {
        if (resource != null) {
            resource.unload();
            if (resourceSet != null) {
                resourceSet.getResources().remove(resource);
            }
            resource.eAdapters().clear();
        }
    }
}
