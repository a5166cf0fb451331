/*
 * Flags ports whose provided or provided-required interface is a PhmHealthChannelInterface,
 * following the same pattern as the supervised-entity rule. checkNode returns one builder per
 * matching feature, and doValidate returns true without looking at the object.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmHealthChannelInterface;
import autosar40.swcomponent.components.ComponentsPackage;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PRPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 以下所有校验项ComponentType的portPrototype中providedRequired只能是PhmSupervisedEntityInterfaces和
 * PhmHealthChannelInterface和PhmRecoveryActionInterface的一个
 * portpotype有pport和准pport和rport
 */
@Validate
public class Constr1728 extends AbstractValidatorDisabled implements ComponentsPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        PortPrototype port = null;
        // Input that is not a port, null included, ends the check at once with an empty list.
        if (eObj instanceof PortPrototype) {
            port = (PortPrototype) eObj;
        } else {
            return errorReporterBuilders;
        }
        if (port instanceof PPortPrototype) {
            PPortPrototype pPort = (PPortPrototype) port;
            PortInterface rportInterface = pPort.getProvidedInterface();
            // Casting to Object leaves the runtime instanceof test unchanged; a null interface
            // tests false and produces no report.
            if ((Object) rportInterface instanceof PhmHealthChannelInterface) {
                ErrorReporter.ErrorReporterBuilder repor = ErrorReporter.builder().reportEObj(pPort)
                        .reportFailedEStructuralFeatures(PPORT_PROTOTYPE__PROVIDED_INTERFACE);
                errorReporterBuilders.add(repor);
            }
        }
        // This is checked independently of the provided-port branch, so one object of both types
        // could have both features reported.
        if (port instanceof PRPortPrototype) {
            PRPortPrototype rPort = (PRPortPrototype) port;
            PortInterface rportInterface = rPort.getProvidedRequiredInterface();
            // Here the failing feature is the combined provided-required interface reference, not
            // the provided-interface reference used above.
            if ((Object) rportInterface instanceof PhmHealthChannelInterface) {
                ErrorReporter.ErrorReporterBuilder repor = ErrorReporter.builder().reportEObj(rPort)
                        .reportFailedEStructuralFeatures(PR_PORT_PROTOTYPE__PROVIDED_REQUIRED_INTERFACE);
                errorReporterBuilders.add(repor);
            }
        }
        return errorReporterBuilders;
    }
}
