/*
 * Rejects a method argument whose direction is INOUT, printing the message against that argument.
 * The class also carries the Develop annotation.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;

import com.huawei.vrtf.validation.annotation.Develop;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0042
 */
@Validate
@Develop
public class RtfConstr0042 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof ArgumentDataPrototype) {
            ArgumentDataPrototype argumentDataPrototype = (ArgumentDataPrototype)eObj;
            // IN, OUT and an unset direction all pass; only the INOUT literal fails.
            if (argumentDataPrototype.getDirection() == ArgumentDirectionEnum.INOUT) {
                isValid = false;
                print("ArgumentDataPrototype can only be set with IN or OUT.", argumentDataPrototype);
            }
        }
        return isValid;
    }
}
