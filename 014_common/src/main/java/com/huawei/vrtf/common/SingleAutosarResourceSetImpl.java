/*
 * AUTOSAR resource set that loads ".arxml" files with the AUTOSAR 4.0 factory and resolves proxies
 * only after initProxyCache has run. Before that call, both getEObject overrides return null. Once
 * enabled, lookups check the helper's blacklist, try the lookup resolver for URIs with no
 * segments, and otherwise hand off to the superclass's context-aware resolution.
 */
package com.huawei.vrtf.common;

import autosar40.util.Autosar40ResourceFactoryImpl;

import org.artop.aal.common.resource.impl.AutosarResourceSetImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;

public class SingleAutosarResourceSetImpl extends AutosarResourceSetImpl {
    /**
     * Stays false until initProxyCache runs; while false, no proxy resolution takes place.
     */
    private boolean canProxyResolve = false;

    /**
     * constructor.
     */
    public SingleAutosarResourceSetImpl() {
        this.getResourceFactoryRegistry().getExtensionToFactoryMap().put("arxml", new Autosar40ResourceFactoryImpl());
    }

    public EObject getEObject(URI uri, boolean loadOnDemand) {
        if (uri != null && canProxyResolve) {
            if (this.proxyHelper != null && proxyHelper.getLookupResolver().isAvailable()) {
                // A blacklisted URI returns null at once.
                if (proxyHelper.getBlackList().existsProxyURI(uri)) {
                    return null;
                } else {
                    if (uri.segmentCount() == 0) {
                        EObject resolved = proxyHelper.getLookupResolver().get(uri);
                        if (resolved != null) {
                            return resolved;
                        }
                    }
                    // The URI is blacklisted before delegating, so any later request for the same
                    // URI through this method returns null instead of resolving it again.
                    proxyHelper.getBlackList().addProxyURI(uri);
                    URI contextURI = this.contextAwareProxyURIHelper.getContextURI(uri);
                    return this.getEObject(uri, (EObject) null, contextURI, loadOnDemand);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    public EObject getEObject(EObject proxy, EObject contextObject, boolean loadOnDemand) {
        if (proxy != null && canProxyResolve) {
            URI uri = InternalEObject.class.cast(proxy).eProxyURI();
            EObject object = this.getEObject(uri, loadOnDemand);
            if (object == null) {
                // When URI-based lookup gives nothing, resolution is retried with the caller's
                // context object instead of a context URI.
                return this.getEObject(uri, (EObject) null, contextObject, loadOnDemand);
            } else {
                return object;
            }
        }
        return null;
    }

    public void initProxyCache() {
        // Fills the lookup resolver from the resources loaded at this moment, then enables
        // resolution; resources added later are not indexed by this call.
        proxyHelper.getLookupResolver().init(this.getResources());
        canProxyResolve = true;
    }
}
