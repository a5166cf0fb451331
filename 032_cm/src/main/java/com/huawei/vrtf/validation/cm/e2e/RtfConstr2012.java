package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The MaxDeltaCounter in PROFILE_06 is expressed by 8 bits. The value shall be <= UINT8_MAX and
 * shall be >= 1.
 */
@Validate
public class RtfConstr2012 extends AbstractValidator {
    private static final String WARN_STRING = "The MaxDeltaCounter in PROFILE_06 is expressed by 8 bits. The value "
            + "shall be <= UINT8_MAX and shall be >= 1.";

    /**
     * The MaxDeltaCounter in PROFILE_06 is expressed by 8 bits. The value shall be <= UINT8_MAX and
     * * shall be >= 1.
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
     * get error report
     *
     * @param eObj the eObj
     * @return report
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // 255 is UINT8_MAX, the upper bound for the 8-bit MaxDeltaCounter of PROFILE_06.
        return RtfConstrCommon.getE2EProfileConfigSet(eObj, "PROFILE_06", 255L);
    }
}
