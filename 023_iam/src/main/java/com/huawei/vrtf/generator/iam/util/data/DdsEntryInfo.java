package com.huawei.vrtf.generator.iam.util.data;

import com.huawei.vrtf.generator.iam.util.DdsInfoSerializeUtil;

import java.util.Objects;

/**
 * An entry read for the json-to-json strategy files (event, method or service). A missing service
 * id reads as -1. The kind is set by the reader from the group the entry came from. Equality,
 * hashing and order cover the entry's own fields; the subclasses add their processes.
 */
public class DdsEntryInfo implements Comparable<DdsEntryInfo> {
    /**
     * -1 stands for a missing id because an int field cannot be null.
     */
    protected int serviceId = -1;
    protected String instanceId;
    protected String networkBinding;
    protected String name;
    protected DdsInstance dds;
    protected DdsAccessInstanceTypeEnum type;

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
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

    public DdsInstance getDds() {
        return dds;
    }

    public void setDds(DdsInstance dds) {
        this.dds = dds;
    }

    public DdsAccessInstanceTypeEnum getType() {
        return type;
    }

    public void setType(DdsAccessInstanceTypeEnum type) {
        this.type = type;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal entries always hash alike.
        return Objects.hash(serviceId, instanceId, networkBinding, name, dds, type);
    }

    @Override
    public boolean equals(Object obj) {
        // Accepts subclass instances; EventInfo and MethodInfo add their own checks on top of this
        // one.
        if (obj == null || !(obj instanceof DdsEntryInfo)) {
            return false;
        }
        DdsEntryInfo info = (DdsEntryInfo) obj;
        // Service id and kind compare by value; the other fields go through Objects.equals, so two
        // nulls match.
        return serviceId == info.getServiceId()
            && Objects.equals(instanceId, info.getInstanceId())
            && Objects.equals(networkBinding, info.getNetworkBinding())
            && Objects.equals(name, info.getName())
            && Objects.equals(dds, info.getDds())
            && type == info.getType();
    }

    @Override
    public String toString() {
        return "serviceId: " + this.serviceId + ", instanceId: " + this.instanceId + ", networkBinding: "
            + this.networkBinding + ", name: " + this.name + ", type: " + this.type + ", dds: " + this.dds;
    }

    /**
     * Orders by service id, instance id, binding, name and kind.
     */
    @Override
    public int compareTo(DdsEntryInfo o) {
        // Keys are compared in this order. dds and the subclass fields are not compared, so two
        // entries that equals tells apart can still compare as 0.
        int result = DdsInfoSerializeUtil.compareInt(serviceId, o.getServiceId());
        if (result != 0) {
            return result;
        }
        result = DdsInfoSerializeUtil.compareString(instanceId, o.getInstanceId());
        if (result != 0) {
            return result;
        }
        result = DdsInfoSerializeUtil.compareString(networkBinding, o.getNetworkBinding());
        if (result != 0) {
            return result;
        }
        result = DdsInfoSerializeUtil.compareString(name, o.getName());
        if (result != 0) {
            return result;
        }
        // Kind comes last, so entries with the same ids, binding and name but different kinds sort
        // next to each other.
        return DdsInfoSerializeUtil.compareType(type, o.getType());
    }
}
