package com.huawei.vrtf.generator.iam.util.data;

import java.util.List;

/**
 * The "dds" block of a DDS entry: domain, topic names and transport plugins, plus the FSHM
 * multicast settings. A missing domain reads as -1.
 */
public class DdsInstanceBase {
    /**
     * -1 marks a missing domain, since an int field cannot be null.
     */
    protected int domain = -1;
    protected String topicName;
    protected String requestTopicName;
    protected String replyTopicName;
    /**
     * Stored as given by the setter, not copied, so later changes by the caller show through; null
     * when absent.
     */
    protected List<String> transportPlugin;
    /**
     * False by default. Neither this flag nor the address counts in DdsInstance equality or
     * hashing.
     */
    protected boolean isFSHMMulticast;
    protected String fshmMulticastAddr;

    public int getDomain() {
        return domain;
    }

    public void setDomain(int domain) {
        this.domain = domain;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getRequestTopicName() {
        return requestTopicName;
    }

    public void setRequestTopicName(String requestTopicName) {
        this.requestTopicName = requestTopicName;
    }

    public String getReplyTopicName() {
        return replyTopicName;
    }

    public void setReplyTopicName(String replyTopicName) {
        this.replyTopicName = replyTopicName;
    }

    public List<String> getTransportPlugin() {
        return transportPlugin;
    }

    public void setTransportPlugin(List<String> transportPlugin) {
        this.transportPlugin = transportPlugin;
    }

    public boolean isFSHMMulticast() {
        return isFSHMMulticast;
    }

    public void setFSHMMulticast(boolean isFSHMMulticast) {
        this.isFSHMMulticast = isFSHMMulticast;
    }

    public String getFshmMulticastAddr() {
        return fshmMulticastAddr;
    }

    public void setFshmMulticastAddr(String fshmMulticastAddr) {
        this.fshmMulticastAddr = fshmMulticastAddr;
    }
}
