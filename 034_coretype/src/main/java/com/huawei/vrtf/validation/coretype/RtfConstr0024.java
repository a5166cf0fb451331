/*
 * Reports a StdCppImplementationDataType of category ARRAY whose array size is missing or has
 * empty mixed text, flagging its array-size feature. RtfConstrUtil.checkNode supplies the typed
 * element and the report list.
 */
package com.huawei.vrtf.validation.coretype;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.genericstructure.formulalanguage.FormulaExpression;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

public class RtfConstr0024 extends AbstractValidatorDisabled implements CppimplementationdatatypePackage.Literals {
    @Override
    public boolean doValidate(final EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
                obj -> print("The Array Size attribute shall be set in the Std Cpp Impl Data Type element whose Category attribute value is ARRAY.",
                        obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, StdCppImplementationDataType.class, (list, stdCppImplementationDataType) -> {
            // Objects.equals keeps a null category from throwing, and such types are skipped.
            if (!Objects.equals(stdCppImplementationDataType.getCategory(), "ARRAY")) {
                return;
            }
            // A missing array size and a null mixed text both leave the Optional empty and lead to
            // a report.
            Optional<String> arraySizeOptional = Optional.ofNullable(stdCppImplementationDataType.getArraySize())
                    .map(FormulaExpression::getMixedText);
            // Apart from absence, only the exact empty string fails: "4" passes, and so does " "
            // because nothing is trimmed.
            if (arraySizeOptional.isPresent() && !"".equals(arraySizeOptional.get())) {
                return;
            }
            list.add(errorReporter(stdCppImplementationDataType, CPP_IMPLEMENTATION_DATA_TYPE__ARRAY_SIZE));
        });
    }
}
