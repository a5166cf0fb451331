/*
 * Flags an execution manifest process that has no executable set, printing the message against the
 * process and returning false.
 */
package com.huawei.vrtf.validation.cm;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0041
 */
@Validate
public class RtfConstr0041 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        // The type is written fully qualified so it cannot be confused with java.lang.Process,
        // which every Java file imports implicitly.
        if (eObj instanceof autosar40.adaptiveplatform.executionmanifest.Process) {
            autosar40.adaptiveplatform.executionmanifest.Process process =
                (autosar40.adaptiveplatform.executionmanifest.Process)eObj;
            if (process.getExecutable() == null) {
                isValid = false;
                print("Executable of Process must be set.", process);
            }
        }
        return isValid;
    }
}
