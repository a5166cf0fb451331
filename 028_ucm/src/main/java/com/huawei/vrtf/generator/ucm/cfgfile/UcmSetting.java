/*
 * Plain holder for the UCM module's identifier, maximum block size and version, filled by
 * UcmSettingParser; unset fields stay null.
 */
package com.huawei.vrtf.generator.ucm.cfgfile;

/**
 * @Description: UcmSetting
 */
public class UcmSetting {
    String identifier;

    Integer maxBlockSize;

    String version;

    @Override
    public String toString() {
        return "UcmSetting [identifier=" + identifier
            + ", maxBlockSize=" + maxBlockSize
            + ", version=" + version
            + "]";
    }
}
