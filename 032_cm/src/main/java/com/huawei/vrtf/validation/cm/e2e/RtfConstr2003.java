package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The MinDataLength in PROFILE_04 is expressed by 16 bits. The value shall be <= 4096 * 8(4kB) and shall be >=
 * 12 * 8(12 is the Length of E2E header in Bytes).
 *
 */
@Validate
public class RtfConstr2003 extends AbstractValidator {
    private static final String WARN_STRING = "The MinDataLength in PROFILE_04 is expressed by 16 bits. The value "
            + "shall be <= 4096 * 8(4kB) and shall be >= 12 * 8(12 is the Length of E2E header in "
            + "Bytes).";

    /**
     * The MinDataLength in PROFILE_04 is expressed by 16 bits. The value shall be <= 4096 * 8(4kB) and shall be >=
     * 12 * 8(12 is the Length of E2E header in Bytes).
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
     * check end node
     *
     * @param eObj the eObj node
     * @return list
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // The bounds are in bits. 32768 = 4096 * 8 (4kB) is the maximum, and 96 = 12 * 8 (a
        // 12-byte header) is the minimum. The argument order is maximum, then minimum.
        return RtfConstrCommon.getMinDataLengthErrorReporter(eObj, "PROFILE_04", 32768L, 96L);
    }
}
