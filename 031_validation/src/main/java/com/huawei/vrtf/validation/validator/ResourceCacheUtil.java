/*
 * Keeps a process-wide cache, keyed by a group of AUTOSAR resources, that maps each EClass to the
 * elements held directly by an ARPackage in those resources. Callers can fill it ahead of time
 * through cacheAllResource, or let getSingleResourceCache fill it on the first lookup. Both filter
 * the input to Autosar40ResourceImpl instances and build a ResourcesKey that ignores the order in
 * which the resources are passed. getElementsOfResources narrows one EClass bucket to a Java type,
 * and the sub-element mode adds each cached element's direct children into a fresh map. Static
 * flags for automatic validation and a set of registered classes sit alongside the cache.
 */
package com.huawei.vrtf.validation.validator;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;
import autosar40.util.Autosar40ResourceImpl;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Caches the direct children of ARPackages in resources, grouped by EClass.
 *
 */
public class ResourceCacheUtil {
    /**
     * Starts true and changes only through setAutoValidation.
     */
    private static boolean isAutoValidation = true;

    /**
     * Created lazily under the class lock; it holds no state of its own, since every field is
     * static.
     */
    private static ResourceCacheUtil resourceCacheUtil;

    /**
     * Null until initCache runs; the cache methods below call initCache when they find it null.
     * Each value maps an EClass to an insertion-ordered set built by cacheSingleResource.
     */
    private static Map<ResourcesKey, Map<EClass, Set<EObject>>> allResourceCache;

    /**
     * Filled by cacheClass, queried by isContainsClass and emptied by initCacheClass.
     */
    private static Set<Class<?>> clazzes = new HashSet<>();

    public static synchronized ResourceCacheUtil getInstance() {
        if (resourceCacheUtil == null) {
            resourceCacheUtil = new ResourceCacheUtil();
        }

        return resourceCacheUtil;
    }

    /**
     * Replaces the resource cache with a new, empty one.
     */
    public static void initCache() {
        // Drops every cached entry, so the next lookup rescans the resources' current contents.
        allResourceCache = new ConcurrentHashMap<>();
    }

    private static void cleanCache() {
        allResourceCache = null;
    }

    /**
     * Removes the cached elements of the given resources.
     *
     * @param resources the resources that with to remove.
     */
    public static void removeResourceFromCache(Collection<Resource> resources) {
        if (Objects.isNull(allResourceCache)) {
            initCache();
        }
        // Applies the same Autosar40ResourceImpl filter as the caching paths, so the key built
        // here can match the stored one.
        Collection<Resource> resultCollections = resources.stream().filter(Autosar40ResourceImpl.class::isInstance).map(
            Autosar40ResourceImpl.class::cast).collect(Collectors.toList());
        if (resultCollections.isEmpty()) {
            return;
        }
        // Keys are sorted by URI path, so the removal works whatever order the resources are given
        // in.
        ResourcesKey resourcesKey = new ResourcesKey(resultCollections);
        if (allResourceCache.containsKey(resourcesKey)) {
            allResourceCache.remove(resourcesKey);
        }
    }

    public static void cacheSingleResource(Collection<Resource> resources) {
        if ((resources == null) || resources.isEmpty()) {
            return;
        }
        // This method does not filter by resource type, so the key is built from exactly the
        // collection passed in.
        ResourcesKey resourcesKey = new ResourcesKey(resources);
        if (Objects.isNull(allResourceCache)) {
            initCache();
        }
        // An existing key returns without rescanning, so later edits to the resources stay
        // invisible until the entry is removed or initCache runs.
        if (allResourceCache.containsKey(resourcesKey)) {
            return;
        } else {
            Map<EClass, Set<EObject>> resourceCache = new ConcurrentHashMap<>();
            for (Resource resource : resources) {
                TreeIterator<EObject> iter = resource.getAllContents();
                while (iter.hasNext()) {
                    EObject obj = (EObject) iter.next();
                    // Keeps only non-package elements whose container is a package. For package P
                    // holding element E, which holds child C, only E is stored; C is reached only
                    // through the sub-element mode.
                    if (!(obj instanceof ARPackage) && obj.eContainer() instanceof ARPackage) {
                        // The first element of a class gets a new set, which is then stored by
                        // put; later elements of that class reuse the stored set.
                        Set<EObject> objs = resourceCache.getOrDefault(obj.eClass(), new LinkedHashSet<>());
                        objs.add(obj);
                        resourceCache.put(obj.eClass(), objs);
                    }
                }
            }
            // The map is stored only after every resource has been scanned.
            allResourceCache.put(resourcesKey, resourceCache);
        }
    }

    /**
     * CacheResource
     *
     * @param resources for cache
     */
    public static void cacheAllResource(Collection<Resource> resources) {
        if (Objects.isNull(resources)) {
            return;
        }
        // If no AUTOSAR resources remain, cacheSingleResource returns at once on the empty
        // collection.
        Collection<Resource> resultCollections = resources.stream().filter(Autosar40ResourceImpl.class::isInstance).map(
            Autosar40ResourceImpl.class::cast).collect(Collectors.toList());
        cacheSingleResource(resultCollections);
    }

