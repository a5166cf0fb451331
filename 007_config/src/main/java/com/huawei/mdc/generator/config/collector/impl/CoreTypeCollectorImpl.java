/*
 * Sorts offered model objects into lists by Java type; only StdCppImplementationDataType is
 * registered. addIfNeed appends an object to the list of every registered type it is an instance
 * of, and getEobjectsFromCollector reads one list back with the requested type.
 * getConfigurationMapping contributes nothing.
 */
package com.huawei.mdc.generator.config.collector.impl;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

public class CoreTypeCollectorImpl implements ConfigurationCollector {
    /**
     * The unmodifiable wrapper fixes the key set. The lists inside are still mutable and grow with
     * each addIfNeed call.
     */
    private final Map<Class<?>, List<EObject>> collectorMap = Collections.unmodifiableMap(new HashMap<Class<?>, List<EObject>>() {
        {
            put(StdCppImplementationDataType.class, new ArrayList<>());
        }
    });

    public void addIfNeed(EObject object) {
        collectorMap.forEach((k, v) -> {
            // The return below only ends this lambda call, so forEach still checks any remaining
            // keys.
            if (k.isInstance(object)) {
                v.add(object);
                return;
            }
        });
    }

    public <T extends EObject> Set<T> getEobjectsFromCollector(Class<T> clazz) {
        // clazz must equal a key exactly; any other class makes get return null and stream() throw
        // NullPointerException. Collecting to a Set drops an object that was added twice.
        return collectorMap.get(clazz).stream().map(clazz::cast).collect(Collectors.toSet());
    }

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return Collections.emptyMap();
    }
}
