/*
 * Requires each ApApplicationError to have its error code set, printing a message otherwise; other
 * objects pass.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationError;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * 校验ApApplicationError必须配置ErrorCode
 *
 */
@Validate
public class RtfConstr0007 extends AbstractValidator {
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;

        if (eObj instanceof ApApplicationError) {
            ApApplicationError apApplicationError = (ApApplicationError) eObj;

            // Only whether the code is set is tested; the range quoted in the message is not
            // checked here.
            if (!apApplicationError.isSetErrorCode()) {
                isValid = false;
                print("ErrorCode should be set with integer value, valid range[-2147483648~2147483647].",
                    apApplicationError);
            }
        }

        return isValid;
    }
}
