/*
 * Per-getter settings of a field inside a DDS instance: data ids, data lengths, a source id and an
 * E2E profile reference. It is serialized as part of the field.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import java.util.ArrayList;
import java.util.List;

public class FieldGetter {
    List<Long> dataIds = new ArrayList<>();

    Long dataLength;

    Long maxDataLength;

    Long minDataLength;

    Long sourceId;

    String e2eProfileConfiguration;

    @Override
    public String toString() {
        return "Getter [dataLength=" + dataLength + ", maxDataLength=" + maxDataLength + ", minDataLength="
            + minDataLength + ", e2eProfileConfiguration=" + e2eProfileConfiguration + ", dataIds=" + dataIds
            + ", sourceId=" + sourceId + "]";
    }
}
