/*
 * Collects ProcessToMachineMapping and TimeSyncPortPrototypeToTimeBaseMapping objects for
 * time-synchronization configuration, using the classes defined in TsyncClassifier as keys.
 * addIfNeed appends each offered object to the list of every key class it matches, and
 * getConfigurationMapping returns that same map for reading.
 */
package com.huawei.mdc.generator.config.collector.impl;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

/**
 * Time synchronized collector
 *
 */
public class TsyncCollectorImpl implements ConfigurationCollector {
    /**
     * Keys are fixed at construction by the unmodifiable wrapper; only the lists inside grow as
     * addIfNeed runs.
     */
    private final Map<EClassifier, List<EObject>> tsyncConfigurationMap = Collections.unmodifiableMap(
        new HashMap<EClassifier, List<EObject>>() {
            {
                this.put(TsyncClassifier.PROCESS_TO_MACHINE_MAPPING_ECLASS,
                    new ArrayList<>());
                this.put(TsyncClassifier.TIME_SYNC_PORT_PROTOTYPE_TO_TIME_BASE_MAPPING_ECLASS,
                    new ArrayList<>());
            }
        });

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return tsyncConfigurationMap;
    }

    public void addIfNeed(EObject object) {
        for (EClassifier type : tsyncConfigurationMap.keySet()) {
            if (type.isInstance(object)) {
                tsyncConfigurationMap.get(type).add(object);
            }
        }
    }
}
