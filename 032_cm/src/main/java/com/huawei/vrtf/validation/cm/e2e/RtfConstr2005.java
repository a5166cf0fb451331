package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The MaxDeltaCounter in PROFILE_04 is expressed by 16 bits. The value shall be <= UINT16_MAX and
 * shall be >= 1.
 */
@Validate
public class RtfConstr2005 extends AbstractValidator {
    private static final String WARN_STRING = "The MaxDeltaCounter in PROFILE_04 is expressed by 16 bits. The value "
            + "shall be <= UINT16_MAX and shall be >= 1.";

    /**
     * The MaxDeltaCounter in PROFILE_04 is expressed by 16 bits. The value shall be <= UINT16_MAX and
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
     * The MaxDeltaCounter in PROFILE_04 is expressed by 16 bits. The value shall be <= UINT16_MAX and
     * * shall be >= 1.
     *
     * @param eObj the eObj
     * @return error reports
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // 65535 is UINT16_MAX, the upper bound for the 16-bit MaxDeltaCounter. The warning gives 1
        // as the lower bound.
        return RtfConstrCommon.getE2EProfileConfigSet(eObj, "PROFILE_04", 65535L);
    }
}
