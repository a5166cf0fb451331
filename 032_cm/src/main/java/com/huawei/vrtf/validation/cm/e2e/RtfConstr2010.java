package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The MinDataLength in PROFILE_06 is expressed by 16 bits. The value shall be <= 4096 * 8(4kB) and
 * shall be >= 5 * 8(5 is the Length of E2E header in Bytes).
 */
@Validate
public class RtfConstr2010 extends AbstractValidator {
    private static final String WARN_STRING = "The MinDataLength in PROFILE_06 is expressed by 16 bits. The value "
            + "shall be <= 4096 * 8(4kB) and shall be >= 5 * 8(5 is the Length of E2E header in Bytes).";

    /**
     * The MinDataLength in PROFILE_06 is expressed by 16 bits. The value shall be <= 4096 * 8(4kB) and
     * * shall be >= 5 * 8(5 is the Length of E2E header in Bytes).
     *
     * @param eObj the eObj
     * @return false or true
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, obj -> {
            print(WARN_STRING, obj);
        });
    }

    /**
     * The MinDataLength in PROFILE_06 is expressed by 16 bits. The value shall be <= 4096 * 8(4kB) and
     * * shall be >= 5 * 8(5 is the Length of E2E header in Bytes).
     *
     * @param eObj the eObj
     * @return error reports
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // The bounds are in bits. 32768 = 4096 * 8 is the maximum, and 40 = 5 * 8 (a 5-byte
        // header) is the minimum. The argument order is maximum, then minimum.
        return RtfConstrCommon.getMinDataLengthErrorReporter(eObj, "PROFILE_06", 32768L, 40L);
    }
}
