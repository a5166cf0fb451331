package com.huawei.vrtf.generator.iam.util.data;

/**
 * The publishing side of a SOME/IP event or field notifier, named by the event id.
 */
public class AccessControlSomeipEventPublish extends AccessControlDataBase {
    /**
     * Text and null until set; the subscribing side keys by event group instead.
     */
    private String eventId;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
