package com.huawei.vrtf.generator.iam.util.data;

/**
 * A DDS access-control resource, which also carries its domain id as the last part of its name.
 */
public class AccessControlDdsBase extends AccessControlDataBase {
    /**
     * Held as text, unlike the int domain of DdsInstanceBase; null until set.
     */
    private String domainId;

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }
}
