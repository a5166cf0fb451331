/*
 * Rejects a StdCppImplementationDataType whose category is exactly VALUE while it lists any
 * namespace. checkNode reports the namespaces feature on the node, and types of other categories
 * may carry namespaces freely. doValidate couples checkNode with the message through
 * RtfConstrUtil.
 */
package com.huawei.vrtf.validation.coretype;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class Constr3443 extends AbstractValidatorDisabled implements CppimplementationdatatypePackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                this::checkNode,
                objc -> print("The namespace attribute cannot exist for the Std Cpp Impl Data Type whose Category " +
                                "attribute is VALUE.",
                        objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, StdCppImplementationDataType.class, (builders, node) -> {
            // getNamespaces is read only after the category matches. An empty list passes, and one
            // or more entries produce a single error.
            if ("VALUE".equals(node.getCategory()) && !node.getNamespaces().isEmpty()) {
                builders.add(errorReporter(node, CPP_IMPLEMENTATION_DATA_TYPE__NAMESPACES));
            }
        });
    }
}
