/*
 * Requires every computation method attached to a StdCppImplementationDataType through its
 * SwDataDefProps variants to have category TEXTTABLE. Variants are scanned in order, and those
 * without a compu method are skipped. The first non-TEXTTABLE method prints a message and ends the
 * check with false. Missing props or an empty variant list count as valid.
 */
package com.huawei.vrtf.validation.coretype.rtf;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.commonstructure.datadefproperties.SwDataDefProps;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsConditional;
import autosar40.swcomponent.datatype.computationmethod.CompuMethod;

import com.huawei.vrtf.validation.annotation.Develop;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

@Validate
@Develop
public class RtfConstr0026 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType stdCppImplementationDataType = (StdCppImplementationDataType) eObj;
            SwDataDefProps swDataDefProps = stdCppImplementationDataType.getSwDataDefProps();
            if (swDataDefProps == null) {
                return true;
            }
            EList<SwDataDefPropsConditional> swDataDefPropsConditionals = swDataDefProps.getSwDataDefPropsVariants();
            if (swDataDefPropsConditionals.isEmpty()) {
                return true;
            }
            // The data type's own category is not consulted, so the rule applies to any
            // StdCppImplementationDataType that has a compu method.
            for (SwDataDefPropsConditional swDataDefPropsConditional : swDataDefPropsConditionals) {
                CompuMethod compuMethod = swDataDefPropsConditional.getCompuMethod();
                if (compuMethod == null) {
                    continue;
                }

                // The comparison is exact, so texttable in lower case fails, and a null category
                // also fails.
                if (!"TEXTTABLE".equals(compuMethod.getCategory())) {
                    // category of compuMethod shall be texttable.
                    isValid = false;
                    print("For enumeration, the Category of CompuMethod must be set to TEXTTABLE.", stdCppImplementationDataType);
                    return isValid;
                }
            }
        }
        return isValid;
    }
}
