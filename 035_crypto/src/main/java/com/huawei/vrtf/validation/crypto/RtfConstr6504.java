/*
 * Checks the whole loaded resource set for key-slot-to-port mappings that bind one required port
 * to more than one crypto key slot. doValidate ignores its argument and takes every resource from
 * ApEntity. checkNode uses the per-class cache of EObjects by EClass to collect all mapping
 * objects. showKeySlotError then compares one mapping against that full list and appends an error
 * builder for each clash. doValidate prints one message per reported feature and returns false if
 * any builder came back, true otherwise.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.util.ContainerUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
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
public class RtfConstr6504 extends AbstractValidatorDisabled implements CryptoPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        // True means no problem was found. It stays true unless an error builder is returned, and
        // it is also what a skipped repeat call returns.
        boolean isHaveError = true;
        // The check covers every resource at once. After the first call registers this class in
        // ResourceCacheUtil, later calls return true at once instead of repeating the scan and its
        // messages.
        if (ResourceCacheUtil.isContainsClass(getClass())) {
            return isHaveError;
        }
        ResourceCacheUtil.cacheClass(getClass());
        Collection<Resource> resourceInformation = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterList = checkNode(resourceInformation);
        for (ErrorReporter.ErrorReporterBuilder errorInformation : errorReporterList) {
            // A single builder is enough to mark the result as failed. Each builder carries only
            // the key-slot feature, so one message is printed per builder.
            isHaveError = false;
            errorInformation.getFailedEStructuralFeatures()
                    .forEach(ele -> print(MessageFormat.format(
                            "In Crypto Key Slot To Port Prototype Mapping, An RPort Prototype is associated with multiple Crypto Key Slots.",
                            ContainerUtil.convertDisplayName(ele.getName()),
                            ContainerUtil.convertDisplayName(ele.getEType().getName())),
                            errorInformation.geteObj()));
        }
        return isHaveError;
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resourcesCollection) {
        List<ErrorReporter.ErrorReporterBuilder> errorInformation = new ArrayList<>();
        // An empty resource set yields an empty list, which doValidate turns into true.
        if (resourcesCollection.isEmpty()) {
            return errorInformation;
        }
        // Objects are looked up by their EClass. A null set means the resources hold no mappings,
        // which is not an error.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resourcesCollection);
        Set<EObject> eObjectSet = resultMap.get(CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING);
        if (eObjectSet == null) {
            return errorInformation;
        }
        // The full list is built first so that each mapping can be compared with every other one,
        // including mappings later in the set.
        List<CryptoKeySlotToPortPrototypeMapping> cryptoMappingList = new ArrayList<>();
        for (EObject eOb : eObjectSet) {
            if (eOb instanceof CryptoKeySlotToPortPrototypeMapping) {
                CryptoKeySlotToPortPrototypeMapping prototypeMapping = (CryptoKeySlotToPortPrototypeMapping) eOb;
                cryptoMappingList.add(prototypeMapping);
            }
        }
        for (EObject obj : eObjectSet) {
            if (obj instanceof CryptoKeySlotToPortPrototypeMapping) {
                showKeySlotError(obj, cryptoMappingList, errorInformation);
            }
        }
        return errorInformation;
    }

    public static void showKeySlotError(EObject obj, List<CryptoKeySlotToPortPrototypeMapping> cryptoMappingList,
            List<ErrorReporter.ErrorReporterBuilder> errorInformation) {
        CryptoKeySlotToPortPrototypeMapping slot = (CryptoKeySlotToPortPrototypeMapping) obj;
        CryptoKeySlot keySlot = slot.getKeySlot();
        PortPrototypeInExecutableInstanceRef portPrototype = slot.getPortPrototype();
        PortPrototype targetPortPrototype = null;
        // Only RPortPrototype targets take part. A mapping with no port reference, or a target of
        // another kind, leaves prot null and so never reports.
        RPortPrototype prot = null;
        if (portPrototype != null) {
            targetPortPrototype = portPrototype.getTargetPortPrototype();
        }
        if (targetPortPrototype instanceof RPortPrototype) {
            prot = (RPortPrototype) targetPortPrototype;
        }
        // The list includes this mapping itself, but it cannot match, because its key slot is the
        // same object as keySlot.
        for (CryptoKeySlotToPortPrototypeMapping cryptoKeySlotToPortPrototypeMapping : cryptoMappingList) {
            CryptoKeySlot key = cryptoKeySlotToPortPrototypeMapping.getKeySlot();
            PortPrototypeInExecutableInstanceRef prototype = cryptoKeySlotToPortPrototypeMapping.getPortPrototype();
            PortPrototype pro = null;
            RPortPrototype rPort = null;
            if (prototype != null) {
                pro = prototype.getTargetPortPrototype();
            }
            if (pro instanceof RPortPrototype) {
                rPort = (RPortPrototype) pro;
            }
            // Slots and ports are compared by reference. For three mappings A, B and C on one
            // RPort with slots S1, S2 and S2, A gets two builders (against B and against C). B and
            // C each get one (against A), since they share S2. A mapping with no key slot is
            // skipped on either side of the comparison.
            if (prot != null && keySlot != null && key != null && keySlot != key && rPort == prot) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(slot)
                        .reportFailedEStructuralFeatures(CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING__KEY_SLOT);
                errorInformation.add(errorReporterBuilder);
            }
        }
    }
}
