/*
 * Checks that crypto key slots and key slot to port prototype mappings match one to one across the
 * ApEntity resource set. checkNode collects the key slot of every mapping into one list and
 * reports each mapping whose slot appears in that list more than once. It then walks each
 * Machine's crypto module instantiations and reports every provider key slot that no mapping
 * references. Both checks share the collected list and add to one builder list. doValidate turns
 * that list into printed messages and returns false when it is not empty. As in the other
 * validators, the check is skipped once ResourceCacheUtil reports the class as recorded.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoProvider;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr6502 extends AbstractValidatorDisabled
        implements IdentifiablePackage.Literals, CryptoPackage.Literals, MachinemanifestPackage.Literals {
    /**
     * Verification of Key Slot and Key Slot Crypto Mapping
     *
     * @param eObj eobj
     * @return boolean
     */
    @Override
    public boolean doValidate(EObject eObj) {
        // isTrue ends true only when checkNode reports nothing, or when the check is skipped
        // because the class is already recorded.
        boolean isTrue = true;
        if (ResourceCacheUtil.isContainsClass(this.getClass())) {
            return isTrue;
        } else {
            ResourceCacheUtil.cacheClass(this.getClass());
        }

        Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporterBuilder> reporter = checkNode(resources);
        for (ErrorReporterBuilder errorReporter : reporter) {
            isTrue = false;
            // Both kinds of failure print the same fixed message, once per failed feature of each
            // builder, against the reported object.
            errorReporter.getFailedEStructuralFeatures()
                    .forEach(item -> print("The key slot is not associated with the "
                            + "Crypto Key Slot To Port Prototype Mapping or is associated "
                            + "with the Crypto Key Slot To Port Prototype Mapping multiple times.",
                            errorReporter.geteObj()));
        }
        return isTrue;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The cache maps an EClass to the model objects of that class. Both lookups below are
        // guarded against a null set.
        Map<EClass, Set<EObject>> map = ResourceCacheUtil.getSingleResourceCache(resources);
        if (resources.isEmpty()) {
            return errorReporterBuilders;
        }

        // Verify that each KeySlot is referenced by only one <Map>
        Set<EObject> mappingSet = map.get(CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING);
        // The iterated KeySlot is stored for later matching
        List<CryptoKeySlot> mappingList = new ArrayList<>();

        // The list keeps one entry per mapping, duplicates included. This makes the count in
        // addMappingErrorReporterBuilders equal the number of mappings that name a slot. Mappings
        // without a key slot add no entry.
        if (mappingSet != null) {
            for (EObject eObject : mappingSet) {
                if (!(eObject instanceof CryptoKeySlotToPortPrototypeMapping)) {
                    continue;
                }
                CryptoKeySlotToPortPrototypeMapping mapping = (CryptoKeySlotToPortPrototypeMapping) eObject;
                CryptoKeySlot keySlot = mapping.getKeySlot();
                if (keySlot == null) {
                    continue;
                }
                mappingList.add(keySlot);
            }
        }
        if (mappingSet != null) {
            for (EObject eObject : mappingSet) {
                if (!(eObject instanceof CryptoKeySlotToPortPrototypeMapping)) {
                    continue;
                }
                CryptoKeySlotToPortPrototypeMapping mapping = (CryptoKeySlotToPortPrototypeMapping) eObject;
                CryptoKeySlot keySlot = mapping.getKeySlot();

                // A null key slot is passed on as it is. The list holds no nulls, so its count is
                // zero and nothing is reported.
                addMappingErrorReporterBuilders(keySlot, mappingList, errorReporterBuilders, mapping);
            }
        }

        // Verify that each KeySlot under <Machine> is referenced by a <Map>
        Set<EObject> machineSet = map.get(MACHINE);
        // The machine pass reads the finished mappingList, so it must run after both mapping loops
        // have filled it.
        if (machineSet != null) {
            for (EObject eObject : machineSet) {
                if (!(eObject instanceof Machine)) {
                    continue;
                }
                Machine machine = (Machine) eObject;
                EList<AdaptiveModuleInstantiation> moduleInstantiations = machine.getModuleInstantiations();
                for (AdaptiveModuleInstantiation module : moduleInstantiations) {
                    showMachineError(module, mappingList, errorReporterBuilders);
                }
            }
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }

    /**
     * Only crypto module instantiations are examined. For each of their providers, the provider's
     * key slots are checked against the mapping list.
     */
    private static void showMachineError(AdaptiveModuleInstantiation module, List<CryptoKeySlot> mappingList,
            List<ErrorReporterBuilder> errorReporterBuilders) {
        if (!(module instanceof CryptoModuleInstantiation)) {
            return;
        }
        CryptoModuleInstantiation mouInstantiation = (CryptoModuleInstantiation) module;
        EList<CryptoProvider> cryptoProviders = mouInstantiation.getCryptoProviders();
        cryptoProviders.forEach(item -> {
            EList<CryptoKeySlot> keySlots = item.getKeySlots();
            addMachineErrorReporterBuilders(keySlots, mappingList, errorReporterBuilders);
        });
    }

    /**
     * Counts by reference equality how many mappings name each provider key slot. Only a count of
     * zero is reported here, on the slot's short name feature; counts above one are reported from
     * the mapping side instead. Example: a provider with slots S1 and S2, where only S1 is mapped,
     * yields one builder for S2.
     */
    private static void addMachineErrorReporterBuilders(EList<CryptoKeySlot> keySlots,
                                                        List<CryptoKeySlot> mappingList,
                                                        List<ErrorReporterBuilder> errorReporterBuilders) {
        for (CryptoKeySlot keySlot : keySlots) {
            int num = 0;
            for (CryptoKeySlot cryptoKeySlot : mappingList) {
                if (cryptoKeySlot == keySlot) {
                    num++;
                }
            }
            if (num == 0) {
                ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(keySlot)
                        .reportFailedEStructuralFeatures(REFERRABLE__SHORT_NAME);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
    }

    /**
     * Reports the mapping when its key slot occurs more than once in the list. Example: three
     * mappings naming the same slot each count 3, so all three mappings are reported, not only the
     * extra two. A slot named by exactly one mapping counts 1 and passes.
     */
    private static void addMappingErrorReporterBuilders(CryptoKeySlot keySlot, List<CryptoKeySlot> mappingList,
                                                        List<ErrorReporterBuilder> errorReporterBuilders,
                                                        CryptoKeySlotToPortPrototypeMapping mapping) {
        int num = 0;
        for (CryptoKeySlot cryptoKeySlot : mappingList) {
            if (keySlot == cryptoKeySlot) {
                num++;
            }
        }
        if (num > 1) {
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(mapping)
                    .reportFailedEStructuralFeatures(CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING__KEY_SLOT);
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }
}
