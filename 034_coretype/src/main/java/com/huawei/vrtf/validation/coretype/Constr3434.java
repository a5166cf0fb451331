/*
 * Requires a StdCppImplementationDataType whose category is VECTOR to have a first template
 * argument that carries a templateType; other categories pass. A missing argument list and a null
 * templateType on argument 0 are treated alike and produce one error on the templateType feature.
 * doValidate pairs checkNode with the message printer through RtfConstrUtil.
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

public class Constr3434 extends AbstractValidatorDisabled implements CppimplementationdatatypePackage.Literals {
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
            // A null category fails the equals test and is not checked.
            if ("VECTOR".equals(node.getCategory())) {
                // Arguments after the first are never inspected, so a list whose first entry lacks
                // a type fails even if later entries have one.
                Optional<CppImplementationDataType> typeOptional = Optional.ofNullable(node)
                        .map(CppImplementationDataType::getTemplateArguments)
                        .filter(list -> !list.isEmpty())
                        .map(list -> list.get(0))
                        .map(CppTemplateArgument::getTemplateType);
                if (!typeOptional.isPresent()) {
                    // At most one error is added per node, because the check runs once for each
                    // data type it is given.
                    builders.add(errorReporter(node, CPP_TEMPLATE_ARGUMENT__TEMPLATE_TYPE));
                }
            }
        });
    }
}
