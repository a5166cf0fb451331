/*
 * Per-notifier settings of a field inside a DDS instance. It carries the same data ids, lengths
 * and E2E reference as the getter, but no source id.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import java.util.ArrayList;
import java.util.List;

public class FieldNotifier {
    List<Long> dataIds = new ArrayList<>();

    Long dataLength;

    Long maxDataLength;

    Long minDataLength;

    String e2eProfileConfiguration;

    @Override
    public String toString() {
        return "Notifier [dataLength=" + dataLength + ", maxDataLength=" + maxDataLength + ", minDataLength="
            + minDataLength + ", e2eProfileConfiguration=" + e2eProfileConfiguration + ", dataIds=" + dataIds + "]";
    }
}
