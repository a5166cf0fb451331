package com.huawei.vrtf.generator.iam.util.data;

import java.util.Objects;

/**
 * Key of a provided service instance in the arxml-to-hxml import: the service interface id as text
 * and the numeric service instance id.
 */
public class ServiceAndInstanceId {
    /**
     * Both fields are final, so the hash cannot change while the object is a map key. The id is
     * text, so "4660" and "0x1234" are different keys.
     */
    private final String serviceId;
    /**
     * Boxed, so a null instance id is allowed and equals only another null.
     */
    private final Long instanceId;

    public ServiceAndInstanceId(String serviceId, Long instanceId) {
        this.serviceId = serviceId;
        this.instanceId = instanceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(serviceId, instanceId);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ServiceAndInstanceId)) {
            return false;
        }
        ServiceAndInstanceId pair = (ServiceAndInstanceId) obj;
        return Objects.equals(serviceId, pair.getServiceId()) && Objects.equals(instanceId, pair.getInstanceId());
    }
}
