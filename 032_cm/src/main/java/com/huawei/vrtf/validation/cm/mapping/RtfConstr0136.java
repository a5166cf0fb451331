package com.huawei.vrtf.validation.cm.mapping;

import com.huawei.vrtf.validation.annotation.Validate;

/**
 * rtf validator
 *
 */
@Validate
public class RtfConstr0136 extends RtfConstr0135 {
    /**
     * get target name
     *
     * @return String
     */
    @Override
    protected String getTargetName() {
        // Only the message target differs; the check itself is inherited unchanged.
        return "Someip Remote Multicast Config";
    }
}
