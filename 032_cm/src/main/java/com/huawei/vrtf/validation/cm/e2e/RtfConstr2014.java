package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The MinDataLength in PROFILE_07 is expressed by 32 bits. The value shall be <= 4096 * 1024 * 8
 * (4MB) and shall be >= 20 * 8(20 is the Length of E2E header in Bytes).
 *
 */
@Validate
public class RtfConstr2014 extends AbstractValidator {
    private static final String WARN_STRING = "The MinDataLength in PROFILE_07 is expressed by 32 bits. The value "
            + "shall be <= 4096 * 1024 * 8(4MB) and shall be >= 20 * 8(20 is the Length of E2E header in "
            + "Bytes).";

    /**
     * The MinDataLength in PROFILE_07 is expressed by 32 bits. The value shall be <= 4096 * 1024 * 8(4MB)
     * and shall be >= 20 * 8(20 is the Length of E2E header in Bytes).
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
     * @param eObj the eObj
     * @return error report
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // The long literals keep the arithmetic in long. The maximum is 4096 * 1024 * 8 = 33554432
        // bits (4MB), and the minimum is 20 * 8 = 160 bits (a 20-byte header).
        return RtfConstrCommon.getMinDataLengthErrorReporter(eObj, "PROFILE_07", 4096L * 1024L * 8L, 20 * 8L);
    }
}
