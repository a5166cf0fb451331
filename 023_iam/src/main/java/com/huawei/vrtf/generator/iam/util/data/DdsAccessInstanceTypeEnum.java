package com.huawei.vrtf.generator.iam.util.data;

/**
 * Kind of an IAM entry; the name is the json group the entries are read from ("event", "method",
 * "service", "field") and the class written in the access-control rules.
 */
public enum DdsAccessInstanceTypeEnum {
    EVENT("event"),
    METHOD("method"),
    SERVICE("service"),
    FIELD("field");

    /**
     * Lower case, unlike the constant names Enum.name() returns: "event" against "EVENT".
     */
    private final String name;

    DdsAccessInstanceTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
