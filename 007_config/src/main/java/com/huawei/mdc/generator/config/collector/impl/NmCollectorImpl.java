/*
 * Collects System, NmConfig and Machine objects for network-management configuration. Objects are
 * offered one by one through addIfNeed, each landing in the list of every key class it belongs to,
 * and the filled lists are read back through getConfigurationMapping, which hands out the same map
 * rather than a copy.
 */
package com.huawei.mdc.generator.config.collector.impl;

import autosar40.util.Autosar40Factory;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

/**
 * Nm information collector
 *
 */
public class NmCollectorImpl implements ConfigurationCollector {
    /**
     * Key: EClass to collect, value: List<EObject> of the collected objects of that EClass
     */
    private final Map<EClassifier, List<EObject>> nmConfigurationMap = Collections.unmodifiableMap(
        new HashMap<EClassifier, List<EObject>>() {
            {
                // Each key is taken from a freshly created, otherwise unused instance, so building
                // this collector creates three model objects just to obtain their EClasses.
                this.put(Autosar40Factory.eINSTANCE.createSystem().eClass(), new ArrayList<EObject>());
                this.put(Autosar40Factory.eINSTANCE.createNmConfig().eClass(), new ArrayList<EObject>());
                this.put(Autosar40Factory.eINSTANCE.createMachine().eClass(), new ArrayList<EObject>());
            }
        });

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return nmConfigurationMap;
    }

    public void addIfNeed(EObject object) {
        for (EClassifier type : nmConfigurationMap.keySet()) {
            if (type.isInstance(object)) {
                nmConfigurationMap.get(type).add(object);
            }
        }
    }
}
