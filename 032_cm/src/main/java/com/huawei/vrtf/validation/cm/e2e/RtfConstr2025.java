/*
 * Checks the DataId of PROFILE_04m configurations against a 32-bit upper bound via
 * RtfConstrCommon.getDataIdErrorReporter, and registers a fixed warning printer with
 * RtfConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr_2025: This constraint shall check the compliance with the rule [RTF.Constr_2025].
 */
@Validate
public class RtfConstr2025 extends AbstractValidator {
    private static final String WARN_STRING = "The DataId in PROFILE_04m is expressed by 32 bits and "
            + "it shouldn't be array.";

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, obj -> checkNode(obj), obj -> print(WARN_STRING, obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // 4294967295 is the largest unsigned 32-bit value, matching the 32-bit DataId in the
        // warning; it is written as a long because it exceeds Integer.MAX_VALUE.
        return RtfConstrCommon.getDataIdErrorReporter(eObj, "PROFILE_04m", 4294967295L);
    }
}
