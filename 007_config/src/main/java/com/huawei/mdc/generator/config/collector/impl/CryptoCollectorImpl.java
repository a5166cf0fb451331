/*
 * Gathers crypto deployment elements into lists keyed by EMF classifier. addIfNeed tests each
 * object against every registered classifier and appends it to each list it matches.
 * getConfigurationMapping hands the whole map to callers.
 */
package com.huawei.mdc.generator.config.collector.impl;

import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

public class CryptoCollectorImpl implements ConfigurationCollector {
    /**
     * Four classifiers are fixed as keys. The map cannot gain keys, but its lists fill up through
     * addIfNeed.
     */
    private final Map<EClassifier, List<EObject>> cryptoConfigurationMap = Collections.unmodifiableMap(new HashMap<EClassifier, List<EObject>>() {
        {
            put(CryptoPackage.Literals.CRYPTO_KEY_SLOT, new ArrayList<>());
            put(CryptoPackage.Literals.CRYPTO_PROVIDER, new ArrayList<>());
            put(MachinemanifestPackage.Literals.PROCESS_TO_MACHINE_MAPPING, new ArrayList<>());
            put(CryptoPackage.Literals.CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING, new ArrayList<>());
        }
    });

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return cryptoConfigurationMap;
    }

    public void addIfNeed(EObject object) {
        // There is no early exit, so an object matching two classifiers is appended to both lists.
        for (EClassifier type : cryptoConfigurationMap.keySet()) {
            if (type.isInstance(object)) {
                cryptoConfigurationMap.get(type).add(object);
            }
        }
    }
}
