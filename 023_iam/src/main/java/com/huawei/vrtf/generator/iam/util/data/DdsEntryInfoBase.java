package com.huawei.vrtf.generator.iam.util.data;

/**
 * Base for DDS entries read for the json-to-hxml conversion, adding the "dds" block.
 */
public class DdsEntryInfoBase extends BaseOriginInfo {
    /**
     * Declared as DdsInstanceBase; DdsEntryInfo holds the DdsInstance subclass instead.
     */
    protected DdsInstanceBase dds;

    public DdsInstanceBase getDds() {
        return dds;
    }

    public void setDds(DdsInstanceBase dds) {
        this.dds = dds;
    }
}
