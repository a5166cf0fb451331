package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * PROFILE_22 的 DataLength 校验。
 * <p>
 * DESCRIPTION: The DataLength in PROFILE_22 is expressed by 16 bits. The value shall be <= 64 * 8(64B)(constrained range). The value shall be >= 2*8(2 is the Length of E2E header in Bytes).
 */
@Validate
public class RtfConstr2031
    extends AbstractValidator {
    /**
     * Printed per failing object; the bounds are 512 and 16 bits.
     */
    private static final String WARN_STRING =
        "The DataLength in PROFILE_22 is expressed by 16 bits. The value shall be <= 64 * 8(64B)(constrained range) and shall be >= 2*8(2 is the Length of E2E header in Bytes).";

    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, obj -> print(WARN_STRING, obj));
    }

    /**
     * Limits are in bits: 64 bytes * 8 = 512 upper, 2-byte header * 8 = 16 lower.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // 上限 64 * 8 (64B)，下限 2 * 8 (E2E 头长度)
        return RtfConstrCommon.getDataLengthErrorReport(eObj, "PROFILE_22", 512L, 16L);
    }
}
