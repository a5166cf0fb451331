// Stand-in for Sphinx: holds only what this project calls.
package org.eclipse.sphinx.emf.scoping;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.sphinx.emf.metamodel.AbstractMetaModelDescriptor;

/**
 * The scope made for one resource of a project. The resource is in it when it exists and, once a
 * provider has configured the scope for a metamodel, when its content type is that metamodel's.
 */
public class ProjectResourceScope {
    private final IResource resource;
    private AbstractMetaModelDescriptor metaModelDescriptor;

    public ProjectResourceScope(IResource resource) {
        this.resource = resource;
    }

    void setMetaModelDescriptor(AbstractMetaModelDescriptor metaModelDescriptor) {
        this.metaModelDescriptor = metaModelDescriptor;
    }

    public boolean exists() {
        if (!resource.exists()) {
            return false;
        }
        if (metaModelDescriptor == null) {
            return true;
        }
        IContentType contentType = Platform.getContentTypeManager().findContentTypeFor(resource.getName());
        return contentType != null && contentType.getId().equals(metaModelDescriptor.getDefaultContentTypeId());
    }
}
