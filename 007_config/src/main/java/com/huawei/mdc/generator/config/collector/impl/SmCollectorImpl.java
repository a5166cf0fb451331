/*
 * Collects Machine objects for state-management configuration into one list keyed by the Machine
 * class. addIfNeed appends each offered Machine, subclasses included, in call order, and
 * getConfigurationMapping returns the live map holding that list.
 */
package com.huawei.mdc.generator.config.collector.impl;

import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

/**
 * Sm information collector
 *
 */
public class SmCollectorImpl implements ConfigurationCollector {
    private final Map<EClassifier, List<EObject>> smConfigurationMap = Collections.unmodifiableMap(
        new HashMap<EClassifier, List<EObject>>() {
            {
                this.put(MachinemanifestPackage.Literals.MACHINE, new ArrayList<EObject>());
            }
        });

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return smConfigurationMap;
    }

    public void addIfNeed(EObject object) {
        // Walking the entries gives key and list together, so no second map lookup is needed;
        // repeated calls with the same object store it again.
        for (Map.Entry<EClassifier, List<EObject>> entry : this.smConfigurationMap.entrySet()) {
            if (entry.getKey().isInstance(object)) {
                entry.getValue().add(object);
            }
        }
    }
}
