/*
 * Checks that a PduTriggering which references a SecOC crypto service mapping also points to a
 * SecuredIPdu as its IPdu, and reports the IPdu feature when it does not. doValidate hands
 * checkNode and a message printer to ConstrUtil.doValidate, and checkNode builds the error list.
 * Before that check, isOldLink skips triggerings whose mapping's key has a non-empty
 * keyStorageType and that are the payload of some SecuredIPdu. isOldLink finds those SecuredIPdus
 * through ResourceCacheUtil's per-class cache, built over every resource in the triggering's
 * resource set.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.SecuredIPdu;
import autosar40.system.securecommunication.CryptoServiceKey;
import autosar40.system.securecommunication.SecOcCryptoServiceMapping;

import org.apache.commons.lang.StringUtils;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ConstrUtil;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr1669 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        // ConstrUtil.doValidate gets checkNode and a callback that prints the constraint message
        // for a given object, and returns the boolean result.
        return ConstrUtil.doValidate(eObj, this::checkNode,
            objc -> print("If a PduTriggering references a secOcCryptoMapping, the PduTriggering shall also "
                + "reference a SecuredIPdu.", objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Detached objects are skipped because isOldLink needs eResource() to reach the resource
        // set; any non-PduTriggering also yields an empty list.
        if (eObj.eResource() == null || !(eObj instanceof PduTriggering)) {
            return errorReporterBuilders;
        }
        PduTriggering pduTriggering = (PduTriggering) eObj;
        SecOcCryptoServiceMapping secOcCryptoMapping = pduTriggering.getSecOcCryptoMapping();
        // Without a mapping the constraint does not apply, so nothing is reported.
        if (secOcCryptoMapping == null) {
            return errorReporterBuilders;
        }
        CryptoServiceKey cryptoServiceKey = secOcCryptoMapping.getCryptoServiceKey();
        // A null key is allowed here: isOldLink returns false for it and the SecuredIPdu check
        // still runs.
        if (isOldLink(pduTriggering, cryptoServiceKey)) {
            // 针对旧链接，在此排除
            return errorReporterBuilders;
        }
        // If a PduTriggering references a secOcCryptoMapping,the PduTriggering shall also reference a SecuredIPdu.
        if (!(pduTriggering.getIPdu() instanceof SecuredIPdu)) {
            // A null IPdu also fails the instanceof test, so a triggering with a mapping but no
            // IPdu is reported on the same IPDU feature.
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(eObj)
                .reportFailedEStructuralFeatures(CorecommunicationPackage.Literals.PDU_TRIGGERING__IPDU);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }

    /**
     * 当cryptoServiceKey配置了keyStorageType，且资源集中存在以该PduTriggering为payload的SecuredIPdu时，视为旧链接
     *
     * @param pduTriggering    对象
     * @param cryptoServiceKey 对象
     * @return true / false
     */
    private static boolean isOldLink(PduTriggering pduTriggering, CryptoServiceKey cryptoServiceKey) {
        // Without a key there is no keyStorageType, so the triggering is never treated as an old
        // link.
        if (cryptoServiceKey == null) {
            return false;
        }
        String keyStorageType = cryptoServiceKey.getKeyStorageType();
        // Both null and "" count as unset and end the search early.
        if (StringUtils.isEmpty(keyStorageType)) {
            return false;
        }
        // The cache maps each EClass to its instances across all resources of the set, so the
        // lookup below can fetch every SecuredIPdu at once.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil
            .getSingleResourceCache(pduTriggering.eResource().getResourceSet().getResources());
        Set<EObject> set = resultMap.get(CorecommunicationPackage.Literals.SECURED_IPDU);
        // No SecuredIPdu anywhere in the resource set means no old link.
        if (set == null) {
            return false;
        }
        List<SecuredIPdu> securedIPdus = set.stream()
            .filter(SecuredIPdu.class::isInstance)
            .map(SecuredIPdu.class::cast)
            .collect(Collectors.toList());
        for (SecuredIPdu securedIPdu : securedIPdus) {
            // The payload must be this exact PduTriggering object, not merely an equal one.
            if (securedIPdu.getPayload() == pduTriggering) {
                return true;
            }
        }
        return false;
    }
}
