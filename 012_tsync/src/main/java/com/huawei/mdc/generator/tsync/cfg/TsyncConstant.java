/*
 * Holds the fallback values that the Tsync parsers emit when a model attribute or special-data
 * entry is left unset. The private constructor prevents instantiation.
 */
package com.huawei.mdc.generator.tsync.cfg;

public class TsyncConstant {
    public static final String DEFAULT_TIME_BASE_KIND = "SYNCHRONIZED";
    public static final boolean IS_ALLOW_MASTER_RATE_CORRECTION = false;
    /**
     * The float literals here widen to double exactly, so 1f, 5f and 0.5f become 1.0, 5.0 and 0.5.
     */
    public static final double DEFAULT_OFFSET_CORRECTION_ADAPTION_INTERVAL = 1f;
    public static final double DEFAULT_OFFSET_CORRECTION_JUMP_THRESHOLD = 1f;
    public static final long DEFAULT_RATE_CORRECTIONS_PER_MEASUREMENT_DURATION = 5L;
    public static final double DEFAULT_RATE_DEVIATION_MEASUREMENT_DURATION = 5f;
    public static final double DEFAULT_IMMEDIATE_RESUME_TIME = 0.5f;
    public static final boolean IS_SYSTEM_WIDE_GLOBAL_TIME_MASTER = true;
    /**
     * A sync period of zero is emitted whenever the global time master leaves its sync period
     * unset.
     */
    public static final double DEFAULT_SYNC_PERIOD = 0f;
    public static final double DEFAULT_FOLLOW_UP_TIMEOUT_VALUE = 1f;
    public static final double DEFAULT_TIME_LEAP_FUTURE_THRESHOLD = 5f;
    public static final long DEFAULT_TIME_LEAP_HEALING_COUNTER = 5L;
    public static final double DEFAULT_TIME_LEAP_PAST_THRESHOLD = 5f;
    public static final boolean DEFAULT_IS_HARDWARE_TIMESTAMP = false;
    public static final double DEFAULT_PDELAY_REQ_PERIOD = 1f;

    private TsyncConstant() {
    }
}
