/*
 * Delegates entirely to NodeRegistedInfoUtil.checkNodeFeatureIsInRange: checkNode returns its
 * builders unchanged, and doValidate passes only when that list is empty, printing nothing itself.
 */
package com.huawei.vrtf.validation.common;

import com.huawei.vrtf.validation.common.util.NodeRegistedInfoUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class Common400005 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorInfo = checkNode(eObj);
        return errorInfo.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObject) {
        return NodeRegistedInfoUtil.checkNodeFeatureIsInRange(eObject);
    }
}
