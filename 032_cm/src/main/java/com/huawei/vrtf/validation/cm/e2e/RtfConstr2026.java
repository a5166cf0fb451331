package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * PROFILE_04m 的 MinDataLength 校验：
 * The MinDataLength in PROFILE_04m is expressed by 16 bits. The value shall be <= 4096 * 8(4kB). The value shall be >= 16 * 8(16 is the Length of E2E header in Bytes).
 */
@Validate
public class RtfConstr2026
    extends AbstractValidator {
    /**
     * Message printed once per failing object; the bounds in it are 32768 and 128 bits, matching
     * the arguments passed in checkNode.
     */
    private static final String WARN_STRING =
        "The MinDataLength in PROFILE_04m is expressed by 16 bits. The value shall be <= 4096 * 8(4kB) and shall be >= 16 * 8(16 is the Length of E2E header in Bytes).";

    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, obj -> print(WARN_STRING, obj));
    }

    /**
     * Limits are in bits: 4096 bytes * 8 = 32768 upper, 16-byte header * 8 = 128 lower.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // 上限 4096 * 8 (4kB)，下限 16 * 8 (E2E 头长度)
        return RtfConstrCommon.getMinDataLengthErrorReporter(eObj, "PROFILE_04m", 32768L, 128L);
    }
}
