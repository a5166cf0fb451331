/*
 * Collects global diagnostic model objects into lists keyed by EMF classifier. The set of
 * classifiers is found at construction by reflecting over the EClass-typed fields of
 * DmClassifiers. addIfNeed places each offered object into at most one list, and
 * getConfigurationMapping hands out the live, mutable map.
 */
package com.huawei.mdc.generator.config.collector.impl;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

/**
 * 诊断全局数据的收集器
 */
public class DiagGlobalCollectorImpl implements ConfigurationCollector {
    private final Map<EClassifier, List<EObject>> configurationMap = new HashMap<>();

    public DiagGlobalCollectorImpl() {
        initConfigurationMapping();
    }

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return configurationMap;
    }

    public void addIfNeed(EObject object) {
        // 1.从未知object里面判断是否属于收集的数据
        for (EClassifier type : configurationMap.keySet()) {
            if (type.isInstance(object)) {
                configurationMap.get(type).add(object);
                // Stopping at the first match means an object that fits several classifiers lands
                // in only one list. HashMap iteration order decides which one.
                return;
            }
        }
    }

    /**
     * 使用收集的元模型类型进行初始化，会收集全局相关的元素
     */
    private void initConfigurationMapping() {
        // 获取DmClassifiers类中所有的属性
        for (Field field : DmClassifiers.class.getDeclaredFields()) {
            // 1.如果属性类型是EClass，则记录到configurationMap作为key
            if (field.getType().equals(EClass.class)) {
                try {
                    // 获取field的具体值
                    EClassifier eclassifier = (EClassifier) EClassifier.class
                            .cast(field.get(EClassifier.class));
                    configurationMap.put(eclassifier, new ArrayList<>());
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    AutoGenTool.error(e);
                }
            }
        }
    }
}
