package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The MaxDataLength in PROFILE_07 is expressed by 32 bits. The value shall be <= 4096*1024*8 (4MB)
 * and it shall be >= MinDataLength.
 *
 */
@Validate
public class RtfConstr2015 extends AbstractValidator {
    private static final String WARN_STRING = "The MaxDataLength in PROFILE_07 is expressed by 32 bits. The value "
            + "shall be <= 4096*1024*8 (4MB) and it shall be >= MinDataLength.";

    /**
     * The MaxDataLength in PROFILE_07 is expressed by 32 bits. The value shall be <= 4096*1024*8 (4MB)
     * and it shall be >= MinDataLength.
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
     * The MaxDataLength in PROFILE_07 is expressed by 32 bits. The value shall be <= 4096*1024*8 (4MB)
     * and it shall be >= MinDataLength.
     *
     * @param eObj the eObj
     * @return error reports
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // The maximum is 33554432 bits = 4096 * 1024 * 8 (4MB), computed in long. The warning
        // gives MinDataLength as the lower bound.
        return RtfConstrCommon.getMaxDataLengthErrorReporter(eObj, "PROFILE_07", 4096L * 1024L * 8L);
    }
}
