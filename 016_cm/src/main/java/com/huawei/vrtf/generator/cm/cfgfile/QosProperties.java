/*
 * Holds shared default Properties for event writers and readers and for method request and reply
 * ends. Each takes (largeDepth, depth, smallDepth); event readers use 1 for all three.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

/**
 * save qos value
 */
public class QosProperties {
    private static final Long DEFAULT_DEPTH = 1L;

    static class Event {
        /**
         * These are static, so changes made to their mutable fields remain visible to every later
         * user.
         */
        static Properties writer = new Properties(50L, 10L, 3L);
        static Properties reader = new Properties(DEFAULT_DEPTH, DEFAULT_DEPTH, DEFAULT_DEPTH);
    }

    static class Mehod {
        static Properties requestWriter = new Properties(5L, 5L, 5L);
        static Properties requestReader = new Properties(100L, 20L, 10L);
        static Properties replyWriter = new Properties(100L, 3L, 3L);
        static Properties replyReader = new Properties(5L, 5L, 5L);
    }
}
