/*
 * Holds the fixed strings of the time sync configuration. These are the API version, the output
 * file name, the gid names used to look up special data values, and the six keys that select a
 * conversion in GenerateStrategy.
 */
package com.huawei.mdc.generator.config.tsync;

public class TsyncConfigConstant {
    public static final double API_VERSION = 1.0;

    /**
     * File name under which the generated time sync configuration is written.
     */
    public static final String OUTPUT_FILE_NMAE = "tsync_ap.json";

    /**
     * The gid constants below are the names compared against special data entries, for example as
     * the gid argument of TsyncConfigHelper.getSdg.
     */
    public final static String NETWORK_SEGMENT_ID_GID = "NetworkSegmentId";

    public final static String CAN_ID_GID = "CanId";

    public final static String CAN_TSYN_GLOBAL_TIME_SEQUENCE_COUNTER_JUMP_WIDTH_GID = "CanTSynGlobalTimeSequenceCounterJumpWidth";

    public final static String LOCAL_ADDRESS_GID = "LocalAddress";

    public final static String REMOTE_ADDRESS_GID = "RemoteAddress";

    public final static String CAN_TSYN_GLOBAL_TIME_DEBOUNCE_TIME_GID = "CanTSynGlobalTimeDebounceTime";
    /**
     * 对端ip地址对应sdg的gid
     */
    public final static String IPV4_GID = "Ipv4";
    /**
     * 对端端口号对应sdg的gid
     */
    public final static String PORT_GID = "Port";

    public final static String CAN_TSYN_USE_EXTENDED_MSG_FORMAT_GID = "CanTsynUseExtendedMsgFormat";

    public final static String CAN_FRAME_TYPE_GID = "CanFrameType";

    /**
     * The six strategy keys must match the entries registered in GenerateStrategy's map exactly.
     * Any other string selects no strategy.
     */
    public final static String GLOBAL_TIME_CAN_MASTER = "globalTimeCanMaster";

    public final static String GLOBAL_TIME_ETH_MASTER = "globalTimeEthMaster";

    public final static String GLOBAL_TIME_ETH_SLAVE = "globalTimeEthSlave";

    public final static String GLOBAL_TIME_CAN_SLAVE = "globalTimeCanSlave";

    public final static String USER_DEFINED_GLOBAL_TIME_MASTER = "userDefinedGlobalTimeMaster";

    public final static String USER_DEFINED_GLOBAL_TIME_SLAVE = "userDefinedGlobalTimeSlave";
}
