/*
 * Gathers ProcessToMachineMapping and Executable objects into per-class lists for log
 * configuration. addIfNeed appends an offered object to the list of every key class it is an
 * instance of, and getConfigurationMapping exposes those same lists to the caller.
 */
package com.huawei.mdc.generator.config.collector.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

public class LogCollectorImpl implements ConfigurationCollector {

    /**
     * The key set is fixed by the unmodifiable wrapper, but the lists inside stay mutable, which
     * is what lets addIfNeed fill them.
     */
    private final Map<EClassifier, List<EObject>> logConfigurationMap =
        Collections.unmodifiableMap(new HashMap<EClassifier, List<EObject>>() {
            {
                this.put(MachinemanifestPackage.Literals.PROCESS_TO_MACHINE_MAPPING, new ArrayList<EObject>());
                this.put(ApplicationstructurePackage.Literals.EXECUTABLE, new ArrayList<EObject>());
            }
        });

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return logConfigurationMap;
    }

    public void addIfNeed(EObject object) {
        for (EClassifier type : logConfigurationMap.keySet()) {
            if (type.isInstance(object)) {
                logConfigurationMap.get(type).add(object);
            }
        }
    }
}
