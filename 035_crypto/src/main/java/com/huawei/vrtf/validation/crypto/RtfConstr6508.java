/*
 * Checks that the required port targeted by a key-slot-to-port mapping requires a crypto key slot
 * interface. checkNode follows the chain from mapping to port reference, target port and its
 * required interface. It reports the mapping's port prototype feature when that interface is of
 * another type. doValidate hands checkNode and the message printer to ConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.crypto;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotInterface;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.swcomponent.components.ComponentsPackage;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ConstrUtil;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Crypto Key Slot Interface.
 */
@Validate
public class RtfConstr6508 extends AbstractValidatorDisabled implements CryptoPackage.Literals, ComponentsPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return ConstrUtil.doValidate(eObj, objc -> checkNode(objc),
                objc -> print("The required Interface of the RPort Prototype attribute associated with "
                        + "Crypto Key Slot To Port Prototype Mapping"
                        + " is not Crypto Key Slot Interface.", objc));
    }

    /**
     * check failed node
     *
     * @param eObj EObject need check
     * @return List<ErrorReporterBuilder> failed report list
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporter = new ArrayList<>();
        CryptoKeySlotToPortPrototypeMapping cryptoMapping = null;
        // Any other object type returns the empty list.
        if (eObj instanceof CryptoKeySlotToPortPrototypeMapping) {
            cryptoMapping = (CryptoKeySlotToPortPrototypeMapping) eObj;
            PortPrototypeInExecutableInstanceRef port = cryptoMapping.getPortPrototype();
            // With no port reference there is nothing to follow, so there is no report.
            if (port == null) {
                return errorReporter;
            }
            PortPrototype targetPortPrototype = port.getTargetPortPrototype();
            // Targets that are not RPortPrototype, including a null target, are skipped.
            if (targetPortPrototype instanceof RPortPrototype) {
                RPortPrototype rPort = (RPortPrototype) targetPortPrototype;
                PortInterface requiredInterface = rPort.getRequiredInterface();
                // A port with no required interface set passes; only an interface of a different
                // type is reported. The failure is filed on the mapping, not on the port.
                if (requiredInterface != null && !(requiredInterface instanceof CryptoKeySlotInterface)) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(cryptoMapping)
                            .reportFailedEStructuralFeatures(CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING__PORT_PROTOTYPE);
                    errorReporter.add(errorReporterBuilder);
                }
            }
            return errorReporter;
        }
        return errorReporter;
    }
}
