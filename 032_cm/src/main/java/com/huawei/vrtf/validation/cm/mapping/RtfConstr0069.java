/*
 * Finds crypto key slots that are used more than once, working on the objects that
 * ResourceCacheUtil groups by EClass for the given resources. First, ComSecOc-to-key-slot mappings
 * are kept when their slot is also mapped from a crypto service key with key storage type set and
 * their config sits in a provided or required SOME/IP service instance. These are grouped by
 * config, and every mapping of a config with more than one such mapping is reported. Then
 * reportError groups all ComKey-to-key-slot mappings by key slot and reports each mapping of a
 * slot used more than once. Class and feature identifiers come from the implemented
 * CryptoPackage.Literals.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComKeyToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComSecOcToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.ServiceInterfaceElementSecureComConfig;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Checks that crypto key slots are not shared by several secure com configs or several crypto service keys.
 */
@Validate
public class RtfConstr0069 extends AbstractValidatorDisabled implements CryptoPackage.Literals {
    /**
     * Uses the RtfConstrUtil singleton together with this class, and it calls the
     * resource-collection checkNode below rather than a per-object check.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.getInstance().doValidate(this::checkNode,
                obj -> print("A ServiceInterfaceElementSecureComConfig should only be associated with a " +
                        "CryptoServiceKey by reference.", obj), getClass());
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The map is keyed by EClass, and a class with no cached objects has a null entry, which
        // the next check handles.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> comSecSlotMapping = resultMap.get(COM_SEC_OC_TO_CRYPTO_KEY_SLOT_MAPPING);
        Set<EObject> comKeySlotMapping = resultMap.get(COM_KEY_TO_CRYPTO_KEY_SLOT_MAPPING);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // If either mapping class is missing, both checks are skipped, including the key-slot
        // grouping in reportError.
        if (comSecSlotMapping == null || comKeySlotMapping == null) {
            return errorReporterBuilders;
        }
        // Slots mapped from a crypto service key with key storage type set. Mappings lacking a
        // service key or a slot are dropped before the slot is read.
        Set<CryptoKeySlot> keySlots = comKeySlotMapping.stream().filter(ele -> ele instanceof ComKeyToCryptoKeySlotMapping)
                .map(ComKeyToCryptoKeySlotMapping.class::cast).filter(ele -> ele.getCryptoServiceKey() != null
                        && ele.getKeySlot() != null && ele.getCryptoServiceKey().isSetKeyStorageType())
                .map(ele -> ele.getKeySlot()).collect(Collectors.toSet());
        Map<ServiceInterfaceElementSecureComConfig, List<ComSecOcToCryptoKeySlotMapping>> groupByConfigMap = new HashMap<>();
        // Only mappings whose slot is among those key slots and whose config passes filter are
        // grouped, so the config used as map key is never null.
        comSecSlotMapping.stream().filter(ele -> ele instanceof ComSecOcToCryptoKeySlotMapping)
                .map(ComSecOcToCryptoKeySlotMapping.class::cast)
                .filter(ele -> ele.getCryptoKeySlot() != null && keySlots.contains(ele.getCryptoKeySlot()) && filter(ele))
                .forEach(slotMapping -> {
                    if (groupByConfigMap.containsKey(slotMapping.getServiceElementSecureComConfig())) {
                        groupByConfigMap.get(slotMapping.getServiceElementSecureComConfig()).add(slotMapping);
                    } else {
                        groupByConfigMap.put(slotMapping.getServiceElementSecureComConfig(),
                                new ArrayList<>(Arrays.asList(slotMapping)));
                    }
                });
        groupByConfigMap.entrySet().forEach(ele -> {
            // Example: config X with two qualifying mappings gives two builders, one per mapping,
            // while a config with one mapping gives none.
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach(item -> errorReporterBuilders.add(errorReporter(item,
                        COM_SEC_OC_TO_CRYPTO_KEY_SLOT_MAPPING__SERVICE_ELEMENT_SECURE_COM_CONFIG)));
            }
        });
        // This second check covers every ComKey mapping with a slot, without the key storage type
        // condition used above.
        reportError(comKeySlotMapping, errorReporterBuilders);
        return errorReporterBuilders;
    }

    /**
     * True only when the config exists and its direct container is a provided or required SOME/IP
     * service instance; a null config gives false.
     */
    private static boolean filter(ComSecOcToCryptoKeySlotMapping mapping) {
        if (mapping.getServiceElementSecureComConfig() == null || (!(mapping.getServiceElementSecureComConfig()
                .eContainer() instanceof ProvidedSomeipServiceInstance)
                && !(mapping.getServiceElementSecureComConfig().eContainer() instanceof RequiredSomeipServiceInstance))) {
            return false;
        }
        return true;
    }

    /**
     * Groups key mappings by slot identity in a HashMap; mappings with no slot are skipped.
     */
    private static void reportError(Set<EObject> comKeySlotMapping,
                                    List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Map<CryptoKeySlot, List<ComKeyToCryptoKeySlotMapping>> groupByKeySlotMap = new HashMap<>();
        comKeySlotMapping.stream().filter(ele -> ele instanceof ComKeyToCryptoKeySlotMapping)
                .map(ComKeyToCryptoKeySlotMapping.class::cast).filter(ele -> ele.getKeySlot() != null)
                .forEach(item -> {
                    if (groupByKeySlotMap.containsKey(item.getKeySlot())) {
                        groupByKeySlotMap.get(item.getKeySlot()).add(item);
                    } else {
                        groupByKeySlotMap.put(item.getKeySlot(), new ArrayList<>(Arrays.asList(item)));
                    }
                });
        groupByKeySlotMap.entrySet().forEach(ele -> {
            // Example: a slot referenced by three mappings adds three builders, each on the
            // mapping's key slot feature, and a slot referenced once adds none.
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach(item -> errorReporterBuilders.add(errorReporter(item,
                        COM_KEY_TO_CRYPTO_KEY_SLOT_MAPPING__KEY_SLOT)));
            }
        });
    }
}
