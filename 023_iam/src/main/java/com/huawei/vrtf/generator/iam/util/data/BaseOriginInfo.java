package com.huawei.vrtf.generator.iam.util.data;

/**
 * Fields shared by the DDS and SOME/IP entries read from an IAM json file. The kind is not read
 * from the json: the readers set it from the group ("event", "method", ...) the entry came from.
 */
public class BaseOriginInfo {
    /**
     * Integer rather than int, so a missing service id stays null here, while DdsEntryInfo reads
     * it as -1.
     */
    protected Integer serviceId;
    protected String instanceId;
    protected String networkBinding;
    protected String name;
    /**
     * Never read from json; null until a reader sets it from the group.
     */
    protected DdsAccessInstanceTypeEnum type;

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getNetworkBinding() {
        return networkBinding;
    }

    public void setNetworkBinding(String networkBinding) {
        this.networkBinding = networkBinding;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DdsAccessInstanceTypeEnum getType() {
        return type;
    }

    public void setType(DdsAccessInstanceTypeEnum type) {
        this.type = type;
    }
}