    /**
     * getElementsOfResources
     *
     * @param resources  --resources
     * @param eClass     --aim eClass
     * @param clazz      --return signature
     * @param <T>        --return type of set
     * @return --set of clazz type
     */
    public static <T extends EObject> Set<T> getElementsOfResources(Collection<Resource> resources, EClass eClass,
        Class<T> clazz) {
        // May trigger a full scan on the first call for these resources.
        Map<EClass, Set<EObject>> cache = getSingleResourceCache(resources);
        // The lookup matches the exact EClass, so elements of a subclass sit under their own key
        // and are not returned here.
        Set<EObject> resultMap = cache.get(eClass);

        if (resultMap == null) {
            return Collections.emptySet();
        }
        // Builds a new set with no guaranteed order, so the cached insertion order is not kept.
        return resultMap.stream().filter(clazz::isInstance).map(clazz::cast).collect(Collectors.toSet());
    }

    public static Map<EClass, Set<EObject>> getSingleResourceCache(Collection<Resource> resources) {
        return getSingleResourceCache(resources, false);
    }

    /**
     * getSingleResourceCache
     *
     * @param resources          --resources
     * @param isNeedSubElementObj the switch of cache sub element
     * @return the cached elements grouped by EClass
     */
    public static Map<EClass, Set<EObject>> getSingleResourceCache(Collection<Resource> resources,
        boolean isNeedSubElementObj) {
        Map<EClass, Set<EObject>> resultMap = new ConcurrentHashMap<>();
        if ((resources == null) || resources.isEmpty()) {
            // An empty map is returned here rather than null.
            return resultMap;
        }
        Collection<Resource> resultCollections = resources.stream().filter(Autosar40ResourceImpl.class::isInstance).map(
            Autosar40ResourceImpl.class::cast).collect(Collectors.toList());
        if (resultCollections.isEmpty()) {
            return resultMap;
        }
        ResourcesKey resourcesKey = new ResourcesKey(resultCollections);
        if (allResourceCache == null) {
            initCache();
        }
        if (!allResourceCache.containsKey(resourcesKey)) {
            cacheSingleResource(resultCollections);
        }
        Map<EClass, Set<EObject>> oneResource = allResourceCache.get(resourcesKey);
        if (!isNeedSubElementObj) {
            // Returns the map stored in the cache itself, so any change the caller makes alters
            // the cache.
            return oneResource;
        } else {
            // copy the cached elements into a new map
            addElements(resultMap, oneResource);
            // add the direct children of every cached element, grouped by EClass
            oneResource.values().stream().flatMap(value -> value.stream()).forEach(item -> {
                // Groups one element's children by their own EClass. For example, two children of
                // class X and one of class Y give {X: two elements, Y: one element}.
                Map<EClass, Set<EObject>> collect = item.eContents().stream()
                    .collect(Collectors.groupingBy(obj -> obj.eClass(), Collectors.toSet()));
                addElements(resultMap, collect);
            });
        }
        return resultMap;
    }

    /**
     * Merges otherMap into originMap. A new key gets a copied HashSet, so the later addAll calls
     * never grow the sets held in the cache.
     */
    private static void addElements(Map<EClass, Set<EObject>> originMap, Map<EClass, Set<EObject>> otherMap) {
        if (otherMap == null) {
            return;
        }
        otherMap.entrySet().forEach(ele -> {
            if (originMap.containsKey(ele.getKey())) {
                originMap.get(ele.getKey()).addAll(ele.getValue());
            } else {
                originMap.put(ele.getKey(), new HashSet<>(ele.getValue()));
            }
        });
    }

    public static boolean isAutoValidation() {
        return isAutoValidation;
    }

    public static void setAutoValidation(boolean isAutoValidation) {
        ResourceCacheUtil.isAutoValidation = isAutoValidation;
    }

    public static void initCacheClass() {
        clazzes.clear();
    }

    public static void cacheClass(Class<?> clazz) {
        clazzes.add(clazz);
    }

    public static boolean isContainsClass(Class<?> clazz) {
        return clazzes.contains(clazz);
    }

    private static class ResourcesKey {
        private Collection<Resource> resources;

        private ResourcesKey(Collection<Resource> resources) {
            // Sorts by URI path without regard to case, so [b, A] and [A, b] give the same list;
            // equals relies on this order.
            this.resources = resources.stream().sorted((o1, o2) -> o1.getURI().path().compareToIgnoreCase(o2.getURI()
                .path())).collect(Collectors.toList());
        }

        /**
         * Two keys match when they hold the same number of resources and all their sorted
         * resources are equal.
         */
        @Override
        public boolean equals(Object obj) {
            ResourcesKey thatObj = (ResourcesKey) obj;
            if (thatObj.resources.size() == resources.size()) {
                // List equality compares the sorted resources pairwise with Resource.equals.
                if (thatObj.resources.equals(resources)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes only the first sorted resource; equal keys share that first element, so the
            // hash agrees with equals.
            return resources.iterator().next().hashCode();
        }
    }

    private static void equalsResourceKey(Collection<Resource> resources, Collection<Resource> thatResources) {
        ResourcesKey resourcesKey = new ResourcesKey(resources);
        ResourcesKey thatKey = new ResourcesKey(thatResources);
        resourcesKey.equals(thatKey);
    }
}
