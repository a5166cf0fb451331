// Stand-in for Sphinx: holds only what this project calls.
package org.eclipse.sphinx.emf.resource;

import java.util.ArrayList;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * A resource set in which references between its files resolve: a URI that is only a fragment (as
 * a reference into another file is loaded, e.g. #/Pkg/Name?type=Class) names the object that the
 * first of its resources finds for that fragment. An object no resource finds leaves the proxy.
 */
public class ExtendedResourceSetImpl extends ResourceSetImpl {
    @Override
    public EObject getEObject(URI uri, boolean loadOnDemand) {
        if (uri.isCurrentDocumentReference() && uri.hasFragment()) {
            for (Resource resource : new ArrayList<>(getResources())) {
                EObject found = resource.getEObject(uri.fragment());
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        return super.getEObject(uri, loadOnDemand);
    }
}
