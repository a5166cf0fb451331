/*
 * Checks that the slot capacity of a crypto key slot interface or key slot matches the size its
 * algorithm type requires. checkNode reads the algorithm and the capacity. For an interface both
 * come from its attributes; for a key slot the algorithm comes from the "Crypto Alg Type"
 * special-data entry. otherCheckout then compares the capacity with the group the algorithm
 * belongs to. When no algorithm is set, the capacity must be 0. Failures point at the capacity
 * feature of whichever type was checked.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoAlgTypeEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotInterface;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ConstrUtil;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

@Validate
public class RtfConstr6506 extends AbstractValidatorDisabled implements CryptoPackage.Literals {
    /**
     * Each list is an algorithm group with the exact capacity it requires: 16 for these, then 32,
     * 256 and 512 for the lists below.
     */
    private static List<Object> list16 = new ArrayList<>(Arrays.asList(CryptoAlgTypeEnum.AES128_ECB,
            CryptoAlgTypeEnum.AES128_CBC_NO_PADDING, CryptoAlgTypeEnum.AES128_CBC_PKCS7,
            CryptoAlgTypeEnum.AES128_GCM, CryptoAlgTypeEnum.CMAC_AES128));

    private static List<Object> list32 = new ArrayList<>(Arrays.asList(CryptoAlgTypeEnum.AES256_ECB,
            CryptoAlgTypeEnum.AES256_CBC_NO_PADDING, CryptoAlgTypeEnum.AES256_CBC_PKCS7,
            CryptoAlgTypeEnum.AES256_GCM, CryptoAlgTypeEnum.ECDSA_SHA256, CryptoAlgTypeEnum.ED25519,
            CryptoAlgTypeEnum.HMAC_SHA256));

    private static List<Object> list256 = new ArrayList<>(Arrays.asList(CryptoAlgTypeEnum.RSA2048_SHA256_OAEP,
            CryptoAlgTypeEnum.RSA2048_SHA256_PSS, CryptoAlgTypeEnum.RSA2048_SHA256_PKCS1V15));

    private static List<Object> list512 = new ArrayList<>(Arrays.asList(CryptoAlgTypeEnum.RSA4096_SHA512_OAEP,
            CryptoAlgTypeEnum.RSA4096_SHA512_PSS, CryptoAlgTypeEnum.RSA4096_SHA512_PKCS1V15));

    @Override
    public boolean doValidate(EObject eObj) {
        return ConstrUtil.doValidate(eObj, objc -> checkNode(objc),
                objc -> print("The value of Crypto Alg Type must be the same as the value of "
                        + "Slot Capacity.", objc));
    }

    /**
     * check failed node
     *
     * @param eObj EObject need check
     * @return List<ErrorReporterBuilder> failed report list
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Other object types fall outside this rule and produce no report.
        if (!(eObj instanceof CryptoKeySlotInterface) && !(eObj instanceof CryptoKeySlot)) {
            return errorReporterBuilders;
        }
        CryptoAlgTypeEnum cryptoAlgType = null;
        // The 0L start is always replaced, since the early return leaves only the two branches
        // below.
        Long slotCapacity = 0L;
        if (eObj instanceof CryptoKeySlotInterface) {
            CryptoKeySlotInterface cryptoInterface = (CryptoKeySlotInterface) eObj;
            cryptoAlgType = cryptoInterface.getCryptoAlgType();
            slotCapacity = cryptoInterface.getSlotCapacity();
        } else {
            CryptoKeySlot keySlot = (CryptoKeySlot) eObj;
            cryptoAlgType = getCryptoAlgType(keySlot).orElse(null);
            slotCapacity = keySlot.getSlotCapacity();
        }
        if (cryptoAlgType != null) {
            otherCheckout(eObj, cryptoAlgType, slotCapacity, errorReporterBuilders);
        } else if (!Long.valueOf(0L).equals(slotCapacity)) {
            errorReporterBuilders.add(showError(eObj));
        }
        return errorReporterBuilders;
    }

    private static ErrorReporter.ErrorReporterBuilder showError(EObject eObject) {
        return ErrorReporter.builder()
                .reportEObj(eObject)
                .reportFailedEStructuralFeatures(getEStructuralFeature(eObject));
    }

    private static void otherCheckout(EObject eObject, CryptoAlgTypeEnum cryptoAlgType, Long slotCapacity,
                                      List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        boolean isInvalid = false;
        // Because && binds tighter than ||, each line adds one group test. For example, AES128_GCM
        // with capacity 32 is in list16 and 32 differs from 16, so isInvalid becomes true. An
        // algorithm in no list never fails on capacity.
        isInvalid = list16.contains(cryptoAlgType) && !Long.valueOf(16L).equals(slotCapacity);
        isInvalid = isInvalid || list32.contains(cryptoAlgType) && !Long.valueOf(32L).equals(slotCapacity);
        isInvalid = isInvalid || list256.contains(cryptoAlgType) && !Long.valueOf(256L).equals(slotCapacity);
        isInvalid = isInvalid || list512.contains(cryptoAlgType) && !Long.valueOf(512L).equals(slotCapacity);
        if (isInvalid) {
            errorReporterBuilders.add(showError(eObject));
        }
    }

    /**
     * Empty when the slot has no "Crypto Alg Type" entry or its text matches no enum literal.
     * checkNode then takes the no-algorithm path, which requires a capacity of 0.
     */
    private static Optional<CryptoAlgTypeEnum> getCryptoAlgType(final CryptoKeySlot keySlot) {
        Optional<String> sdValueOpt = AutosarUtil.getSdValue(String.class, AutosarUtil.getSlotSds(keySlot),
                "Crypto Alg Type");
        if (!sdValueOpt.isPresent()) {
            return Optional.empty();
        }
        return Optional.ofNullable(CryptoAlgTypeEnum.get(sdValueOpt.get()));
    }

    /**
     * Picks the interface's or the key slot's capacity feature, so the report names the attribute
     * of the object actually checked.
     */
    private static EStructuralFeature getEStructuralFeature(EObject eObject) {
        if (eObject instanceof CryptoKeySlotInterface) {
            return CRYPTO_KEY_SLOT_INTERFACE__SLOT_CAPACITY;
        }
        return CRYPTO_KEY_SLOT__SLOT_CAPACITY;
    }
}
