/*
 * Collects the elements related to one key node and keeps them twice: as one flat
 * insertion-ordered set and as sets bucketed by each element's EClass. insertRelatedElements fills
 * both, and the two getRelatedElements overloads read either the flat set or one bucket.
 */
package com.huawei.vrtf.generator.engine.data;

import autosar40.util.Autosar40Package;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * CriticalPathGroup对Path的分组定义，以KeyNode为唯一的分组信息.
 *
 */
public class CriticalPathGroupDefinition {
    /**
     * 相关联的元素，当解析的元素为KeyNode是，存放元素信息，提供相关方法获取到对应的数据
     */
    private Map<EClass, Set<EObject>> relatedEObjects = new LinkedHashMap<>();
    /**
     * Flat view of every element inserted, kept alongside the per-EClass buckets.
     */
    private Set<EObject> relatedEObjectsSet = new LinkedHashSet<>();

    /**
     * CriticalPath的分组信息KeyNode
     */
    private EObject keyNode;

    /**
     * 构造方法
     *
     * @param keyNode keyNode
     */
    public CriticalPathGroupDefinition(EObject keyNode) {
        this.keyNode = keyNode;
    }

    /**
     * Insert Related Elements
     *
     * @param relatedElements relatedElements
     */
    public void insertRelatedElements(Set<EObject> relatedElements) {
        // Both structures are sets, so an element inserted twice is stored once; a null argument
        // throws NullPointerException before either is touched.
        relatedEObjectsSet.addAll(relatedElements);
        relatedElements.forEach(related -> {
            Set<EObject> elements = relatedEObjects.get(related.eClass());
            if (elements == null) {
                elements = new LinkedHashSet<>();
                relatedEObjects.put(related.eClass(), elements);
            }
            elements.add(related);
        });
    }

    /**
     * Get Related Elements
     *
     * @param clazz clazz
     * @param <T> T
     * @return {@link LinkedHashSet}
     */
    @SuppressWarnings("unchecked")
    public <T extends EObject> LinkedHashSet<T> getRelatedElements(Class<T> clazz) {
        LinkedHashSet<T> selectedElements = new LinkedHashSet<>();
        EClass eClass = Autosar40Package.eINSTANCE.getEClass(clazz);
        // Only the exact EClass bucket is read, so elements of subtypes are not included; the
        // result is a fresh copy.
        Set<EObject> elements = relatedEObjects.get(eClass);
        if (elements == null || elements.isEmpty()) {
            return selectedElements;
        }
        selectedElements.addAll((Collection<? extends T>) elements);
        return selectedElements;
    }

    /**
     * get getRelatedElements
     *
     * @return LinkedHashSet
     */
    public Set<EObject> getRelatedElements() {
        // Unlike the typed overload, this returns the internal set itself, not a copy.
        return relatedEObjectsSet;
    }

    /**
     * Get KeyNode
     *
     * @return KeyNode
     */
    public EObject getKeyNode() {
        return keyNode;
    }
}
