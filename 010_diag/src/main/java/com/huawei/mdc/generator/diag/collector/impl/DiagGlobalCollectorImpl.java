/*
 * Keeps one instance list per EClass constant declared in DmClassifiers, building the buckets by
 * reflection when constructed and filling them as model objects are offered through addIfNeed.
 */
package com.huawei.mdc.generator.diag.collector.impl;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.vrtf.util.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

/**
 * diag global collector impl
 *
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

    @Override
    public void addIfNeed(EObject instance) {
        // Keys are scanned in HashMap order, and the loop stops at the first EClassifier the
        // instance conforms to. An object matching several classifiers therefore lands in only one
        // list, chosen by that order, and an object matching none is ignored.
        for (EClassifier type : configurationMap.keySet()) {
            if (type.isInstance(instance)) {
                configurationMap.get(type).add(instance);
                break;
            }
        }
    }

    private void initConfigurationMapping() {
        for (Field field : DmClassifiers.class.getDeclaredFields()) {
            if (field.getType().equals(EClass.class)) {
                try {
                    // The constants are static interface fields, so the object passed to get is
                    // ignored. A field that fails to read is logged and left without a bucket.
                    EClassifier eclassifier = EClassifier.class.cast(field.get(EClassifier.class));
                    configurationMap.put(eclassifier, new ArrayList<>());
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    LogUtil.getInstance();
                    LogUtil.error(e.toString());
                }
            }
        }
    }
}
