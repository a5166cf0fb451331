/*
 * Sorts model elements into four lists, one per crypto or machine-manifest type: key slots,
 * providers, process-to-machine mappings and key-slot-to-port mappings. Each element offered
 * through addIfNeed is checked against every type. getConfigurationMapping exposes the live map,
 * not a copy, so callers read the accumulated lists directly.
 */
package com.huawei.mdc.generator.crypto.collector.impl;

import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

/**
 * 收集Crypto相关的模型元素
 *
 */
public class CryptoCollectorImpl implements ConfigurationCollector {
    /**
     * The keys are fixed when the object is built and each list starts empty; addIfNeed only
     * appends to these existing lists.
     */
    private final Map<EClassifier, List<EObject>> cryptoConfigurationMap = new HashMap<EClassifier, List<EObject>>() {
        {
            put(CryptoPackage.Literals.CRYPTO_KEY_SLOT, new ArrayList<>());
            put(CryptoPackage.Literals.CRYPTO_PROVIDER, new ArrayList<>());
            put(MachinemanifestPackage.Literals.PROCESS_TO_MACHINE_MAPPING, new ArrayList<>());
            put(CryptoPackage.Literals.CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING, new ArrayList<>());
        }
    };

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return this.cryptoConfigurationMap;
    }

    @Override
    public void addIfNeed(EObject eObject) {
        for (Map.Entry<EClassifier, List<EObject>> entry : cryptoConfigurationMap.entrySet()) {
            // isInstance also matches subtypes, and the loop does not stop at the first match, so
            // an object that fits several keys is added to each matching list.
            if (entry.getKey().isInstance(eObject)) {
                entry.getValue().add(eObject);
            }
        }
    }
}
