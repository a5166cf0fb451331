/*
 * Records one unresolved proxy reference as a resource plus two objects from it, and renders them
 * as a single English-locale log line.
 */
package com.huawei.vrtf.validation.data;

import java.util.Locale;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Unresolve proxy object
 *
 */
public class UnresolveProxyInfo {
    protected Resource resource;
    protected EObject container;
    protected EObject unresolver;

    /**
     * Constructor of UnresolveProxyInfo
     *
     * @param resource resource
     * @param container container
     * @param unresolver unresolver
     */
    public UnresolveProxyInfo(Resource resource, EObject container, EObject unresolver) {
        this.resource = resource;
        this.container = container;
        this.unresolver = unresolver;
    }

    @Override
    public String toString() {
        // Both objects appear as URI fragments relative to the stored resource, giving output of
        // the form [rtf_constr_proxy]: Unresolved proxy in <resource URI> at
        // <fragment>(<fragment>).
        return String.format(Locale.ENGLISH, "[rtf_constr_proxy]: Unresolved proxy in %s at %s(%s)",
                resource.getURI(), resource.getURIFragment(container),
                resource.getURIFragment(unresolver));
    }
}
