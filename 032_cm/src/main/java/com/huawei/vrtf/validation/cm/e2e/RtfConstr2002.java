package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The DataId in PROFILE_04 is expressed by 32 bits and it shouldn't be array.
 *
 */
@Validate
public class RtfConstr2002 extends AbstractValidator {
    /**
     * The DataId in PROFILE_04 is expressed by 32 bits and it shouldn't be array.
     *
     * @param eObj the eObject
     * @return false or true
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, obj -> {
            print("The DataId in PROFILE_04 is expressed by 32 bits and it shouldn't be array.", obj);
        });
    }

    /**
     * The DataId in PROFILE_04 is expressed by 32 bits and it shouldn't be array.
     *
     * @param eObj the eObject
     * @return error reports
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // The upper bound 4294967295 is the largest unsigned 32-bit value, which matches the
        // 32-bit DataId in the warning text.
        return RtfConstrCommon.getDataIdErrorReporter(eObj, "PROFILE_04", 4294967295L);
    }
}
