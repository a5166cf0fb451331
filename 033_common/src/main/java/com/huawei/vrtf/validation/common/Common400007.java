/*
 * Delegates to NodeRegistedInfoUtil.checkStringFormat; when the element's container is a
 * StdCppImplementationDataType, that container is checked instead of the element itself.
 */
package com.huawei.vrtf.validation.common;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.validation.common.util.NodeRegistedInfoUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class Common400007 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorInfo = checkNode(eObj);
        return errorInfo.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObject) {
        // 父节点为StdCppImplementationDataType时，校验父节点
        if (eObject.eContainer() instanceof StdCppImplementationDataType) {
            return NodeRegistedInfoUtil.checkStringFormat(eObject.eContainer());
        }

        // Every other element, including a StdCppImplementationDataType whose own container is of
        // another type, is checked directly.
        return NodeRegistedInfoUtil.checkStringFormat(eObject);
    }
}
