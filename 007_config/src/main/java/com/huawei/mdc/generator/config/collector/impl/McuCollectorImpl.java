/*
 * Collects PersistencyKeyValueDatabase objects for MCU configuration into a single list keyed by
 * that class. addIfNeed keeps only objects of that class or a subclass, appending them in call
 * order, and getConfigurationMapping returns the live map, so callers see everything added so far.
 */
package com.huawei.mdc.generator.config.collector.impl;

import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPackage;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

public class McuCollectorImpl implements ConfigurationCollector {

    /**
     * Used to store data that about to be collected
     */
    private final Map<EClassifier, List<EObject>> configurationMap = Collections.unmodifiableMap(
        new HashMap<EClassifier, List<EObject>>() {
            {
                this.put(PersistencyPackage.Literals.PERSISTENCY_KEY_VALUE_DATABASE,
                    new ArrayList<EObject>());
            }
        });

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return configurationMap;
    }

    public void addIfNeed(EObject object) {
        for (EClassifier type : configurationMap.keySet()) {
            // isInstance also matches subclasses, and an object passed twice is stored twice
            // because the list does not check for duplicates.
            if (type.isInstance(object)) {
                configurationMap.get(type).add(object);
            }
        }
    }
}
