/*
 * Validates the PROFILE_04m MaxDataLength. checkNode passes the profile name and an upper bound of
 * 32768 to the shared RtfConstrCommon helper. doValidate routes each reported object to print with
 * the fixed warning through RtfConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * PROFILE_04m 最大长度验证
 * 若配置了 PROFILE_04m 的 MaxDataLength，那么 maxDataLength <= 4096 * 8(4kB) 且 >= MinDataLength
 */
@Validate
public class RtfConstr2027
    extends AbstractValidator {
    private static final String WARN_STRING =
        "The MaxDataLength in PROFILE_04m is expressed by 16 bits. The value shall be <= 4096*8 (4kB) and it shall be >= MinDataLength.";

    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, obj -> print(WARN_STRING, obj));
    }

    /**
     * Returns the helper's error builders unchanged; only an upper bound is passed here, whereas
     * the MinDataLength check also passes a lower bound.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // 上限 4096 * 8 (4kB)
        return RtfConstrCommon.getMaxDataLengthErrorReporter(eObj, "PROFILE_04m", 32768L);
    }
}
