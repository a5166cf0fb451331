/*
 * Flags every PRPortPrototype whose provided-required interface is a ServiceInterface. doValidate
 * hands checkNode to RtfConstrUtil along with a callback that prints the error message for each
 * reported object.
 */
package com.huawei.vrtf.validation.cm.swc;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.swcomponent.components.ComponentsPackage;
import autosar40.swcomponent.components.PRPortPrototype;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * PRPortPrototype.providedRequiredInterface即provide-require的接口，不能引用ServiceInterface
 */
public class Constr1473 extends AbstractValidatorDisabled implements ComponentsPackage.Literals {

    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
                obj -> print("The Service Interface element cannot be referenced by the PRPortPrototype.provide"
                        + "dRequiredInterface attribute.", obj));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, PRPortPrototype.class, (builders, node) -> {
            // Only a ServiceInterface is rejected here; a null or any other kind of interface adds
            // nothing, so a port that passes yields an empty list.
            if (node.getProvidedRequiredInterface() instanceof ServiceInterface) {
                // The error is attached to the provided-required interface feature of the
                // offending port.
                builders.add(errorReporter(node, PR_PORT_PROTOTYPE__PROVIDED_REQUIRED_INTERFACE));
            }
        });
    }
}
