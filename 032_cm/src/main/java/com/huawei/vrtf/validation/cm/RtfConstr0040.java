/*
 * Flags an executable with no root software component prototype, printing the message against the
 * executable and returning false. The class also carries the Develop annotation.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;

import com.huawei.vrtf.validation.annotation.Develop;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0040
 */
@Validate
@Develop
public class RtfConstr0040 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof Executable) {
            Executable executable = (Executable)eObj;
            RootSwComponentPrototype rootSwComponentPrototype = executable.getRootSwComponentPrototype();
            // Only a null reference fails; any other object type returns true.
            if (rootSwComponentPrototype == null) {
                isValid = false;
                print("RootSwComponentPrototype of Executable must be set.", executable);
            }
        }
        return isValid;
    }
}
