// Stand-in for Sphinx: holds only what this project calls.
package org.eclipse.sphinx.emf.scoping;

import org.eclipse.core.resources.IResource;
import org.eclipse.sphinx.emf.metamodel.AbstractMetaModelDescriptor;

/**
 * Makes the scopes of one metamodel: ModelDescriptorRegistry gives the provider registered with a
 * metamodel (or a plain one) that metamodel, and asks it for the scope of each file of a project.
 */
public class ProjectResourceScopeProvider {
    private AbstractMetaModelDescriptor metaModelDescriptor;

    public AbstractMetaModelDescriptor getMetaModelDescriptor() {
        return metaModelDescriptor;
    }

    public void setMetaModelDescriptor(AbstractMetaModelDescriptor metaModelDescriptor) {
        this.metaModelDescriptor = metaModelDescriptor;
    }

    public ProjectResourceScope getScope(IResource resource) {
        return createScope(resource);
    }

    protected ProjectResourceScope createScope(IResource resource) {
        ProjectResourceScope result = new ProjectResourceScope(resource);
        configureScope(result);
        return result;
    }

    /**
     * Gives the scope this provider's metamodel, so that only files of its content type are in it.
     */
    protected void configureScope(ProjectResourceScope scope) {
        scope.setMetaModelDescriptor(metaModelDescriptor);
    }
}
