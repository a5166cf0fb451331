/*
 * Warns when the maximum data length of PROFILE_04 configurations breaks its limit. checkNode
 * passes the profile name and an upper bound to the shared RtfConstrCommon helper, and doValidate
 * prints WARN_STRING for each failing object.
 */
package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * check MaxDataLength
 *
 */
@Validate
public class RtfConstr2004 extends AbstractValidator {
    private static final String WARN_STRING = "The MaxDataLength in PROFILE_04 is expressed by 16 bits. The value "
            + "shall be <= 4096*8 (4kB) and it shall be >= MinDataLength.";

    /**
     * check MaxDataLength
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
     * check MaxDataLength
     *
     * @param eObj the eObj
     * @return error reports
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // 32768 is 4096 * 8, the 4 kB limit from the message expressed in bits.
        return RtfConstrCommon.getMaxDataLengthErrorReporter(eObj, "PROFILE_04", 32768L);
    }

}
