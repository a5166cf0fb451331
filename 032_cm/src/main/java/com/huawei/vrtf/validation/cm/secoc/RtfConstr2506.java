/*
 * Reports CryptoServiceKey elements whose key storage type is set but is not 1 to 32 characters
 * long, and checks only keys reached from a secure-communication key slot mapping. checkNode takes
 * three element sets from the resource cache. buildErrorList joins ComSecOcToCryptoKeySlotMapping
 * entries to ComKeyToCryptoKeySlotMapping entries through a shared key slot to collect keys, and
 * validateCryto checks the length of each collected key. Unlike the per-element validators,
 * doValidate works on whole resource collections and gives RtfConstrUtil the check and the message
 * printer.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComKeyToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComSecOcToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.system.securecommunication.CryptoServiceKey;
import autosar40.system.securecommunication.SecurecommunicationPackage;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class RtfConstr2506 extends AbstractValidatorDisabled implements SecurecommunicationPackage.Literals,
    CryptoPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        // This resource-level form of RtfConstrUtil.doValidate takes the validator class as a
        // third argument, next to the check and the printer lambdas.
        return RtfConstrUtil.getInstance().doValidate(objc -> this.checkNode(objc),
            objc -> this.print("The value of Key Storage Type in CryptoServiceKey ranges from 1 to 32 characters.",
                objc),
            this.getClass());
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resource) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Groups cached model elements by their EClass. A type that does not occur in the
        // resources gives a null set, and buildErrorList treats that as nothing to report.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resource);
        Set<EObject> comSecSlotMapping = resultMap.get(
            COM_SEC_OC_TO_CRYPTO_KEY_SLOT_MAPPING);
        Set<EObject> comKeySlotMapping = resultMap.get(COM_KEY_TO_CRYPTO_KEY_SLOT_MAPPING);
        Set<EObject> cryptoServiceKeys = resultMap.get(CRYPTO_SERVICE_KEY);
        return buildErrorList(errorReporterBuilders, comSecSlotMapping, comKeySlotMapping, cryptoServiceKeys);
    }

    private static List<ErrorReporter.ErrorReporterBuilder> buildErrorList(
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
        Set<EObject> comSecSlotMapping, Set<EObject> comKeySlotMapping, Set<EObject> cryptoServiceKeys) {
        // If any of the three element types is absent, no join is possible, so the empty list is
        // returned unchanged.
        if (comSecSlotMapping == null || comKeySlotMapping == null || cryptoServiceKeys == null) {
            return errorReporterBuilders;
        }
        // Keeps key mappings that have both a key slot and a service key, and whose key is one of
        // the cached CryptoServiceKey objects, so each kept mapping can be matched by slot below.
        List<ComKeyToCryptoKeySlotMapping> filterComKeySlotMapping = comKeySlotMapping.stream().filter(
            ele -> ele instanceof ComKeyToCryptoKeySlotMapping).map(ComKeyToCryptoKeySlotMapping.class::cast).filter(
            ele -> ele.getKeySlot() != null && ele.getCryptoServiceKey() != null && cryptoServiceKeys.contains(
                ele.getCryptoServiceKey())).collect(Collectors.toList());
        List<CryptoServiceKey> listKeys = new ArrayList<>();
        // Nested loop: for each SecOC mapping that has a slot and a secure-com config, every
        // filtered key mapping on the same slot adds its key. A key reached through several
        // matches is added, and later reported, once per match.
        comSecSlotMapping.stream().filter(ele -> ele instanceof ComSecOcToCryptoKeySlotMapping).map(
            ComSecOcToCryptoKeySlotMapping.class::cast).filter(
            ele -> ele.getCryptoKeySlot() != null && ele.getServiceElementSecureComConfig() != null).forEach(
            item -> filterComKeySlotMapping.forEach(action -> {
                // Slots are compared by reference identity, not equals, so only mappings that
                // point at the same slot object match.
                if (item.getCryptoKeySlot() == action.getKeySlot()) {
                    listKeys.add(action.getCryptoServiceKey());
                }
            }));
        return validateCryto(errorReporterBuilders, listKeys);
    }

    private static List<ErrorReporter.ErrorReporterBuilder> validateCryto(
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, List<CryptoServiceKey> listKeys) {
        for (CryptoServiceKey objc : listKeys) {
            // An unset storage type is accepted; only a set value has its length checked.
            if (!(objc.isSetKeyStorageType())) {
                continue;
            }
            String keyStorageType = objc.getKeyStorageType();
            // Example: a value of length 7 passes, and a 33-character value fails and is reported
            // on the keyStorageType feature.
            if (keyStorageType.length() >= 1 && keyStorageType.length() <= 32) {
                continue;
            }
            errorReporterBuilders.add(errorReporter(objc, CRYPTO_SERVICE_KEY__KEY_STORAGE_TYPE));
        }
        return errorReporterBuilders;
    }
}
