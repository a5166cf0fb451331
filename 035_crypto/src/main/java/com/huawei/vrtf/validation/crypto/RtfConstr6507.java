/*
 * Checks that each key-slot-to-port mapping whose port reference has a target points at a required
 * port. checkNode inspects one mapping and returns an error builder for its port prototype feature
 * when the target is any other kind of port prototype. doValidate passes checkNode and the message
 * printer to ConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.swcomponent.components.ComponentsPackage;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ConstrUtil;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr6507 extends AbstractValidatorDisabled implements CryptoPackage.Literals, ComponentsPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return ConstrUtil.doValidate(eObj, objc -> checkNode(objc),
                objc -> print("Target Port Prototyped in the Port Prototype attribute of "
                        + "Crypto Key Slot To Port Prototype Mapping"
                        + " does not reference RPort Prototype.", objc));
    }

    /**
     * check failed node
     *
     * @param eObj EObject need check
     * @return List<ErrorReporterBuilder> failed report list
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        CryptoKeySlotToPortPrototypeMapping cryptoMapping = null;
        // Objects that are not mappings fall through to the empty result.
        if (eObj instanceof CryptoKeySlotToPortPrototypeMapping) {
            cryptoMapping = (CryptoKeySlotToPortPrototypeMapping)eObj;
            PortPrototypeInExecutableInstanceRef portPrototype = cryptoMapping.getPortPrototype();
            // A mapping with no port reference, or one whose reference has no target, is not
            // reported by this rule.
            if (portPrototype != null) {
                PortPrototype targetPortPrototype = portPrototype.getTargetPortPrototype();
                if (targetPortPrototype == null) {
                    return errorReporterBuilders;
                }
                // Only the kind of the target is checked here, not its required interface. The
                // failure is filed on the mapping's port prototype feature.
                if (!(targetPortPrototype instanceof RPortPrototype)) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(cryptoMapping) .
                            reportFailedEStructuralFeatures(CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING__PORT_PROTOTYPE);
                    errorReporterBuilders.add(errorReporterBuilder);
                }
            }
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }
}
