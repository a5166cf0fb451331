/*
 * Groups model objects by their metaclass so a generator can read them back later, and only
 * AUTOSAR System elements are tracked. addIfNeed appends an object to every list whose classifier
 * accepts it. getConfigurationMapping returns that same map, so all collecting should finish
 * before a generator reads it.
 */
package com.huawei.mdc.generator.nm.collector.impl;

import autosar40.system.SystemPackage;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

public class NmCollectorImpl implements ConfigurationCollector {
    private final Map<EClassifier, List<EObject>> nmConfigurationMap;

    public NmCollectorImpl() {
        Map<EClassifier, List<EObject>> nmConfigurationMap = new HashMap<EClassifier, List<EObject>>() {
            {
                put(SystemPackage.Literals.SYSTEM, new ArrayList<>());
            }
        };
        // Keys cannot be added or removed, but each list stays mutable, which is what lets
        // addIfNeed append to it.
        this.nmConfigurationMap = Collections.unmodifiableMap(nmConfigurationMap);
    }

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return nmConfigurationMap;
    }

    /**
     * <p>add eObject needed</p>
     *
     * @param eObject {@link EObject} one of nmConfigurationMap value's element
     */
    public void addIfNeed(EObject eObject) {
        for (Map.Entry<EClassifier, List<EObject>> entry : nmConfigurationMap.entrySet()) {
            // isInstance also accepts instances of subclasses, and an object that matches no key
            // is dropped without notice.
            if (entry.getKey().isInstance(eObject)) {
                entry.getValue().add(eObject);
            }
        }
    }
}
