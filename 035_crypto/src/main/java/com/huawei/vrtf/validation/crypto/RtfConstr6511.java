/*
 * Reports crypto key slots whose UUID also appears on another key slot, across all Machines in the
 * shared resource set. doValidate uses ResourceCacheUtil as a marker so the check runs at most
 * once per validator class. It then feeds every loaded resource to checkNode. checkNode takes the
 * cached Machine objects and makes two passes: getInformation and getUuidList gather every
 * key-slot UUID into one list, then showError, comparison and getError count how often each slot's
 * UUID occurs in that list. Each slot whose UUID occurs more than once yields an error builder,
 * and doValidate prints a message for it.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoProvider;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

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

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * RtfConstr6511 class
 *
 */
@Validate
public class RtfConstr6511 extends AbstractValidatorDisabled
    implements IdentifiablePackage.Literals, CryptoPackage.Literals, MachinemanifestPackage.Literals {
    /**
     * doValidate
     *
     * @param eObj eObj
     * @return boolean
     */
    @Override
    public boolean doValidate(EObject eObj) {
        // True means no duplicates were reported; it is also returned at once when this class is
        // already marked, since one call checks the whole resource set.
        boolean isEmpty = true;
        if (ResourceCacheUtil.isContainsClass(this.getClass())) {
            return isEmpty;
        }
        // The class is marked before the check runs, so it stays marked even when the check
        // reports errors or throws partway.
        ResourceCacheUtil.cacheClass(this.getClass());
        // The eObj argument is not used; the check covers every resource held by the ApEntity
        // singleton.
        Collection<Resource> resource = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporter.ErrorReporterBuilder> errorReporter = checkNode(resource);
        for (ErrorReporter.ErrorReporterBuilder errorBuilder : errorReporter) {
            isEmpty = false;
            // Each builder names only the UUID feature, so one message is printed per reported
            // slot, attached to that slot.
            errorBuilder.getFailedEStructuralFeatures()
                .forEach(ele -> print(
                    MessageFormat.format("Set the Uuid to be globally unique.",
                        ContainerUtil.convertDisplayName(ele.getName()),
                        ContainerUtil.convertDisplayName(ele.getEType().getName())), errorBuilder.geteObj()));
        }
        return isEmpty;
    }

    /**
     * checkNode
     *
     * @param resources resources
     * @return List
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // An empty collection, or a cache with no Machine entry, yields an empty list and no
        // errors.
        if (resources.isEmpty()) {
            return errorReporterBuilders;
        }
        // getSingleResourceCache groups the objects of these resources by EClass; only the Machine
        // group is read.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> set = resultMap.get(MACHINE);
        if (set == null) {
            return errorReporterBuilders;
        }
        // One UUID pool is shared by all Machines. It keeps duplicates and null values, because
        // duplicates are what getError counts. The pool must be complete before the second loop;
        // otherwise a slot would miss duplicates held by Machines visited after it.
        List<String> list = new ArrayList<>();
        for (EObject eObject : set) {
            getInformation(eObject, errorReporterBuilders, list);
        }
        // Second pass over the same Machines, in which every key slot is compared against the full
        // pool.
        for (EObject eObject : set) {
            showError(eObject, errorReporterBuilders, list);
        }
        return errorReporterBuilders;
    }

    /**
     * getInformation
     *
     * @param eObject              eObject
     * @param errorReporterBuilders  errorReporterBuilders
     * @param list                 list
     */
    private static void getInformation(EObject eObject, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
        List<String> list) {
        // Non-Machine objects are ignored, and errorReporterBuilders is never touched in this
        // gathering pass.
        if (eObject instanceof Machine) {
            Machine machine = (Machine) eObject;
            // 1.get ModuleInstantiations
            EList<AdaptiveModuleInstantiation> moduleInstantiations = machine.getModuleInstantiations();
            for (AdaptiveModuleInstantiation adaptiveModuleInstantiation : moduleInstantiations) {
                // 2.get CryptoModuleInstantiations
                if (adaptiveModuleInstantiation instanceof CryptoModuleInstantiation) {
                    CryptoModuleInstantiation cryptoModuleInstantiation =
                        (CryptoModuleInstantiation) adaptiveModuleInstantiation;
                    // Module instantiations that are not crypto ones add no UUIDs to the pool.
                    getUuidList(cryptoModuleInstantiation, list);
                }
            }
            return;
        }
    }

    /**
     * getUuidList
     *
     * @param cryptoModuleInstantiation        cryptoModuleInstantiation
     * @param list                 list
     */
    private static void getUuidList(CryptoModuleInstantiation cryptoModuleInstantiation,
        List<String> list) {
        // 3.get CryptoProviders
        EList<CryptoProvider> cryptoProviders = cryptoModuleInstantiation.getCryptoProviders();
        for (CryptoProvider cryptoProvider : cryptoProviders) {
            // 4.get Crypto KeySlots.
            EList<CryptoKeySlot> keySlots = cryptoProvider.getKeySlots();
            for (CryptoKeySlot keySlot : keySlots) {
                String uuid = keySlot.getUuid();
                // Added without filtering, so a null UUID enters the pool too; getError never
                // counts it.
                list.add(uuid);
            }
        }
    }

    /**
     * showError
     *
     * @param eObject              eObject
     * @param errorReporterBuilders  errorReporterBuilders
     * @param list                 list
     */
    private static void showError(EObject eObject, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
        List<String> list) {
        if (eObject instanceof Machine) {
            Machine machine = (Machine) eObject;
            // 1.get ModuleInstantiations
            EList<AdaptiveModuleInstantiation> moduleInstantiations = machine.getModuleInstantiations();
            for (AdaptiveModuleInstantiation adaptiveModuleInstantiation : moduleInstantiations) {
                // 2.get CryptoModuleInstantiations
                if (adaptiveModuleInstantiation instanceof CryptoModuleInstantiation) {
                    CryptoModuleInstantiation cryptoModuleInstantiation =
                        (CryptoModuleInstantiation) adaptiveModuleInstantiation;
                    comparison(cryptoModuleInstantiation, errorReporterBuilders, list);
                }
            }
            return;
        }
    }

    /**
     * comparison
     *
     * @param cryptoModuleInstantiation        cryptoModuleInstantiation
     * @param errorReporterBuilders  errorReporterBuilders
     * @param list                 list
     */
    private static void comparison(CryptoModuleInstantiation cryptoModuleInstantiation,
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, List<String> list) {
        // 3.get CryptoProviders
        EList<CryptoProvider> cryptoProviders = cryptoModuleInstantiation.getCryptoProviders();
        for (CryptoProvider cryptoProvider : cryptoProviders) {
            // 4.get Crypto KeySlots.
            EList<CryptoKeySlot> keySlots = cryptoProvider.getKeySlots();
            // 2.判断list中是否存在两个cryptoProvider中setUuid的UUid，存在则报错，不存在则不报错
            getError(keySlots, list, errorReporterBuilders);
        }
    }

    /**
     * getError
     *
     * @param keySlots             keySlots.
     * @param list                 list
     * @param errorReporterBuilders  errorReporterBuilders.
     */
    private static void getError(EList<CryptoKeySlot> keySlots, List<String> list,
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        int num;
        // num is reset for each slot and counts the pool entries equal to this slot's UUID.
        for (CryptoKeySlot keySlot : keySlots) {
            num = 0;
            for (int i = 0; i < list.size(); i++) {
                String uuid = keySlot.getUuid();
                String string = list.get(i);
                // Null or empty UUIDs are never counted, so slots lacking a UUID are never
                // reported as duplicates.
                if (uuid != null && !uuid.isEmpty()) {
                    if (uuid.equals(string)) {
                        num++;
                    }
                }
            }
            // The slot's own UUID sits in the pool once, so a count above one means another slot
            // shares it. Example: slots A and B both use u1 and C uses u2; the pool is [u1, u1,
            // u2]. A and B each count 2 and are both reported, while C counts 1 and is not.
            if (num > 1) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(keySlot).reportFailedEStructuralFeatures(IDENTIFIABLE__UUID);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
    }
}
