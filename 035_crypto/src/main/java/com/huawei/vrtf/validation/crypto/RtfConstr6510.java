/*
 * Checks that each crypto key slot reached from a Machine has a UUID in lowercase,
 * hyphen-separated 8-4-4-4-12 hex form. doValidate passes a Machine to checkNode. checkNode walks
 * the Machine's module instantiations and keeps only the crypto ones. It then hands each crypto
 * provider's key slots to showError, which appends one error builder per malformed UUID.
 * doValidate prints one message per builder.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoProvider;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr6510 class
 *
 */
@Validate
public class RtfConstr6510 extends AbstractValidatorDisabled implements IdentifiablePackage.Literals {
    /**
     * doValidate
     *
     * @param eObj eObj
     * @return boolean
     */
    @Override
    public boolean doValidate(EObject eObj) {
        // Starts true and turns false at the first builder, so the result is true only when no
        // slot failed; an object that is not a Machine yields an empty list and passes.
        boolean isErrorEmpty = true;
        List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        if (eObj instanceof Machine) {
            builders = checkNode(eObj);
        }
        for (ErrorReporter.ErrorReporterBuilder machineErrorReporterBuilder : builders) {
            isErrorEmpty = false;
            // The message is attached to the key slot stored in the builder, not to the Machine,
            // so each bad slot is reported on its own.
            print("Set the Uuid in the correct format.", machineErrorReporterBuilder.geteObj());
        }
        return isErrorEmpty;
    }

    /**
     * checkNode
     *
     * @param eObj eObj
     * @return List
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Returns a new list, which is empty when eObj is not a Machine or when no slot fails.
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Machine machine = null;
        if (eObj instanceof Machine) {
            machine = (Machine) eObj;
            // 1.get ModuleInstantiations
            EList<AdaptiveModuleInstantiation> moduleInstantiations = machine.getModuleInstantiations();
            for (AdaptiveModuleInstantiation adaptiveModuleInstantiation : moduleInstantiations) {
                // 2.get CryptoModuleInstantiations
                if (adaptiveModuleInstantiation instanceof CryptoModuleInstantiation) {
                    CryptoModuleInstantiation module = (CryptoModuleInstantiation) adaptiveModuleInstantiation;
                    // 3.get CryptoProviders
                    EList<CryptoProvider> cryptoProviders = module.getCryptoProviders();
                    for (CryptoProvider cryptoProvider : cryptoProviders) {
                        // 4.get Crypto KeySlots.
                        EList<CryptoKeySlot> keySlots = cryptoProvider.getKeySlots();
                        showError(errorReporterBuilders, keySlots);
                    }
                }
            }
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }

    /**
     * showError
     *
     * @param errorReporterBuilders errorReporterBuilders
     * @param keySlots              keySlots
     */
    private static void showError(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
        EList<CryptoKeySlot> keySlots) {
        // 4.1.check the format of Uuid
        if (keySlots != null) {
            for (CryptoKeySlot keySlot : keySlots) {
                String uuid = keySlot.getUuid();
                // A null UUID leaves isTrue at true, so a slot without a UUID is not reported by
                // this check.
                boolean isTrue = true;
                if (uuid != null) {
                    // String.matches must match the whole value: lowercase hex only, in groups of
                    // 8, 4, 4, 4 and 12 digits joined by hyphens. For example
                    // 0123abcd-0000-1111-2222-333344445555 passes, while the same value in
                    // uppercase or without hyphens fails.
                    isTrue = uuid.matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}");
                }
                if (!isTrue) {
                    // The builder records the slot and names the Identifiable UUID feature as the
                    // failed one; it is only collected here and never built.
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(keySlot).reportFailedEStructuralFeatures(IDENTIFIABLE__UUID);
                    errorReporterBuilders.add(errorReporterBuilder);
                }
            }
            return;
        }
    }
}
