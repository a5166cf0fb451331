/*
 * Limits a Sphinx project resource scope so that it counts as existing only when the base scope
 * exists and the resource's file extension, read once at construction, is exactly "hxml".
 */
package com.huawei.vrtf.metamodel.resource.descriptor;

import org.eclipse.core.resources.IResource;
import org.eclipse.sphinx.emf.scoping.ProjectResourceScope;

/**
 * 详述：只允许 ".hxml"资源做Validate
 */
public class AdaptiveMetaModelProjectResourceScope extends ProjectResourceScope {
    private String fileExtension;
    public AdaptiveMetaModelProjectResourceScope(IResource resource) {
        super(resource);
        fileExtension = resource.getFileExtension();
    }

    @Override
    public boolean exists() {
        if (super.exists() && "hxml".equals(this.fileExtension)) {
            return true;
        }

        return false;
    }
}
