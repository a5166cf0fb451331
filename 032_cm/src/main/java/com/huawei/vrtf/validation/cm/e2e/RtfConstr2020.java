/*
 * Checks the MaxDeltaCounter of PROFILE_11 profile configurations against an 8-bit upper bound via
 * RtfConstrCommon.getE2EProfileConfigSet, and registers a fixed warning printer with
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
 * RtfConstr_2020: This constraint shall check the compliance with the rule [RTF.Constr_2020].
 */
@Validate
public class RtfConstr2020 extends AbstractValidator {
    private final static String WARN_STRING = "The MaxDeltaCounter in PROFILE_11 is expressed by 8 bits. "
            + "The value shall be <= UINT8_MAX and shall be >= 1.";

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, obj -> checkNode(obj), obj -> print(WARN_STRING, obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // 255 is UINT8_MAX, the 8-bit maximum quoted in the warning.
        return RtfConstrCommon.getE2EProfileConfigSet(eObj, "PROFILE_11", 255L);
    }
}
