package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * PROFILE_04m 的 MaxDeltaCounter 校验：
 * The MaxDeltaCounter in PROFILE_04m is expressed by 16 bits. The value shall be <= UINT16_MAX and shall be >= 1.
 */
@Validate
public class RtfConstr2028
    extends AbstractValidator {
    /**
     * Printed per failing object; the range is 1 to 65535 inclusive.
     */
    private static final String WARN_STRING =
        "The MaxDeltaCounter in PROFILE_04m is expressed by 16 bits. The value shall be <= UINT16_MAX and shall be >= 1.";

    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, obj -> print(WARN_STRING, obj));
    }

    /**
     * 65535 is the largest 16-bit unsigned value, 2^16 - 1, passed as the MaxDeltaCounter upper
     * bound.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // UINT16_MAX
        return RtfConstrCommon.getE2EProfileConfigSet(eObj, "PROFILE_04m", 65535L);
    }
}
