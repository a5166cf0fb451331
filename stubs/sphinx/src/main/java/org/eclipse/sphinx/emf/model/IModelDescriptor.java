// Stand-in for Sphinx: holds only what this project calls.
package org.eclipse.sphinx.emf.model;

import java.util.Collection;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.sphinx.emf.metamodel.AbstractMetaModelDescriptor;

/**
 * One model: the files of one metamodel in one project, loaded into a resource set of their own.
 */
public interface IModelDescriptor {
    AbstractMetaModelDescriptor getMetaModelDescriptor();

    /**
     * The model's loaded resources. With loadOthers, the model's files that are not loaded yet (e.g.
     * added since the model was found) are loaded first; without it only those already loaded.
     */
    Collection<Resource> getLoadedResources(boolean loadOthers);
}
