/*
 * Stores QoS settings for one endpoint role: three depth tiers set at construction, an optional
 * custom depth, a reliability kind that defaults to reliable, and optional event or field timing
 * and destination order.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import java.math.BigInteger;

/**
 * used to store properties of qos
 */
class Properties {
    /**
     * The time is given as seconds plus nanoseconds; isSetDestinationOrder records whether
     * destinationOrder was supplied.
     */
    static class EventProperties {
        Long sec;
        BigInteger nanosec;
        String destinationOrder;
        boolean isSetDestinationOrder = false;
    }

    static class FieldProperties {
        Long sec;
        BigInteger nanosec;
        String destinationOrder;
        boolean isSetDestinationOrder = false;
    }

    Properties(Long largeDepth, Long depth, Long smallDepth) {
        this.largeDepth = largeDepth;
        this.depth = depth;
        this.smallDepth = smallDepth;
    }

    Long largeDepth;
    Long depth;
    Long smallDepth;
    Long customizedDepth;
    String customizedReliabilityKind = "RELIABLE_RELIABILITY_QOS";
    EventProperties eventProperties;
    FieldProperties fieldProperties;

    /**
     * Restores the same reliable default that the field starts with.
     */
    public void resetCustomizedReliabilityKind() {
        customizedReliabilityKind = "RELIABLE_RELIABILITY_QOS";
    }
}
