package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The DataId in PROFILE_07 is expressed by 32 bits and it shouldn't be array.
 *
 */
@Validate
public class RtfConstr2013 extends AbstractValidator {
    private static final String WARN_STRING = "The DataId in PROFILE_07 is expressed by 32 bits and it shouldn't "
            + "be array.";

    /**
     * The DataId in PROFILE_07 is expressed by 32 bits and it shouldn't be array.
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
        // 4294967295 is the largest unsigned 32-bit value, matching the 32-bit DataId of
        // PROFILE_07.
        return RtfConstrCommon.getDataIdErrorReporter(eObj, "PROFILE_07", 4294967295L);
    }
}
