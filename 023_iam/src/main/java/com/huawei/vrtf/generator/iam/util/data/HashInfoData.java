package com.huawei.vrtf.generator.iam.util.data;

/**
 * The parts a SIPC object name is made of (node name, ids, topic, reader or writer type, domain,
 * multicast address), gathered from an hxml model before being joined and hashed.
 */
public class HashInfoData {
    /**
     * Every part is text and null until set.
     */
    private String nodeName;
    private String serviceId;
    private String instanceId;
    private String topicName;
    private String type;
    /**
     * Text, unlike the int domain of DdsInstanceBase, so no -1 default applies here.
     */
    private String domainId;
    private String multicastAddress;
    /**
     * False by default; the getter keeps the field's "is" prefix as getIsNeedHash.
     */
    private boolean isNeedHash;

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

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

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getMulticastAddress() {
        return multicastAddress;
    }

    public void setMulticastAddress(String multicastAddress) {
        this.multicastAddress = multicastAddress;
    }

    public boolean getIsNeedHash() {
        return isNeedHash;
    }

    public void setIsNeedHash(boolean isNeedHash) {
        this.isNeedHash = isNeedHash;
    }
}
