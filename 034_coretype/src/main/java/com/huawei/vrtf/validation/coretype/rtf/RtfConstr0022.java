/*
 * Rejects a StdCppImplementationDataType whose category is null or empty and prints a message for
 * it; any other object passes.
 */
package com.huawei.vrtf.validation.coretype.rtf;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.validation.annotation.Develop;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

@Validate
@Develop
public class RtfConstr0022 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType dataType = (StdCppImplementationDataType) eObj;
            String category = dataType.getCategory();
            // Both null and "" count as unset. A blank string such as a single space passes,
            // because isEmpty does not trim.
            if (category == null || category.isEmpty()) {
                // category must be configured
                isValid = false;
                print("Category of StdCppImplementationDataType must be configured.", dataType);
            }
        }
        return isValid;
    }
}
