/*
 * Holds constants for DCM configuration generation: integer service identifiers named after their
 * services, JSON key names such as "instances", "subFunctions" and "SID", a service table
 * category, and two further values. Every member is static final. The Javadoc label over each
 * identifier repeats its int value exactly, so the labels are decimal numbers. Some names, such as
 * INSTANE and MEMORY_INSTANE, differ from the words they hold, so search for the constant name
 * rather than the string value when tracing usages. The private constructor blocks instances.
 */
package com.huawei.mdc.generator.config.diag.common;

/**
 * dcm常量
 */
public class DiagDcmConstant {

    /**
     * SID 54
     */
    public static final int TRANSFER_DATA_SID = 54;

    /**
     * SID 55
     */
    public static final int REQUEST_TRANSFER_EXIT_SID = 55;

    /**
     * SID 56
     */
    public static final int REQUEST_FILE_TRANSFER_SID = 56;

    /**
     * SID 20
     */
    public static final int CLEAR_DTC_INFO_SID = 20;

    /**
     * SID 40
     */
    public static final int COMM_CONTROL_SID = 40;

    /**
     * SID 34
     */
    public static final int READ_DID_SID = 34;

    /**
     * SID 46
     */
    public static final int WRITE_DID_SID = 46;

    /**
     * SID 17
     */
    public static final int ECU_RESET_SID = 17;

    /**
     * SID 25
     */
    public static final int READ_DTC_INFO_SID = 25;

    /**
     * SID 49
     */
    public static final int ROUTINE_SERVICE_SID = 49;

    /**
     * SID 39
     */
    public static final int SECURITY_ACCESS_SID = 39;

    /**
     * SID 16
     */
    public static final int SESSION_CONTROL_SID = 16;

    /**
     * SID 47
     */
    public static final int IOCONTROL_SID = 47;

    /**
     * SID 133
     */
    public static final int CONTROL_DTC_SID = 133;

    /**
     * SID 53
     */
    public static final int REQUEST_UP_LOAD_SID = 53;

    /**
     * SID 52
     */
    public static final int REQUEST_DOWN_LOAD_SID = 52;


    /**
     * dcm 配置项名
     */
    public static final String INSTANCES = "instances";
    /**
     * 常量INSTANE
     */
    public static final String INSTANE = "instance";
    /**
     * 常量MEMORY_INSTANE
     */
    public static final String MEMORY_INSTANE = "memoryInstance";
    /**
     * 常量CONTROL_NUMBER
     */
    public static final String CONTROL_NUMBER = "number";
    /**
     * 常量SECURITY_ACCESS
     */
    public static final String SECURITY_ACCESS = "securityAccess";
    /**
     * 常量SESSION_CONTROL
     */
    public static final String SESSION_CONTROL = "sessionControl";
    /**
     * 常量DTC_SETTING
     */
    public static final String DTC_SETTING = "DTCSetting";
    /**
     * 常量SUB_FUNCTION
     */
    public static final String SUB_FUNCTION = "subFunction";
    /**
     * 常量SUB_FUNCTIONS
     */
    public static final String SUB_FUNCTIONS = "subFunctions";
    /**
     * 常量SID
     */
    public static final String SID = "SID";

    /**
     * dcm services 类别
     */
    public static final String SERVICE_TABLE_CATEGORY_APP = "APP";

    /**
     * Plain integer constant with value 3; its meaning comes only from the code that reads it.
     */
    public static final int DEPTH = 3;

    /**
     * Same text as the node type "struct" that DiagGeneratorCommunity passes as a literal for the
     * DTC group node, so changing one without the other makes the two disagree.
     */
    public static final String STRUCT = "struct";

    /**
     * Private so this constants-only class cannot be instantiated.
     */
    private DiagDcmConstant() {

    }

}
