package com.huawei.vrtf.generator.iam.util.data;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * An event read for the json-to-json strategy files: one publishing process, a subscribe block
 * and a flag for mbuf transport.
 */
public class EventInfo extends DdsEntryInfo {
    private ProcessInstance publish;
    private Subscribe subscribe;
    /**
     * False by default; counts in equality and hashing.
     */
    private boolean isMbuf;

    /**
     * Subscribers share one resource name, with one nodeInfo entry for each subscribing process.
     */
    public static class Subscribe {
        private String resource;
        private List<ProcessInstance> nodeInfo;

        public String getResource() {
            return resource;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public List<ProcessInstance> getNodeInfo() {
            return nodeInfo;
        }

        public void setNodeInfo(List<ProcessInstance> nodeInfo) {
            this.nodeInfo = nodeInfo;
        }

        @Override
        public int hashCode() {
            // nodeInfo is a list, so order matters: the same subscribers in another order are not
            // equal.
            return Objects.hash(resource, nodeInfo);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof Subscribe)) {
                return false;
            }
            Subscribe other = (Subscribe) obj;
            return Objects.equals(resource, other.getResource()) && Objects.equals(nodeInfo, other.getNodeInfo());
        }

        @Override
        public String toString() {
            // A null list prints as an empty one; null elements print as "null".
            String nodes = nodeInfo == null ? ""
                : nodeInfo.stream().map(ele -> String.valueOf(ele)).collect(Collectors.joining("; "));
            return "resource: " + resource + ", nodeInfo: [" + nodes + "]";
        }
    }

    public ProcessInstance getPublish() {
        return publish;
    }

    public void setPublish(ProcessInstance publish) {
        this.publish = publish;
    }

    public Subscribe getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Subscribe subscribe) {
        this.subscribe = subscribe;
    }

    public boolean getIsMbuf() {
        return isMbuf;
    }

    public void setIsMbuf(boolean isMbuf) {
        this.isMbuf = isMbuf;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), publish, subscribe, isMbuf);
    }

    @Override
    public boolean equals(Object info) {
        // super.equals checks the entry fields first; the instanceof check keeps the cast from
        // failing on a plain DdsEntryInfo.
        if (!super.equals(info) || !(info instanceof EventInfo)) {
            return false;
        }
        EventInfo eventInfo = (EventInfo) info;
        // Processes compare through ProcessInstance equality, which ignores their resource.
        return Objects.equals(publish, eventInfo.getPublish()) && Objects.equals(subscribe, eventInfo.getSubscribe())
            && isMbuf == eventInfo.getIsMbuf();
    }

    @Override
    public String toString() {
        return super.toString() + ", publish: " + this.publish + ", subscribe: " + this.subscribe + ", isMbuf: "
            + this.isMbuf;
    }
}
