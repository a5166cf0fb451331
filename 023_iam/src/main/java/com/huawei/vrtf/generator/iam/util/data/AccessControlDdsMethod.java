package com.huawei.vrtf.generator.iam.util.data;

/**
 * A DDS method resource, named by its request topic.
 */
public class AccessControlDdsMethod extends AccessControlDdsBase {
    /**
     * Only the request topic is kept here; there is no reply topic.
     */
    private String requestTopicName;

    public String getRequestTopicName() {
        return requestTopicName;
    }

    public void setRequestTopicName(String requestTopicName) {
        this.requestTopicName = requestTopicName;
    }
}
