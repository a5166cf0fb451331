/*
 * Checks the MaxDeltaCounter of PROFILE_07 profile configurations against a 32-bit upper bound by
 * delegating to RtfConstrCommon.getE2EProfileConfigSet, then hands the resulting error reports and
 * a fixed warning printer to RtfConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr_2016: This constraint shall check the compliance with the rule [RTF.Constr_2016].
 */
@Validate
public class RtfConstr2016 extends AbstractValidator {
    private static final String WARN_STRING = "The MaxDeltaCounter in PROFILE_07 is expressed by 32 bits. "
            + "The value shall be <= UINT32_MAX and shall be >= 1.";

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, obj -> checkNode(obj), obj ->
                print(WARN_STRING, obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // 4294967295 is the UINT32_MAX named in the warning, written as a long literal because it
        // exceeds Integer.MAX_VALUE.
        return RtfConstrCommon.getE2EProfileConfigSet(eObj, "PROFILE_07", 4294967295L);
    }
}
