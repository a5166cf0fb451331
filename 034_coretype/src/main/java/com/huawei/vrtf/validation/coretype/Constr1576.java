/*
 * Reports a CppTemplateArgument that sets both templateType and allocator. checkNode tests the two
 * references for null and, when both exist, adds one error naming both features. doValidate passes
 * checkNode and the message to RtfConstrUtil.
 */
package com.huawei.vrtf.validation.coretype;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class Constr1576 extends AbstractValidatorDisabled implements CppimplementationdatatypePackage.Literals {
    /**
     * This static list is shared by every instance and filled once in the static block. It is
     * passed whole to errorReporter so that both features are marked together.
     */
    private static LinkedList<EStructuralFeature> features = new LinkedList<>();

    static {
        features.add(CPP_TEMPLATE_ARGUMENT__TEMPLATE_TYPE);
        features.add(CPP_TEMPLATE_ARGUMENT__ALLOCATOR);
    }

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                this::checkNode,
                objc -> print("At most one of the CppTemplateArgument.templateType and "
                                + "CppTemplateArgument.allocator attributes shall exist under a CppTemplateArgument.",
                        objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, CppTemplateArgument.class, (builders, node) -> {
            // Either reference alone, or neither, passes.
            if (node.getTemplateType() != null && node.getAllocator() != null) {
                builders.add(errorReporter(node, features));
            }
        });
    }
}
