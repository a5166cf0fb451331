package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The DataId in PROFILE_05 is expressed by 16 bits and it shouldn't be array.
 */
@Validate
public class RtfConstr2006 extends AbstractValidator {
    private static final String WARN_STRING = "The DataId in PROFILE_05 is expressed by 16 bits and it shouldn't be "
            + "array.";

    /**
     * The DataId in PROFILE_05 is expressed by 16 bits and it shouldn't be array.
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
     * The DataId in PROFILE_05 is expressed by 16 bits and it shouldn't be array.
     *
     * @param eObj the eObj
     * @return error report
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // 65535 is the largest unsigned 16-bit value, matching the 16-bit DataId of PROFILE_05.
        return RtfConstrCommon.getDataIdErrorReporter(eObj, "PROFILE_05", 65535L);
    }
}
