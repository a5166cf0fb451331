package com.huawei.vrtf.generator.iam.util.data;

/**
 * A DDS event resource, named by its topic.
 */
public class AccessControlDdsEvent extends AccessControlDdsBase {
    /**
     * Null until set; the domain id comes from AccessControlDdsBase.
     */
    private String topicName;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
