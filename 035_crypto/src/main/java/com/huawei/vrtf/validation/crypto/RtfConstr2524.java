/*
 * Reports the key slot referenced by a ComSecOcToCryptoKeySlotMapping when its slot type is not
 * explicitly set to MACHINE, printing one message per report.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComSecOcToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotTypeEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_2524]
 *
 */
@Validate
public class RtfConstr2524 extends AbstractValidatorDisabled implements CryptoPackage.Literals {
    /**
     * Other object types are skipped and return true; for a mapping, true means its key slot
     * passed.
     */
    public boolean doValidate(EObject eObj) {
        boolean isErrorEmpty = true;
        List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        if (eObj instanceof ComSecOcToCryptoKeySlotMapping) {
            builders = checkNode(eObj);
        }
        for (ErrorReporter.ErrorReporterBuilder comErrorReporterBuilder : builders) {
            isErrorEmpty = false;
            this.print("If CryptoKeySlot is referenced by ComSecOcToCryptoKeySlotMapping, "
                    + "the Slot Type attribute of CryptoKeySlot should be Machine.", comErrorReporterBuilder.geteObj());
        }
        return isErrorEmpty;
    }

    /**
     * Checks that the key slot referenced by the mapping has the slot type Machine.
     *
     * @param eObj object to check
     * @return collected error reports
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        ComSecOcToCryptoKeySlotMapping keySlotMapping = null;

        if (eObj instanceof ComSecOcToCryptoKeySlotMapping) {
            keySlotMapping = (ComSecOcToCryptoKeySlotMapping) eObj;

            // A mapping without a key slot produces no report.
            if (keySlotMapping.getCryptoKeySlot() == null) {
                return errorReporterBuilders;
            }

            CryptoKeySlot cryptoKeySlot = keySlotMapping.getCryptoKeySlot();
            // The isSetSlotType test makes an unset slot type fail whatever value the getter would
            // return. The report points at the slot and marks the slot type feature as failed.
            if (!cryptoKeySlot.isSetSlotType() || !CryptoKeySlotTypeEnum.MACHINE.equals(cryptoKeySlot.getSlotType())) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(cryptoKeySlot).reportFailedEStructuralFeatures(CRYPTO_KEY_SLOT__SLOT_TYPE);
                errorReporterBuilders.add(errorReporterBuilder);
            }

            // At most one report is ever returned, for the referenced slot.
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }
}
