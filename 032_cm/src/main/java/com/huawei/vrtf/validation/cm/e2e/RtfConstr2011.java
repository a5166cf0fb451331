package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The MaxDataLength in PROFILE_06 is expressed by 16 bits. The value shall be <= 4096*8 (4kB) and
 * it shall be >= MinDataLength.
 *
 */
@Validate
public class RtfConstr2011 extends AbstractValidator {
    private static final String WARN_STRING = "The MaxDataLength in PROFILE_06 is expressed by 16 bits. The value "
            + "shall be <= 4096*8 (4kB) and it shall be >= MinDataLength.";

    /**
     * The MaxDataLength in PROFILE_06 is expressed by 16 bits. The value shall be <= 4096*8 (4kB) and
     * it shall be >= MinDataLength.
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
     * The MaxDataLength in PROFILE_06 is expressed by 16 bits. The value shall be <= 4096*8 (4kB) and
     * it shall be >= MinDataLength.
     *
     * @param eObj the eObj
     * @return error reports
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // The maximum is 32768 bits = 4096 * 8. As with PROFILE_04, the warning ties the lower
        // bound to MinDataLength rather than to a constant.
        return RtfConstrCommon.getMaxDataLengthErrorReporter(eObj, "PROFILE_06", 32768L);
    }
}
