// Stand-in for Sphinx: holds only what this project calls.
package org.eclipse.sphinx.emf.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public final class EcoreResourceUtil {
    private EcoreResourceUtil() {
    }

    /**
     * The fragment of an object of the resource in the resource's own form, the form that references
     * to the object carry (for ARXML /Pkg/Name?type=Class): a fragment of another form that the
     * resource understands, such as EMF's //@feature.0 path, gives the resource's fragment of the
     * object it names. A fragment that names nothing stays as it is.
     */
    public static String normalizeURIFragment(Resource resource, String uriFragment) {
        EObject eObject = resource.getEObject(uriFragment);
        return eObject == null ? uriFragment : resource.getURIFragment(eObject);
    }
}
