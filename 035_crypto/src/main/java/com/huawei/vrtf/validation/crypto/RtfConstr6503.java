/*
 * Checks each key slot to port prototype mapping whose port is a required port. Every
 * CryptoKeySlotInterface that depends on the mapped key slot must have a dependency type equal to
 * the crypto object type of the port's required interface. checkNode resolves each mapping to its
 * key slot and RPortPrototype. isError then fetches all CryptoKeySlotInterface objects from the
 * same resource cache. showError compares one of them against the required interface and adds a
 * builder on a mismatch. doValidate prints one message per failed feature and returns false when
 * anything was reported.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotInterface;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoObjectTypeEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.swcomponent.components.ComponentsPackage;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.portinterface.PortInterface;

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
public class RtfConstr6503 extends AbstractValidatorDisabled
        implements CryptoPackage.Literals, MachinemanifestPackage.Literals, ComponentsPackage.Literals {
    /**
     * Verify the correspondence between the Dependency Type and the Crypto Object Type(RPortPrototype)
     *
     * @param eObj eobj
     * @return boolean
     */
    @Override
    public boolean doValidate(EObject eObj) {
        // isEmpty stays true unless checkNode returns at least one builder; a skipped run also
        // returns true.
        boolean isEmpty = true;
        if (ResourceCacheUtil.isContainsClass(this.getClass())) {
            return isEmpty;
        } else {
            ResourceCacheUtil.cacheClass(this.getClass());
        }
        Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        for (ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            isEmpty = false;
            errorReporterBuilder.getFailedEStructuralFeatures()
                    .forEach(e -> print(MessageFormat.format(
                            "The Dependency Type and Crypto Object Type of Short Name are different.",
                            ContainerUtil.convertDisplayName(e.getName()),
                            ContainerUtil.convertDisplayName(e.getEType().getName())),
                            errorReporterBuilder.geteObj()));
        }
        return isEmpty;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (resources.isEmpty()) {
            return errorReporterBuilders;
        }
        // The same map is passed on to isError, which reads the CryptoKeySlotInterface objects
        // from it.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);

        Set<EObject> set = resultMap.get(CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING);
        if (set == null) {
            return errorReporterBuilders;
        }
        for (EObject eObject : set) {
            if (!(eObject instanceof CryptoKeySlotToPortPrototypeMapping)) {
                continue;
            }
            CryptoKeySlotToPortPrototypeMapping cryptoKeySlotToPortPrototypeMapping =
                    (CryptoKeySlotToPortPrototypeMapping) eObject;
            CryptoKeySlot keySlot = cryptoKeySlotToPortPrototypeMapping.getKeySlot();
            PortPrototypeInExecutableInstanceRef targetPortPrototype =
                    cryptoKeySlotToPortPrototypeMapping.getPortPrototype();
            // A missing instance ref leaves prototype null, so the instanceof test fails. Such
            // mappings, and those that target a port that is not a required port, are skipped
            // without a report.
            PortPrototype prototype = null;
            if (targetPortPrototype != null) {
                prototype = targetPortPrototype.getTargetPortPrototype();
            }
            if (prototype instanceof RPortPrototype) {
                RPortPrototype rPort = (RPortPrototype) prototype;
                // keySlot may still be null here; showError filters that case out.
                isError(resultMap, errorReporterBuilders, keySlot, rPort);
            }
        }
        return errorReporterBuilders;
    }

    /**
     * Returns nothing and adds its reports to errorReporterBuilders. Each mapping that reaches it
     * costs one pass over every CryptoKeySlotInterface in the cache, and a missing interface set
     * means nothing is checked.
     */
    private static void isError(Map<EClass, Set<EObject>> resultMap,
                                List<ErrorReporterBuilder> errorReporterBuilders,
                                CryptoKeySlot keySlot, RPortPrototype rPort) {
        PortInterface requiredInterface = rPort.getRequiredInterface();
        Set<EObject> cryptoSet = resultMap.get(CRYPTO_KEY_SLOT_INTERFACE);
        if (cryptoSet == null) {
            return;
        }
        for (EObject eObject : cryptoSet) {
            showError(cryptoSet, eObject, errorReporterBuilders, keySlot, requiredInterface);

        }
    }

    private static void showError(Set<EObject> cryptoSet,
                                  EObject eObject,
                                  List<ErrorReporterBuilder> errorReporterBuilders,
                                  CryptoKeySlot keySlot, PortInterface requiredInterface) {
        CryptoObjectTypeEnum dependencyType;
        CryptoObjectTypeEnum cryptoObjectType;
        CryptoKeySlotInterface keySlotInterface;
        // Objects in the set that are not CryptoKeySlotInterface instances are ignored.
        if (!(eObject instanceof CryptoKeySlotInterface)) {
            return;
        }
        CryptoKeySlotInterface crypto = (CryptoKeySlotInterface) eObject;
        CryptoKeySlot dependencySlot = crypto.getDependencySlot();
        dependencyType = crypto.getDependencyType();

        // When the port's required interface is not a CryptoKeySlotInterface, there is no crypto
        // object type to compare, so no interface is reported for this mapping.
        if (!(requiredInterface instanceof CryptoKeySlotInterface)) {
            return;
        }
        keySlotInterface = (CryptoKeySlotInterface) requiredInterface;
        cryptoObjectType = keySlotInterface.getCryptoObjectType();

        // Only an interface other than the required one, whose dependency slot is the mapped key
        // slot by reference equality, goes on to be compared. A null slot on either side, or the
        // required interface itself, is skipped.
        if (dependencySlot == null || keySlot == null || crypto == requiredInterface || dependencySlot != keySlot) {
            return;
        }

        // Enum constants compare by identity. Example: the required interface has crypto object
        // type X, and another interface depends on the mapped slot with dependency type Y. That
        // other interface is reported on its dependency type feature; with dependency type X it
        // would pass. An interface reached through several mappings can be reported more than
        // once.
        if (dependencyType != cryptoObjectType) {
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(crypto)
                    .reportFailedEStructuralFeatures(CRYPTO_KEY_SLOT_INTERFACE__DEPENDENCY_TYPE);
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }
}
