/*
 * Checks that a CryptoKeySlotInterface agrees with the CryptoKeySlot it references as dependency
 * slot. cryptoObjectType and slotCapacity are compared directly with the slot's own attributes.
 * The slot's cryptoAlgType, exportability and dependencyType values are read from Sd entries in
 * the first Sdg of its admin data. Each mismatched attribute is added to one feature list, so
 * checkNode yields at most one error builder. doValidate prints the constraint message once for
 * each builder and returns true only when the list is empty.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotInterface;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

@Validate
public class RtfConstr2521 extends AbstractValidatorDisabled implements CryptoPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        // Objects that are not CryptoKeySlotInterface keep this empty list, so doValidate returns
        // true for them.
        List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        boolean isErrorEmpty = true;
        if (eObj instanceof CryptoKeySlotInterface) {
            builders = this.checkNode(eObj);
        }
        for (ErrorReporter.ErrorReporterBuilder cryErrorReporterBuilder : builders) {
            isErrorEmpty = false;
            print(
                "If the same attribute is configured for CyptoKeySlotInterface and its referenced CryptoKeySlot,"
                    + " the values of the same attributes must be the same."
                    + " The involved attributes include cryptoAlgType,"
                    + " cryptoObjectType, slotCapacity, exportability, and dependencyType.",
                cryErrorReporterBuilder.geteObj());
        }
        return isErrorEmpty;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        CryptoKeySlotInterface newCryptoServiceKey = null;
        if (eObj instanceof CryptoKeySlotInterface) {
            newCryptoServiceKey = (CryptoKeySlotInterface) eObj;
        } else {
            return errorReporterBuilders;
        }
        // With no dependency slot there is nothing to compare, so the result is empty.
        if (newCryptoServiceKey.getDependencySlot() == null) {
            return errorReporterBuilders;
        }
        CryptoKeySlot dependencySlot = newCryptoServiceKey.getDependencySlot();
        // Collects every failing attribute from all checks, so a single report carries all of
        // them.
        LinkedList<EStructuralFeature> failedEStructuralFeatures = new LinkedList<>();

        // check CryptoObjectType and SlotCapacity
        checkCryptoObjectAndSlot(newCryptoServiceKey, dependencySlot, failedEStructuralFeatures);

        // get CryptoAlgType, Exportability and DependencyType
        List<Sd> sdList = new ArrayList<>();
        // Only the first Sdg is read; with no admin data or no Sdgs, sdList stays empty and all
        // three slot values remain null.
        if (dependencySlot.getAdminData() != null && !dependencySlot.getAdminData().getSdgs().isEmpty()) {
            List<Sdg> sdgs = dependencySlot.getAdminData().getSdgs();
            if (sdgs.get(0).getSdgContentsType() != null) {
                sdList = sdgs.get(0).getSdgContentsType().getSds();
            }
        }
        String cryptoAlgType = null;
        String exportability = null;
        String dependencyType = null;
        // Gids are matched as exact strings; if a gid repeats, the last matching Sd wins.
        for (Sd sd : sdList) {
            if ("Crypto Alg Type".equals(sd.getGid())) {
                cryptoAlgType = sd.getValue();
            } else if ("Exportability".equals(sd.getGid())) {
                exportability = sd.getValue();
            } else if ("Dependency Type".equals(sd.getGid())) {
                dependencyType = sd.getValue();
            }
        }

        // Example: if the interface leaves cryptoAlgType unset and the slot's "Crypto Alg Type" Sd
        // is "" or missing, it passes; if the Sd is "RSA", the attribute is reported.
        checkEquals(newCryptoServiceKey.isSetCryptoAlgType(), failedEStructuralFeatures, cryptoAlgType,
            newCryptoServiceKey.getCryptoAlgType(), CRYPTO_KEY_SLOT_INTERFACE__CRYPTO_ALG_TYPE);
        checkEquals(newCryptoServiceKey.isSetExportability(), failedEStructuralFeatures, exportability,
            newCryptoServiceKey.getExportability(), CRYPTO_KEY_SLOT_INTERFACE__EXPORTABILITY);
        checkEquals(newCryptoServiceKey.isSetDependencyType(), failedEStructuralFeatures, dependencyType,
            newCryptoServiceKey.getDependencyType(), CRYPTO_KEY_SLOT_INTERFACE__DEPENDENCY_TYPE);

        // A builder is created only when at least one attribute failed, and it lists all of them.
        if (!failedEStructuralFeatures.isEmpty()) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(newCryptoServiceKey)
                .reportFailedEStructuralFeatures(failedEStructuralFeatures);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }

    private static void checkCryptoObjectAndSlot(CryptoKeySlotInterface cryptoServiceKey, CryptoKeySlot dependencySlot,
        LinkedList<EStructuralFeature> failedEStructuralFeatures) {
        // Compared with !=, so it passes only when both sides are the same object or both are
        // null.
        if (cryptoServiceKey.getCryptoObjectType() != dependencySlot.getCryptoObjectType()) {
            failedEStructuralFeatures.add(CRYPTO_KEY_SLOT_INTERFACE__CRYPTO_OBJECT_TYPE);
        }
        // Both set: the values must be equal. Exactly one set: it fails. Neither set: it passes.
        if (cryptoServiceKey.isSetSlotCapacity() && dependencySlot.isSetSlotCapacity()) {
            if (!cryptoServiceKey.getSlotCapacity().equals(dependencySlot.getSlotCapacity())) {
                failedEStructuralFeatures.add(CRYPTO_KEY_SLOT_INTERFACE__SLOT_CAPACITY);
            }
        } else {
            if (cryptoServiceKey.isSetSlotCapacity() || dependencySlot.isSetSlotCapacity()) {
                failedEStructuralFeatures.add(CRYPTO_KEY_SLOT_INTERFACE__SLOT_CAPACITY);
            }
        }
    }

    /**
     * Compares an interface attribute (isSet, objectName) with the slot's Sd string (value) and
     * adds the attribute to the list on mismatch.
     */
    private static void checkEquals(boolean isSet, LinkedList<EStructuralFeature> failedEStructuralFeatures,
        String value, Object objectName, EAttribute attribute) {
        if (isSet && value != null) {
            // The interface value is compared by its String.valueOf form, so a non-string value
            // such as an enum or number must print exactly as the Sd text.
            if (!value.equals(String.valueOf(objectName))) {
                failedEStructuralFeatures.add(attribute);
            }
        } else if (isSet || value != null && !"".equals(value)) {
            failedEStructuralFeatures.add(attribute);
        }
    }
}
