/*
 * Builds lookup maps from crypto deployment mappings into maps that the caller supplies and owns.
 * Two methods group provider-to-port and certificate-to-port mappings by their Process. They warn
 * through AutoGenTool and skip any mapping that lacks a Process or lacks its provider or
 * certificate. The third method indexes each key slot to the provider that lists it. The methods
 * only add to the given maps, so calling one twice with the same list appends duplicates to the
 * per-process lists.
 */
package com.huawei.mdc.generator.config.crypto;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping;
import com.huawei.mdc.generator.config.AutoGenTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CryptoConfigHelper {

    /**
     * Example: mappings A and B on process P1 and C with no process give {P1: [A, B]} plus one
     * warning for C; order within a process follows input order.
     */
    public static void initProcessToCryptoProviderMap(
        List<CryptoProviderToPortPrototypeMapping> cryptoProviderToPortPrototypeMappingList,
        HashMap<Process, List<CryptoProviderToPortPrototypeMapping>> processToCryptoProviderMap) {
        for (CryptoProviderToPortPrototypeMapping providerToPortMapping : cryptoProviderToPortPrototypeMappingList) {
            Process process = providerToPortMapping.getProcess();
            if (process == null) {
                AutoGenTool.warn(new StringBuilder(
                    "No Process is configured for CryptoProviderToPortPrototypeMapping ").append(providerToPortMapping.getShortName()).toString());
                continue;
            }
            CryptoProvider cryptoProvider = providerToPortMapping.getCryptoProvider();
            if (cryptoProvider == null) {
                AutoGenTool.warn(
                    new StringBuilder("No CryptoProvider is configured for CryptoProviderToPortPrototypeMapping ")
                        .append(providerToPortMapping.getShortName()).toString());
                continue;
            }
            List<CryptoProviderToPortPrototypeMapping> tempMappingList = processToCryptoProviderMap.get(process);
            // The first mapping for a process creates its list and stores it; later ones append to
            // that same list object, so no second put is needed.
            if (tempMappingList == null) {
                tempMappingList = new ArrayList<>();
                tempMappingList.add(providerToPortMapping);
                processToCryptoProviderMap.put(process, tempMappingList);
                continue;
            }
            tempMappingList.add(providerToPortMapping);
        }
    }

    /**
     * Each slot is put with its provider, so a slot listed by several providers ends up mapped to
     * the last of them in list order.
     */
    public static void initKeySlotToProvideMap(List<CryptoProvider> crpytoProviderList,
         HashMap<CryptoKeySlot, CryptoProvider> keySlotToProvideMap) {
        crpytoProviderList.forEach(cryptoProvider -> cryptoProvider.getKeySlots()
            .forEach(keyslot -> keySlotToProvideMap.put(keyslot, cryptoProvider)));
    }

    /**
     * Mirrors initProcessToCryptoProviderMap for certificate mappings: a mapping needs both a
     * Process and a CryptoCertificate to be grouped, otherwise it is warned about by short name
     * and left out.
     */
    public static void initProcessToCertificateMap(
        List<CryptoCertificateToPortPrototypeMapping> cryptoCertificateToPortPrototypeMappingList,
        HashMap<Process, List<CryptoCertificateToPortPrototypeMapping>> processToCertificateMap) {
        for (CryptoCertificateToPortPrototypeMapping certificateToPortMapping : cryptoCertificateToPortPrototypeMappingList) {
            Process process = certificateToPortMapping.getProcess();
            if (process == null) {
                AutoGenTool.warn(new StringBuilder(
                    "No Process is configured for CryptoCertificateToPortPrototypeMapping ")
                    .append(certificateToPortMapping.getShortName()).toString());
                continue;
            }
            CryptoCertificate cryptoCertificate = certificateToPortMapping.getCryptoCertificate();
            if (cryptoCertificate == null) {
                AutoGenTool.warn(
                    new StringBuilder("No cryptoCertificate is configured for CryptoCertificateToPortPrototypeMapping ")
                        .append(certificateToPortMapping.getShortName()).toString());
                continue;
            }
            List<CryptoCertificateToPortPrototypeMapping> tempMappingList = processToCertificateMap.get(process);
            if (tempMappingList == null) {
                tempMappingList = new ArrayList<>();
                tempMappingList.add(certificateToPortMapping);
                processToCertificateMap.put(process, tempMappingList);
                continue;
            }
            tempMappingList.add(certificateToPortMapping);
        }
    }
}
