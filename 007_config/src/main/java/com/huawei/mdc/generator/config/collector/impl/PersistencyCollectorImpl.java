/*
 * Collects the persistency port-to-file-array and port-to-key-value-database mappings together
 * with ProcessToMachineMapping objects for persistency configuration. addIfNeed checks an object
 * against all three key classes and appends it to each matching list, and getConfigurationMapping
 * returns that same map, so the lists reflect every call made so far.
 */
package com.huawei.mdc.generator.config.collector.impl;

import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPackage;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

public class PersistencyCollectorImpl implements ConfigurationCollector {

    private final Map<EClassifier, List<EObject>> perConfigurationMap = Collections.unmodifiableMap(
        new HashMap<EClassifier, List<EObject>>() {
            {
                this.put(PersistencyPackage.Literals.PERSISTENCY_PORT_PROTOTYPE_TO_FILE_ARRAY_MAPPING,
                    new ArrayList<EObject>());
                this.put(PersistencyPackage.Literals.PERSISTENCY_PORT_PROTOTYPE_TO_KEY_VALUE_DATABASE_MAPPING,
                    new ArrayList<EObject>());
                // The log and time-sync collectors also collect this class; each keeps its own
                // list, so an object fed to several collectors ends up in all of them.
                this.put(MachinemanifestPackage.Literals.PROCESS_TO_MACHINE_MAPPING, new ArrayList<EObject>());
            }
        });

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return perConfigurationMap;
    }

    public void addIfNeed(EObject object) {
        for (EClassifier type : perConfigurationMap.keySet()) {
            if (type.isInstance(object)) {
                perConfigurationMap.get(type).add(object);
            }
        }
    }
}
