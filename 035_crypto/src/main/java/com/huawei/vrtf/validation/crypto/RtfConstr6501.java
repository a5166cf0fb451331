/*
 * Checks crypto key slot to port prototype mappings across all resources of the ApEntity resource
 * set. Two mappings that resolve through their process to the same Executable must have key slots
 * under the same containing object; otherwise the mapping being visited is reported on its key
 * slot feature. checkNode first keeps the mappings that have an executable and a key slot. It then
 * compares each such mapping with every kept one through showKeySlotError, which adds to a shared
 * builder list. doValidate prints one message per reported feature and returns false if anything
 * was reported.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.util.ContainerUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr6501 extends AbstractValidatorDisabled implements CryptoPackage.Literals {
    /**
     * Same executable modification verification
     *
     * @param eObj eobj
     * @return boolean
     */
    @Override
    public boolean doValidate(EObject eObj) {
        // isEmpty ends true when checkNode reports nothing, and also when the check is skipped.
        boolean isEmpty = true;
        // If ResourceCacheUtil already reports this class, the check over the whole resource set
        // is skipped and true is returned; otherwise the class is recorded before the check runs.
        if (ResourceCacheUtil.isContainsClass(this.getClass())) {
            return isEmpty;
        } else {
            ResourceCacheUtil.cacheClass(this.getClass());
        }
        // The eObj argument is not used, because the check always covers every resource of the
        // ApEntity resource set.
        Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporterBuilder> reporter = checkNode(resources);
        for (ErrorReporterBuilder errorReporter : reporter) {
            isEmpty = false;
            errorReporter.getFailedEStructuralFeatures().forEach(action -> print(MessageFormat.format(
                    "Crypto Key Slot To Port Proto type Mapping references the same Executable, "
                            + "but the Key Slots referenced by the same Crypto Provider are different.",
                            ContainerUtil.convertDisplayName(action.getName()),
                            ContainerUtil.convertDisplayName(action.getEType().getName())),
                            errorReporter.geteObj()));
        }
        return isEmpty;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // An empty resource collection, or a cache with no mapping objects, leaves nothing to
        // compare, so the empty list is returned.
        if (resources.isEmpty()) {
            return errorReporterBuilders;
        }
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> set = resultMap.get(CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING);
        List<CryptoKeySlotToPortPrototypeMapping> list = new ArrayList<>();
        if (set == null) {
            return errorReporterBuilders;
        }
        // The first pass keeps only mappings whose process, executable and key slot are all
        // non-null. showKeySlotError relies on this when it calls getProcess().getExecutable() on
        // list entries without a null check.
        for (EObject eObject : set) {
            if (!(eObject instanceof CryptoKeySlotToPortPrototypeMapping)) {
                continue;
            }
            CryptoKeySlotToPortPrototypeMapping cryptoMapping = (CryptoKeySlotToPortPrototypeMapping) eObject;
            Process process = cryptoMapping.getProcess();
            Executable executable = null;
            if (process != null) {
                executable = process.getExecutable();
            }
            CryptoKeySlot keySlot = cryptoMapping.getKeySlot();
            if (executable == null || keySlot == null) {
                continue;
            }
            list.add(cryptoMapping);
        }
        // With zero or one complete mapping there is no pair to compare, so the second pass is
        // skipped.
        if (list.size() <= 1) {
            return errorReporterBuilders;
        }
        // The second pass compares each complete mapping with every kept mapping, itself included.
        // Comparing a mapping with itself never reports, because both containers are the same
        // object.
        for (EObject eobj : set) {
            if (!(eobj instanceof CryptoKeySlotToPortPrototypeMapping)) {
                continue;
            }
            CryptoKeySlotToPortPrototypeMapping cryptoMapping = (CryptoKeySlotToPortPrototypeMapping) eobj;
            Process process = cryptoMapping.getProcess();
            Executable executable = null;
            if (process != null) {
                executable = process.getExecutable();
            }
            CryptoKeySlot keySlot = cryptoMapping.getKeySlot();
            if (keySlot == null || executable == null) {
                continue;
            }
            EObject eContainer = keySlot.eContainer();
            for (CryptoKeySlotToPortPrototypeMapping cryptoKeySlotToPortPrototypeMapping : list) {
                showKeySlotError(cryptoKeySlotToPortPrototypeMapping, eContainer, executable, cryptoMapping,
                        errorReporterBuilders);
            }
        }
        return errorReporterBuilders;
    }

    /**
     * Adds a builder for cryptoMapping when the candidate uses the identical Executable instance
     * but its key slot has a different container. Example: mappings A and B share one executable,
     * with A's slot under P1 and B's under P2. A against B reports A, and B against A reports B. A
     * mapping that clashes with k candidates is therefore added k times.
     */
    private static void showKeySlotError(CryptoKeySlotToPortPrototypeMapping cryptoKeySlotToPortPrototypeMapping,
            EObject eContainer, Executable executable, CryptoKeySlotToPortPrototypeMapping cryptoMapping,
            List<ErrorReporterBuilder> errorReporterBuilders) {
        Executable execu = cryptoKeySlotToPortPrototypeMapping.getProcess().getExecutable();
        CryptoKeySlot slot = cryptoKeySlotToPortPrototypeMapping.getKeySlot();
        if (executable == null || slot == null || eContainer == null) {
            return;
        }
        EObject container = slot.eContainer();
        if (execu == executable) {
            if (container != eContainer) {
                ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(cryptoMapping)
                        .reportFailedEStructuralFeatures(CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING__KEY_SLOT);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
    }
}
