/*
 * Collects EMF proxy objects that are still unresolved inside one resource, a resource set or a
 * collection of resources. Results go into a LinkedHashSet, so each proxy appears once, in the
 * order it was first found. Two families walk the containment trees. findUnresolvedProxies passes
 * every content object to findUnresolvedProxy, which first tries to resolve each cross reference
 * against the owner's resource. findProxyEObjects only tests eIsProxy on the object and its cross
 * references, with no explicit resolve step.
 */
package com.huawei.vrtf.validation;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * EMF 模型 Resolver，用于对模型进行解析消除交叉引用
 *
 */
public class EcoreResolver {
    /**
     * 遍历并添加所有的代理EObject
     *
     * @param resource resource对象
     */
    public static LinkedHashSet<EObject> findUnresolvedProxies(Resource resource) {
        LinkedHashSet<EObject> unresolvedProxies = new LinkedHashSet<>();
        // Passing true makes the iterator resolve containment proxies as it descends, so contained
        // objects stored in other resources are walked too.
        TreeIterator<Object> allContents = EcoreUtil.getAllContents(resource, true);
        while (allContents.hasNext()) {
            unresolvedProxies.addAll(findUnresolvedProxy((EObject) allContents.next()));
        }
        // Proxies found under different content objects are merged here, so a target referenced
        // from many places is kept once.
        return unresolvedProxies;
    }

    /**
     * 遍历并添加所有的代理EObject
     *
     * @param resourceSet resourceSet对象
     */
    public LinkedHashSet<EObject> findUnresolvedProxies(ResourceSet resourceSet) {
        return findUnresolvedProxies(resourceSet.getResources());
    }

    /**
     * 遍历并添加所有的代理EObject
     *
     * @param eObject eObject对象
     */
    public static LinkedHashSet<EObject> findProxyEObjects(EObject eObject) {
        LinkedHashSet<EObject> unresolvedProxies = new LinkedHashSet<>();
        // A proxy's own cross references are not inspected; the proxy alone is returned. Otherwise
        // only the cross-referenced objects still flagged as proxies are collected.
        if (!eObject.eIsProxy()) {
            for (EObject crElement : eObject.eCrossReferences()) {
                if (crElement.eIsProxy()) {
                    unresolvedProxies.add(crElement);
                }
            }
            return unresolvedProxies;
        }
        unresolvedProxies.add(eObject);
        return unresolvedProxies;
    }

    /**
     * 遍历并添加所有的代理EObject
     *
     * @param resources resourceSet对象
     */
    public static Set<EObject> findProxyEObjects(Collection<Resource> resources) {
        Set<EObject> unresolvedProxies = new LinkedHashSet<>();
        for (Resource resource : resources) {
            TreeIterator<EObject> allContents = resource.getAllContents();
            while (allContents.hasNext()) {
                // Results from every resource are merged into one set, so a proxy reached from
                // several resources is kept once.
                unresolvedProxies.addAll(findProxyEObjects((EObject) allContents.next()));
            }
        }
        return unresolvedProxies;
    }

    /**
     * 遍历并添加所有的代理EObject
     *
     * @param resources resourceSet对象
     */
    public static LinkedHashSet<EObject> findUnresolvedProxies(Collection<Resource> resources) {
        LinkedHashSet<EObject> unresolvedProxies = new LinkedHashSet<EObject>();
        for (Resource resource : resources) {
            unresolvedProxies.addAll(findUnresolvedProxies(resource));
        }
        return unresolvedProxies;
    }

    /**
     * 遍历并添加所有的代理EObject
     *
     * @param eObject eObject对象
     */
    public static Set<EObject> findUnresolvedProxy(EObject eObject) {
        LinkedHashSet<EObject> unresolvedProxies = new LinkedHashSet<>();
        // Objects that are not InternalEObject yield an empty set, since no proxy check is made
        // for them.
        if (!(eObject instanceof InternalEObject)) {
            return unresolvedProxies;
        }
        InternalEObject nextElement = (InternalEObject) eObject;
        if (nextElement.eIsProxy()) {
            unresolvedProxies.add(nextElement);
        }
        EList<EObject> eCrossReferences = nextElement.eCrossReferences();
        for (EObject crElement : eCrossReferences) {
            // Resolving against the owner's resource lets that resource's set load the target.
            // Only a reference that still reports eIsProxy after this step is collected.
            crElement = EcoreUtil.resolve(crElement, eObject.eResource());
            if (crElement.eIsProxy()) {
                unresolvedProxies.add(crElement);
            }
        }
        return unresolvedProxies;
    }
}
