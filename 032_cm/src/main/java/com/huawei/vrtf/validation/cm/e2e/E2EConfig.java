/*
 * A plain data holder for one E2E configuration. It has package-private value fields, a separate
 * isSet flag for each value, markers for the event and method kinds, and a toString that prints
 * them.
 */
package com.huawei.vrtf.validation.cm.e2e;

import com.huawei.vrtf.validation.annotation.Validate;

import java.util.ArrayList;
import java.util.List;

/**
 * class to build E2EConfig model
 *
 */
@Validate
public class E2EConfig {

    String profileName;
    String dataIdMode;
    /**
     * The data id list starts out empty rather than null, so callers can add to it without a null
     * check.
     */
    List<Long> dataIds = new ArrayList<Long>();
    Long dataLength;
    Long maxDataLength;
    Long minDataLength;
    Long maxDeltaCounter;
    Long sourceId;
    /**
     * The isSet flags are tracked separately from the values and all start as false. Code that
     * reads this object should check the flag, not whether the value is null.
     */
    boolean isSetProfileName = false;
    boolean isSetDataIdMode = false;
    boolean isSetDataIds = false;
    boolean isSetDataLength = false;
    boolean isSetMaxDataLength = false;
    boolean isSetMinDataLength = false;
    boolean isSetMaxDeltaCounter = false;
    boolean isSetSourceId = false;
    String type;

    /**
     * Both kind markers start as false, and nothing shown here stops both from being true at once.
     */
    boolean isEventConfig = false;
    boolean isMethodConfig = false;

    @Override
    public String toString() {
        // Prints every field except type.
        return "E2EConfig [profileName=" + profileName + ", dataIdMode=" + dataIdMode
                + ", dataIds=" + dataIds + ", dataLength=" + dataLength + ", maxDataLength="
                + maxDataLength + ", minDataLength=" + minDataLength + ", maxDeltaCounter="
                + maxDeltaCounter + ", sourceId=" + sourceId + ", isSetProfileName="
                + isSetProfileName + ", isSetDataIdMode=" + isSetDataIdMode + ", isSetDataIds="
                + isSetDataIds + ", isSetDataLength=" + isSetDataLength + ", isSetMaxDataLength="
                + isSetMaxDataLength + ", isSetMinDataLength=" + isSetMinDataLength
                + ", isSetMaxDeltaCounter=" + isSetMaxDeltaCounter + ", isSetSourceId="
                + isSetSourceId + ", isEventConfig=" + isEventConfig + ", isMethodConfig="
                + isMethodConfig + "]";
    }
}
