/*
 * Requires a StdCppImplementationDataType whose category is ARRAY to have a first template
 * argument that carries a templateType. The category comparison is exact and case-sensitive, so
 * any other category, including null, passes unchecked. The Optional chain stops at an empty
 * argument list or at a null templateType, and either case yields one error on the templateType
 * feature.
 */
package com.huawei.vrtf.validation.coretype;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

public class Constr3433 extends AbstractValidatorDisabled implements CppimplementationdatatypePackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                this::checkNode,
                objc -> print("The Template Argument attribute or "
                                + "its sub-attribute Template Type shall be set in the Std Cpp Impl Data Type element "
                                + "whose Category attribute value is ARRAY.",
                        objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, StdCppImplementationDataType.class, (builders, node) -> {
            // Putting the constant on the left of equals keeps a null category from throwing.
            if ("ARRAY".equals(node.getCategory())) {
                // Only argument 0 matters. For example, the arguments [X with no type, Y with a
                // type] still fail, because Y is never read.
                Optional<CppImplementationDataType> typeOptional = Optional.ofNullable(node)
                        .map(CppImplementationDataType::getTemplateArguments)
                        .filter(list -> !list.isEmpty())
                        .map(list -> list.get(0))
                        .map(CppTemplateArgument::getTemplateType);
                if (!typeOptional.isPresent()) {
                    // The error is reported on the data type node, with the templateType feature
                    // of the argument.
                    builders.add(errorReporter(node, CPP_TEMPLATE_ARGUMENT__TEMPLATE_TYPE));
                }
            }
        });
    }
}
