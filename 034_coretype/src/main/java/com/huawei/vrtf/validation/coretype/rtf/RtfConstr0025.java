/*
 * Rejects a StdCppImplementationDataType whose category is TYPE_REFERENCE but which has no type
 * reference, and prints a message; other categories and other objects pass.
 */
package com.huawei.vrtf.validation.coretype.rtf;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.validation.annotation.Develop;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

@Validate
@Develop
public class RtfConstr0025 extends AbstractValidator {

    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType dataType = (StdCppImplementationDataType) eObj;
            String category = dataType.getCategory();
            // Calling equals on the literal keeps a null category from throwing; such an element
            // simply passes.
            if ("TYPE_REFERENCE".equals(category) && dataType.getTypeReference() == null) {
                isValid = false;
                print("TypeReference of StdCppImplementationDataType must be set when Category is TYPE_REFERENCE.", dataType);
            }
        }
        return isValid;
    }
}
