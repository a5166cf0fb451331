package com.huawei.vrtf.validation.coretype.rtf;

import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.LimitValueVariationPoint;
import autosar40.swcomponent.datatype.computationmethod.CompuConstContent;
import autosar40.swcomponent.datatype.computationmethod.CompuConstTextContent;
import autosar40.swcomponent.datatype.computationmethod.CompuScale;
import autosar40.swcomponent.datatype.computationmethod.CompuScaleConstantContents;
import autosar40.swcomponent.datatype.computationmethod.CompuScaleContents;

import com.huawei.vrtf.validation.annotation.Develop;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * Each CompuScale must map a single value, with equal lower and upper limit text, to a non-empty
 * text value.
 */
@Validate
@Develop
public class RtfConstr0027 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        if (eObj instanceof CompuScale) {
            CompuScale compuScale = (CompuScale) eObj;
            boolean isLimitValueValid = checkLimitValue(compuScale);
            boolean isVtSet = checkVt(compuScale);

            // Both checks run first so one combined message covers either failure.
            if (!isLimitValueValid || !isVtSet) {
                print("The value of lowerLimit and upperLimit must be equal and the Vt of CompuConstTextContent must be set.", compuScale);
                return false;
            }
        }
        return true;
    }

    private boolean checkLimitValue(CompuScale compuScale) {
        boolean isValid = true;
        LimitValueVariationPoint lower = compuScale.getLowerLimit();
        LimitValueVariationPoint upper = compuScale.getUpperLimit();
        // Limits are compared as raw text, so "1" and "1.0" count as unequal; if either limit is
        // missing the check passes.
        if ((lower != null && upper != null && !lower.getMixedText().equals(upper.getMixedText()))) {
            isValid = false;
        }

        return isValid;
    }

    private boolean checkVt(CompuScale compuScale) {
        boolean isValid = true;
        // Starting from "" makes constant contents that are not text content fail the emptiness
        // check below.
        String vt = "";
        CompuScaleContents compuScaleContents = compuScale.getCompuScaleContents();
        // Scales without constant contents are not checked for a text value.
        if (compuScaleContents instanceof CompuScaleConstantContents) {
            CompuScaleConstantContents compuScaleConstantContents = (CompuScaleConstantContents) compuScaleContents;
            CompuConstContent compuConstContent = compuScaleConstantContents.getCompuConst().getCompuConstContentType();
            if (compuConstContent instanceof CompuConstTextContent) {
                CompuConstTextContent compuConstTextContent = (CompuConstTextContent) compuConstContent;
                vt = compuConstTextContent.getVt();
            }

            if (vt.isEmpty()) {
                isValid = false;
            }
        }

        return isValid;
    }
}
