/*
 * Adds an integer id and event-group id to BaseOriginInfo; both are primitives, so they read as 0
 * until set.
 */
package com.huawei.vrtf.generator.iam.util.data;

public class SomeipEntryInfoBase extends BaseOriginInfo {
    protected int id;
    protected int eventGroupId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEventGroupId() {
        return eventGroupId;
    }

    public void setEventGroupId(int eventGroupId) {
        this.eventGroupId = eventGroupId;
    }
}
