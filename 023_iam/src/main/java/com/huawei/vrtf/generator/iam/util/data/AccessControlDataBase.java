package com.huawei.vrtf.generator.iam.util.data;

/**
 * Service id, instance id and vlan (vlan name or masked address) of an access-control resource
 * read from an hxml model; joined with "_" they make the resource name.
 */
public class AccessControlDataBase {
    /**
     * Fields start null and the setters take any value, null included.
     */
    private String serviceId;
    private String instanceId;
    /**
     * Holds either a vlan name or a masked address, as read.
     */
    private String vlan;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getVlan() {
        return vlan;
    }

    public void setVlan(String vlan) {
        this.vlan = vlan;
    }
}
