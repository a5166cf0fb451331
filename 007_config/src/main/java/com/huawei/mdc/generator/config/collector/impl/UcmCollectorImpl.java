/*
 * Collects model objects whose class matches
 * UcmSoftwarePackageRootJsonEntry.SOFTWARE_PACKAGE_CLASS into one list for UCM configuration.
 * addIfNeed appends each matching object in call order, and getConfigurationMapping returns the
 * live map, so readers see every object added so far.
 */
package com.huawei.mdc.generator.config.collector.impl;

import com.huawei.mdc.generator.config.ucm.UcmSoftwarePackageRootJsonEntry;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

/**
 * Collector of UCM config
 *
 */
public class UcmCollectorImpl implements ConfigurationCollector {
    private final Map<EClassifier, List<EObject>> ucmConfigurationMap = Collections.unmodifiableMap(
        new HashMap<EClassifier, List<EObject>>() {{
            this.put(UcmSoftwarePackageRootJsonEntry.SOFTWARE_PACKAGE_CLASS, new ArrayList<>());
        }});

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return this.ucmConfigurationMap;
    }

    public void addIfNeed(EObject eObject) {
        for (EClassifier type : this.ucmConfigurationMap.keySet()) {
            // isInstance also accepts subclasses of the key class, and nothing removes duplicates,
            // so an object offered twice appears twice.
            if (type.isInstance(eObject)) {
                this.ucmConfigurationMap.get(type).add(eObject);
            }
        }
    }
}
