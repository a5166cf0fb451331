/*
 * Holds a timer's start time and tag for TimeUtil. equals compares only tags when the other
 * object's tag is non-null, which lets start drop an older entry with the same tag; hashCode stays
 * identity-based.
 */
package com.huawei.vrtf.util;

class TimeInfo {
    Long startTime;
    String tag;

    TimeInfo(Long startTime, String tag) {
        this.startTime = startTime;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TimeInfo) {
            TimeInfo data = (TimeInfo) obj;
            if (data.tag != null) {
                return data.tag.equals(tag);
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return "TimeInfo [startTime=" + startTime + ", tag=" + tag + "]";
    }
}
