/*
 * Holds the length bounds, an E2E profile setting, data IDs and a source ID as package-visible
 * fields, with toString printing all six.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import java.util.ArrayList;
import java.util.List;

public class FieldSetter {
    Long dataLength;
    Long maxDataLength;
    Long minDataLength;
    String e2eProfileConfiguration;
    /**
     * Starts as an empty list so IDs can be added at once, while the Long fields stay null until
     * assigned.
     */
    List<Long> dataIds = new ArrayList<>();
    Long sourceId;

    @Override
    public String toString() {
        return "Setter [dataLength=" + dataLength + ", maxDataLength=" + maxDataLength + ", minDataLength="
                + minDataLength + ", e2eProfileConfiguration=" + e2eProfileConfiguration + ", dataIds=" + dataIds
                + ", sourceId=" + sourceId + "]";
    }
}
