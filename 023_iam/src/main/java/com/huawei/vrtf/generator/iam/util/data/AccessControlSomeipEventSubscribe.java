package com.huawei.vrtf.generator.iam.util.data;

/**
 * The subscribing side of a SOME/IP event or field notifier, named by the event group id.
 */
public class AccessControlSomeipEventSubscribe extends AccessControlDataBase {
    /**
     * Text and null until set; no event id is kept on this side.
     */
    private String eventGroupId;

    public String getEventGroupId() {
        return eventGroupId;
    }

    public void setEventGroupId(String eventGroupId) {
        this.eventGroupId = eventGroupId;
    }
}
