/*
 * Checks that the crypto object type declared on a key slot interface or a key slot fits its
 * algorithm type. For an interface both values are read from its attributes. For a key slot the
 * algorithm comes from the special-data entry named "Crypto Alg Type" via getCryptoAlgType, and
 * the object type from the slot itself. checkNode matches the algorithm against three groups and
 * returns an error builder on a mismatch. doValidate passes checkNode and a message printer to
 * ConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoAlgTypeEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotInterface;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoObjectTypeEnum;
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

@Validate
public class RtfConstr6505 extends AbstractValidatorDisabled implements CryptoPackage.Literals {
    /**
     * Used both as the failing field name in each report and inside the printed message.
     */
    private static final String CRYPTO_OBJECT_TYPE = "Crypto Object Type";
    /**
     * AES variants in this group require SYMMETRIC_KEY as the object type.
     */
    private static List<Object> Symmetric = new ArrayList<>(Arrays.asList(CryptoAlgTypeEnum.AES128_ECB,
            CryptoAlgTypeEnum.AES128_CBC_NO_PADDING, CryptoAlgTypeEnum.AES128_CBC_PKCS7, CryptoAlgTypeEnum.AES128_GCM,
            CryptoAlgTypeEnum.AES256_ECB, CryptoAlgTypeEnum.AES256_CBC_NO_PADDING, CryptoAlgTypeEnum.AES256_CBC_PKCS7,
            CryptoAlgTypeEnum.AES256_GCM));

    /**
     * RSA and elliptic-curve variants in this group accept either PUBLIC_KEY or PRIVATE_KEY.
     */
    private static List<Object> Asymmetric = new ArrayList<>(Arrays.asList(CryptoAlgTypeEnum.RSA2048_SHA256_OAEP,
            CryptoAlgTypeEnum.RSA4096_SHA512_OAEP, CryptoAlgTypeEnum.RSA2048_SHA256_PSS,
            CryptoAlgTypeEnum.RSA4096_SHA512_PSS, CryptoAlgTypeEnum.RSA2048_SHA256_PKCS1V15,
            CryptoAlgTypeEnum.RSA4096_SHA512_PKCS1V15, CryptoAlgTypeEnum.ECDSA_SHA256, CryptoAlgTypeEnum.ED25519));

    @Override
    public boolean doValidate(EObject eObj) {
        return ConstrUtil.doValidate(eObj, objc -> checkNode(objc),
                objc -> print("The Crypto Key Slot Interface attribute item " + CRYPTO_OBJECT_TYPE
                        + " and Crypto Alg Type do not match.", objc));
    }

    /**
     * check failed node
     *
     * @param eObj EObject need check
     * @return List<ErrorReporter.ErrorReporterBuilder> failed report list
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // An object that is neither an interface nor a key slot leaves both values null. Null is
        // in neither list and equals neither MAC type, so the result is empty.
        CryptoAlgTypeEnum cryptoAlgType = null;
        CryptoObjectTypeEnum cryptoObjectType = null;
        if (eObj instanceof CryptoKeySlotInterface) {
            CryptoKeySlotInterface cryptoInterface = (CryptoKeySlotInterface) eObj;
            cryptoAlgType = cryptoInterface.getCryptoAlgType();
            cryptoObjectType = cryptoInterface.getCryptoObjectType();
        } else if (eObj instanceof CryptoKeySlot) {
            CryptoKeySlot keySlot = (CryptoKeySlot) eObj;
            cryptoAlgType = getCryptoAlgType(keySlot).orElse(null);
            cryptoObjectType = keySlot.getCryptoObjectType();
        }
        // The three groups share no algorithm type, so at most one builder is added. For example,
        // AES256_GCM with PUBLIC_KEY fails here. An algorithm type outside all groups is never
        // checked.
        if (Symmetric.contains(cryptoAlgType) && cryptoObjectType != CryptoObjectTypeEnum.SYMMETRIC_KEY) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(eObj)
                    .reportFailedEStructuralFeatures(CRYPTO_KEY_SLOT_INTERFACE__CRYPTO_OBJECT_TYPE)
                    .reportFields(CRYPTO_OBJECT_TYPE);
            errorReporterBuilders.add(errorReporterBuilder);
        }

        // RSA2048_SHA256_PSS with PRIVATE_KEY passes; the same algorithm with SYMMETRIC_KEY fails.
        if (Asymmetric.contains(cryptoAlgType) && cryptoObjectType != CryptoObjectTypeEnum.PUBLIC_KEY
                && cryptoObjectType != CryptoObjectTypeEnum.PRIVATE_KEY) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(eObj)
                    .reportFailedEStructuralFeatures(CRYPTO_KEY_SLOT_INTERFACE__CRYPTO_OBJECT_TYPE)
                    .reportFields(CRYPTO_OBJECT_TYPE);
            errorReporterBuilders.add(errorReporterBuilder);
        }

        // CMAC_AES128 and HMAC_SHA256 are accepted only with SIGNATURE as the object type.
        if ((cryptoAlgType == CryptoAlgTypeEnum.CMAC_AES128 || cryptoAlgType == CryptoAlgTypeEnum.HMAC_SHA256)
                && cryptoObjectType != CryptoObjectTypeEnum.SIGNATURE) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(eObj)
                    .reportFailedEStructuralFeatures(CRYPTO_KEY_SLOT_INTERFACE__CRYPTO_OBJECT_TYPE)
                    .reportFields(CRYPTO_OBJECT_TYPE);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }

    /**
     * Returns empty when the slot has no such special-data entry, or when its text names no enum
     * literal. checkNode then treats the slot as having no algorithm and reports nothing.
     */
    private static Optional<CryptoAlgTypeEnum> getCryptoAlgType(final CryptoKeySlot keySlot) {
        Optional<String> sdValue = AutosarUtil.getSdValue(String.class, AutosarUtil.getSlotSds(keySlot),
                "Crypto Alg Type");
        if (!sdValue.isPresent()) {
            return Optional.empty();
        }
        return Optional.ofNullable(CryptoAlgTypeEnum.get(sdValue.get()));
    }
}
