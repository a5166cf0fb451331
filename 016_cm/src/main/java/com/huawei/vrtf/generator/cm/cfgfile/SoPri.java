/*
 * Port priority lists for UDP and for TCP, both empty until a parser adds entries.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import java.util.ArrayList;
import java.util.List;

public class SoPri {
    List<PortPriority> udp = new ArrayList<>();
    List<PortPriority> tcp = new ArrayList<>();

    @Override
    public String toString() {
        return "SoPri [udp=" + udp + ", tcp=" + tcp + "]";
    }
}
