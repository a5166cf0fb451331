/*
 * Requires a StdCppImplementationDataType with category VARIANT to have at least one template
 * argument that names a template type. doValidate passes checkNode and a print callback to
 * RtfConstrUtil. checkNode reports violations against the template arguments feature.
 */
package com.huawei.vrtf.validation.coretype.rtf;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.validation.annotation.Develop;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
@Develop
public class RtfConstr0084 extends AbstractValidator implements CppimplementationdatatypePackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                this::checkNode,
                obj -> print("If Category of StdCppImplementationDataType is VARIANT, one or more CppTemplateArgument "
                        + "parameters must be configured. That is, empty Variants are not supported.", obj)
        );
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObject) {
        return RtfConstrUtil.checkNode(eObject, StdCppImplementationDataType.class, (builders, node) -> {
            // Any category other than exactly VARIANT, including null, is skipped.
            if (!"VARIANT".equals(node.getCategory())) {
                return;
            }

            // One non-null template type is enough: arguments [null, int] pass, while an empty
            // list or [null, null] falls through to the report.
            if (!node.getTemplateArguments().isEmpty()) {
                boolean isNoNull = node.getTemplateArguments().stream().anyMatch(template -> template.getTemplateType() != null);
                if (isNoNull) {
                    return;
                }
            }

            // There is one report per offending node, attached to the template arguments feature
            // rather than to the category.
            builders.add(errorReporter(node, CPP_IMPLEMENTATION_DATA_TYPE__TEMPLATE_ARGUMENTS));
        });
    }
}
