/*
 * Reports a StdCppImplementationDataType of category FIXED_STRING whose array size is absent or
 * has empty mixed text, flagging its array-size feature. doValidate calls checkNode directly and
 * prints WARN_STRING for the object of each returned report. It returns true only when checkNode
 * finds nothing.
 */
package com.huawei.vrtf.validation.coretype;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr0118 extends AbstractValidatorDisabled implements CppimplementationdatatypePackage.Literals{
    /**
     * Message that doValidate prints once per report.
     */
    private static final String WARN_STRING =
        "When StdCppImplementationDataType.Category is set to FIXED_STRING, "
            + "Array Size must be configured.";

    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(eObj);
        errors.forEach(
            error -> print(WARN_STRING, error.geteObj()));
        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorList = new ArrayList<>();
        // Null input and any other type return an empty list, so doValidate treats them as valid.
        if (eObj == null || !(eObj instanceof StdCppImplementationDataType)) {
            return errorList;
        }
        StdCppImplementationDataType stdDatatype = (StdCppImplementationDataType) eObj;
        // The comparison is exact, so other categories and a null category pass.
        if (!"FIXED_STRING".equals(stdDatatype.getCategory())) {
            return errorList;
        }
        PositiveIntegerValueVariationPoint arraySize = stdDatatype.getArraySize();
        // An absent array size gives one report, which is returned at once.
        if (arraySize == null) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(stdDatatype).reportFailedEStructuralFeatures(
                    CPP_IMPLEMENTATION_DATA_TYPE__ARRAY_SIZE);
            errorList.add(errorReporterBuilder);
            return errorList;
        }
        String text = arraySize.getMixedText();
        // Only the exact empty string fails here. A null mixed text passes, and so do " " and "8".
        if ("".equals(text)) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(stdDatatype).reportFailedEStructuralFeatures(
                    CPP_IMPLEMENTATION_DATA_TYPE__ARRAY_SIZE);
            errorList.add(errorReporterBuilder);
            return errorList;
        }
        return errorList;
    }
}
