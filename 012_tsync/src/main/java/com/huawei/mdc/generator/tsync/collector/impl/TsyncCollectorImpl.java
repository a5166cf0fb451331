/*
 * Gathers process-to-machine mappings and time-sync port-to-time-base mappings into one list per
 * kind, which a generator later reads back through getConfigurationMapping.
 */
package com.huawei.mdc.generator.tsync.collector.impl;

import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimesyncPackage;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

/**
 * Time synchronization configuration collector
 *
 */
public class TsyncCollectorImpl implements ConfigurationCollector {
    /**
     * The two keys are set at construction, and addIfNeed only appends to their lists and never
     * adds a key.
     */
    private final Map<EClassifier, List<EObject>> tsyncConfigurationMap = new HashMap<EClassifier, List<EObject>>() {
        {
            put(MachinemanifestPackage.Literals.PROCESS_TO_MACHINE_MAPPING, new ArrayList<>());
            put(TimesyncPackage.Literals.TIME_SYNC_PORT_PROTOTYPE_TO_TIME_BASE_MAPPING, new ArrayList<>());
        }
    };

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return tsyncConfigurationMap;
    }

    @Override
    public void addIfNeed(EObject object) {
        // An object is tested against every key, so one that is an instance of both classifiers
        // lands in both lists, and one matching neither is ignored.
        for (Map.Entry<EClassifier, List<EObject>> entry : tsyncConfigurationMap.entrySet()) {
            if (entry.getKey().isInstance(object)) {
                entry.getValue().add(object);
            }
        }
    }
}
