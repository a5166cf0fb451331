package com.huawei.vrtf.validation.coretype.rtf;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

import com.huawei.vrtf.util.MathUtil;
import com.huawei.vrtf.validation.annotation.Develop;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * Define the positive int with PositiveIntegerValueVariationPoint.
 * if the Category is ARRAY and the arraySize is set, it shall be a positive integer.
 */
@Validate
@Develop
public class RtfConstr0024 extends AbstractValidator {
    /**
     * use the mixedText to represent and validate the value.
     *
     * @param variationPoint represent the variationPoint.
     * @return validator result.
     */
    private boolean checkTextValidate(PositiveIntegerValueVariationPoint variationPoint) {
        // An unset array size is accepted here; only a present size must hold a positive integer.
        if (variationPoint == null) {
            return true;
        }

        String text = variationPoint.getMixedText();
        boolean isValid = true;
        // Empty text is rejected before the parse; values like "0" or "-3" fail the positive
        // check, while "4" passes.
        if (text.isEmpty() || !MathUtil.isPositiveInteger(text)) {
            isValid = false;
        }
        return isValid;
    }

    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType dataType = (StdCppImplementationDataType) eObj;
            String category = dataType.getCategory();
            // Only category exactly "ARRAY" is checked; other categories may leave arraySize
            // invalid.
            if ("ARRAY".equals(category) && !checkTextValidate(dataType.getArraySize())) {
                // arraySize must hold a positive integer.
                isValid = false;
                print("PositiveIntegerValueVariationPoint of StdCppImplementationDataType must be set with positive integer when Category is ARRAY.", dataType);
            }
        }
        return isValid;
    }
}
