// Stand-in for the Artop metamodel: holds only what this project calls.
package org.artop.aal.common.resource.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.util.standin.ArxmlWriter;

/**
 * A resource set whose references between ARXML files resolve by AUTOSAR path: a proxy URI
 * #/Pkg/…/Name?type=EClassName finds the referrable at that path in any of its resources.
 */
public class AutosarResourceSetImpl extends ResourceSetImpl {
    protected ProxyHelper proxyHelper = new ProxyHelper();
    protected ContextAwareProxyURIHelper contextAwareProxyURIHelper = new ContextAwareProxyURIHelper();

    @Override
    public EObject getEObject(URI uri, boolean loadOnDemand) {
        if (uri != null && uri.segmentCount() == 0 && !uri.hasAuthority() && uri.hasFragment()) {
            return find(getResources(), uri);
        }
        return super.getEObject(uri, loadOnDemand);
    }

    /** Finds the object of a proxy URI in this set; the context is not needed to find it by path. */
    public EObject getEObject(URI uri, EObject proxy, URI contextURI, boolean loadOnDemand) {
        return uri == null ? null : find(getResources(), uri);
    }

    /** Finds the object of a proxy URI in this set; the context is not needed to find it by path. */
    public EObject getEObject(URI uri, EObject proxy, EObject contextObject, boolean loadOnDemand) {
        return uri == null ? null : find(getResources(), uri);
    }

    private static EObject find(Collection<Resource> resources, URI uri) {
        String path = path(uri);
        if (path == null) {
            return null;
        }
        for (Resource resource : new ArrayList<>(resources)) {
            EObject found = resource.getEObject(path);
            if (found != null && matches(found, uri)) {
                return found;
            }
        }
        return null;
    }

    private static String path(URI uri) {
        String fragment = uri.fragment();
        if (fragment == null || !fragment.startsWith("/") || fragment.startsWith("//")) {
            return null;
        }
        int type = fragment.lastIndexOf("?type=");
        return type < 0 ? fragment : fragment.substring(0, type);
    }

    /** A URI that names a class (?type=) finds only objects of that class or its subclasses. */
    private static boolean matches(EObject object, URI uri) {
        String fragment = uri.fragment();
        int type = fragment.lastIndexOf("?type=");
        if (type < 0) {
            return true;
        }
        String name = fragment.substring(type + "?type=".length());
        if (object.eClass().getName().equals(name)) {
            return true;
        }
        return object.eClass().getEAllSuperTypes().stream().anyMatch(c -> c.getName().equals(name));
    }

    /** The index of the referrables of the loaded resources and the URIs that found nothing. */
    public static class ProxyHelper {
        private final LookupResolver lookupResolver = new LookupResolver();
        private final BlackList blackList = new BlackList();

        public LookupResolver getLookupResolver() {
            return lookupResolver;
        }

        public BlackList getBlackList() {
            return blackList;
        }
    }

    /** Referrables by AUTOSAR path, built from the resources given to {@link #init(Collection)}. */
    public static class LookupResolver {
        private Map<String, EObject> index;

        public void init(Collection<Resource> resources) {
            Map<String, EObject> paths = new HashMap<>();
            for (Resource resource : new ArrayList<>(resources)) {
                for (TreeIterator<EObject> it = resource.getAllContents(); it.hasNext();) {
                    EObject next = it.next();
                    if (next instanceof Referrable) {
                        paths.putIfAbsent(ArxmlWriter.path(next), next);
                    }
                }
            }
            index = paths;
        }

        public boolean isAvailable() {
            return index != null;
        }

        public EObject get(URI uri) {
            String path = path(uri);
            EObject found = path == null || index == null ? null : index.get(path);
            return found != null && matches(found, uri) ? found : null;
        }
    }

    /** URIs that found nothing. */
    public static class BlackList {
        private final Set<URI> uris = new HashSet<>();

        public boolean existsProxyURI(URI uri) {
            return uris.contains(uri);
        }

        public void addProxyURI(URI uri) {
            uris.add(uri);
        }
    }

    /** The context of a proxy URI: the URI without its fragment. */
    public static class ContextAwareProxyURIHelper {
        public URI getContextURI(URI uri) {
            return uri.trimFragment();
        }
    }
}
