/*
 * Holds shared string constants for diagnostic configuration generation: JSON key names, output
 * file names and folder names, and the two addressing-type labels.
 */
package com.huawei.mdc.generator.config.diag.common;

/**
 * 诊断公共常量
 */
public class DiagCommonConstant {
    public static final String SHORT_NAME = "shortName";
    public static final String PORT_PROTOTYPE = "portPrototype";
    public static final String DIAG_APP_JSON_NAME = "dm_app_config.json";

    public static final String DIAG_APP_FOOT_PATH = "dm_app_config";
    public static final String DIAG_JSON_NAME = "dm_config.json";
    /**
     * This value ends in an underscore and has no extension, so it can only serve as the start of
     * a file name, not a complete one.
     */
    public static final String DOIP_JSON_NAME = "doip_config_";

    public static final String DIAG_FOOT_PATH = "dm_config";

    /**
     * 功能寻址
     */
    public static final String FUNCTIONAL_SERVICE = "FUNCTIONAL";

    /**
     * 物理寻址
     */
    public static final String PHYSICAL_SERVICE = "PHYSICAL";

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private DiagCommonConstant() {

    }
}
