/*
 * Wraps the one Version that PerVersionParser fills and hands to generateJson.
 */
package com.huawei.vrtf.generator.per.cfgfile;

public class PerVersion {

    Version version = new Version();

    @Override
    public String toString() {
        return "PerVersion [version=" + version + "]";
    }
}
