/*
 * Collects crypto deployment model objects by Java type rather than by EMF classifier. Callers
 * feed candidates through addIfNeed, which appends each one to the list of every registered
 * interface it implements. Later they pull a typed list per type with getEobjectsFromCollector.
 * getConfigurationMapping reports an empty map, so a consumer that reads only that mapping sees
 * none of these objects. The lists keep insertion order and accumulate across calls; nothing here
 * clears them.
 */
package com.huawei.mdc.generator.config.collector.impl;

import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

public class CryptoCollectorV2Impl implements ConfigurationCollector {
    /**
     * Keys cannot change after construction. Each list is mutable and is written by addIfNeed and
     * read by getEobjectsFromCollector.
     */
    private final Map<Class<?>, List<EObject>> cryptoModelMap = Collections.unmodifiableMap(new HashMap<Class<?>, List<EObject>>() {
        {
            put(CryptoCertificateToCryptoKeySlotMapping.class, new ArrayList<>());
            put(ProcessToMachineMapping.class, new ArrayList<>());
            put(CryptoKeySlot.class, new ArrayList<>());
            put(CryptoCertificate.class, new ArrayList<>());
            put(CryptoProvider.class, new ArrayList<>());
            put(CryptoCertificateToCryptoKeySlotMapping.class, new ArrayList<>());
            put(CryptoProviderToPortPrototypeMapping.class, new ArrayList<>());
            put(CryptoCertificateToPortPrototypeMapping.class, new ArrayList<>());
            put(CryptoKeySlotToPortPrototypeMapping.class, new ArrayList<>());
        }
    });

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return Collections.emptyMap();
    }

    public void addIfNeed(EObject object) {
        cryptoModelMap.forEach((k, v) -> {
            // Class.isInstance also matches subtypes, and every matching key receives the object,
            // so one object can appear in several lists.
            if (k.isInstance(object)) {
                v.add(object);
            }
        });
    }

    public <T extends EObject> List<T> getEobjectsFromCollector(Class<T> clazz) {
        // Builds a new list in insertion order on each call. clazz must be a registered key,
        // otherwise get yields null and stream() throws NullPointerException.
        return cryptoModelMap.get(clazz).stream().map(clazz::cast).collect(Collectors.toList());
    }
}
