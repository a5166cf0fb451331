/*
 * Checks the DataLength of PROFILE_22 configurations through
 * RtfConstrCommon.getDataLengthErrorReport and registers a fixed warning printer with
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
 * RtfConstr_2022: This constraint shall check the compliance with the rule [RTF.Constr_2022].
 */
@Validate
public class RtfConstr2022 extends AbstractValidator {
    private static final String WARN_STRING = "The DataLength in PROFILE_22 is expressed by 16 bits. "
            + "The value shall be <= 30 * 8(30B)(recommended range) and shall be >= 2*8"
            + "(2 is the Length of E2E header in Bytes).";

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
            obj -> checkNode(obj),
            obj -> print(WARN_STRING, obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // 240 is 30 * 8, the 30-byte recommended maximum in bits, and 16 is 2 * 8, the two-byte
        // header minimum, both as quoted in the warning. RtfConstr2018 passes the same limits for
        // PROFILE_11.
        return RtfConstrCommon.getDataLengthErrorReport(eObj,
            "PROFILE_22", 240L, 16L);
    }
}
