package com.huawei.vrtf.generator.iam.util.data;

import java.util.List;

/**
 * A DDS event with one publishing process, a subscribe block and a flag for mbuf transport.
 */
public class DdsEventInfo extends DdsEntryInfoBase {
    private boolean isMbuf;
    private Subscribe subscribe;
    /**
     * One publisher per event, while the subscribers are a list inside Subscribe.
     */
    private ProcessInstanceForHxml2Json publish;

    /**
     * Subscribers share one resource name, with one nodeInfo entry for each subscribing process.
     */
    public static class Subscribe {
        /**
         * Package-private fields, and no equals or hashCode, so two blocks compare by identity.
         */
        String resource;
        List<ProcessInstanceForHxml2Json> nodeInfo;

        public String getResource() {
            return resource;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public List<ProcessInstanceForHxml2Json> getNodeInfo() {
            return nodeInfo;
        }

        public void setNodeInfo(List<ProcessInstanceForHxml2Json> nodeInfo) {
            this.nodeInfo = nodeInfo;
        }
    }

    /**
     * Named getIsMbuf after the field rather than isMbuf; false unless set.
     */
    public boolean getIsMbuf() {
        return isMbuf;
    }

    public void setIsMbuf(boolean isMbuf) {
        this.isMbuf = isMbuf;
    }

    public Subscribe getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Subscribe subscribe) {
        this.subscribe = subscribe;
    }

    public ProcessInstanceForHxml2Json getPublish() {
        return publish;
    }

    public void setPublish(ProcessInstanceForHxml2Json publish) {
        this.publish = publish;
    }
}
