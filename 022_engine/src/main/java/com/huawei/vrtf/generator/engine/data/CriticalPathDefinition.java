/*
 * Stores one critical path, its string form and its list of referrable elements, and groups
 * CriticalPathGroupDefinition objects by key node in a two-level map: first by the key node's
 * EClass, then by the key node itself. createNewPathGroupDefinition is a get-or-create on that
 * map, so repeated calls with one key node share one group.
 * getCriticalPathGroupDefinitionMapByClass reads an inner map back by Java class.
 */
package com.huawei.vrtf.generator.engine.data;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.util.Autosar40Package;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * CriticalPath定义类，封装了CriticalPath相关信息，并提供相关方法
 *
 */
public class CriticalPathDefinition {
    /**
     * 路径信息
     */
    private List<Referrable> pathInfo = new ArrayList<>();

    /**
     * 路径字符串信息
     */
    private String pathString;

    /**
     * 以KeyNode为分组信息，来对对应的元素进行分组
     */
    private LinkedHashMap<EClass, LinkedHashMap<EObject, CriticalPathGroupDefinition>> criticalPathByNode =
        new LinkedHashMap<>();

    /**
     * 构造方法
     *
     * @param pathString 路径字符串信息
     * @param pathInfo 路径信息
     */
    public CriticalPathDefinition(String pathString, List<Referrable> pathInfo) {
        this.pathString = pathString;
        // The given list is stored as passed, replacing the empty default list.
        this.pathInfo = pathInfo;
    }

    /**
     * Get PathInfo
     *
     * @return PathInfo
     */
    public List<Referrable> getPathInfo() {
        return pathInfo;
    }

    /**
     * Get PathString
     *
     * @return PathString
     */
    public String getPathString() {
        return pathString;
    }

    /**
     * get all critical path groups by key node class
     *
     * @return all critical path groups
     */
    public LinkedHashMap<EClass, LinkedHashMap<EObject, CriticalPathGroupDefinition>> getAllCriticalPathByNode() {
        // Returns the live map; changes made by the caller affect later lookups and group
        // creation.
        return criticalPathByNode;
    }

    /**
     * Create New PathGroup Definition
     *
     * @param keyNode keyNode
     * @return {@link CriticalPathGroupDefinition}
     */
    public Optional<CriticalPathGroupDefinition> createNewPathGroupDefinition(EObject keyNode) {
        if (keyNode == null) {
            return Optional.empty();
        }
        // 根据KeyNode来进行分组信息
        LinkedHashMap<EObject, CriticalPathGroupDefinition> criticalPathGroupMap = criticalPathByNode.get(
            keyNode.eClass());
        // Example: key nodes A and B of the same EClass land in one inner map with two entries; a
        // node of another EClass opens a second inner map.
        if (criticalPathGroupMap == null) {
            criticalPathGroupMap = new LinkedHashMap<>();
            criticalPathByNode.put(keyNode.eClass(), criticalPathGroupMap);
        }
        // A second call with the same key node finds the existing group here, so related elements
        // inserted earlier are kept.
        CriticalPathGroupDefinition criticalPathGroup = criticalPathGroupMap.get(keyNode);
        // 如果不存在对应元素，则新增对应的分组数据
        if (criticalPathGroup == null) {
            criticalPathGroup = new CriticalPathGroupDefinition(keyNode);
            criticalPathGroupMap.put(keyNode, criticalPathGroup);
        }
        // 返回分组定义信息
        return Optional.of(criticalPathGroup);
    }

    /**
     * getCriticalPathGroupDefinitionMapByClass
     *
     * @param clazz class
     * @return LinkedHashMap
     */
    public LinkedHashMap<EObject, CriticalPathGroupDefinition> getCriticalPathGroupDefinitionMapByClass(
        Class<? extends EObject> clazz) {
        EClass eClass = Autosar40Package.eINSTANCE.getEClass(clazz);
        // Lookup is by exact EClass, so a key node of a subtype is filed under its own EClass and
        // not found through a supertype; null when no group of that EClass exists.
        return criticalPathByNode.get(eClass);
    }
}
