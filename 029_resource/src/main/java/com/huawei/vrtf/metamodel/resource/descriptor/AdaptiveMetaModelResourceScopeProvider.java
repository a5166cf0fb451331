/*
 * Makes Sphinx build hxml-only scopes: each scope this provider creates is an
 * AdaptiveMetaModelProjectResourceScope, configured by the base provider before it is returned.
 */
package com.huawei.vrtf.metamodel.resource.descriptor;

import org.eclipse.core.resources.IResource;
import org.eclipse.sphinx.emf.scoping.ProjectResourceScope;
import org.eclipse.sphinx.emf.scoping.ProjectResourceScopeProvider;

public class AdaptiveMetaModelResourceScopeProvider extends ProjectResourceScopeProvider {
    @Override
    protected ProjectResourceScope createScope(IResource resource) {
        ProjectResourceScope result = new AdaptiveMetaModelProjectResourceScope(resource);
        configureScope(result);
        return result;
    }
}
