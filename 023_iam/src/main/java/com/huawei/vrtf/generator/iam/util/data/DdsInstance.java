package com.huawei.vrtf.generator.iam.util.data;

import java.util.Objects;

/**
 * The "dds" block of an entry read for the json-to-json strategy files; two blocks are equal when
 * domain, topic names and transport plugins match.
 */
public class DdsInstance extends DdsInstanceBase {
    @Override
    public int hashCode() {
        // Leaves out the FSHM multicast settings, matching equals.
        return Objects.hash(domain, topicName, requestTopicName, replyTopicName, transportPlugin);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof DdsInstance)) {
            return false;
        }
        DdsInstance instance = (DdsInstance) obj;
        // Blocks that differ only in the FSHM multicast flag or address count as equal. Domain
        // compares by value, so -1 on both sides matches.
        return domain == instance.getDomain()
            && Objects.equals(topicName, instance.getTopicName())
            && Objects.equals(requestTopicName, instance.getRequestTopicName())
            && Objects.equals(replyTopicName, instance.getReplyTopicName())
            && Objects.equals(transportPlugin, instance.getTransportPlugin());
    }

    @Override
    public String toString() {
        return "domain: " + this.domain + ", topicName: " + this.topicName + ", requestTopicName: "
            + this.requestTopicName + ", replyTopicName: " + this.replyTopicName + ", transportPlugin: "
            + this.transportPlugin;
    }
}
