/*
 * Holds string constants for the diagnostic generator: model attribute keys, output JSON file
 * names with their folder names, and the two addressing labels (functional and physical); the
 * private constructor blocks instantiation.
 */
package com.huawei.mdc.generator.diag.common;

/**
 * 诊断发生器静态变量
 *
 */
public class DiagCommonConstant {

    /**
     * 短名称
     */
    public static final String SHORT_NAME = "shortName";
    public static final String PORT_PROTOTYPE = "portPrototype";
    /**
     * DiagAppGeneratorImpl passes DIAG_APP_JSON_NAME and DIAG_APP_FOOT_PATH together to
     * FileProcessorUtils when writing the app JSON file.
     */
    public static final String DIAG_APP_JSON_NAME = "dm_app_config.json";
    public static final String DIAG_APP_FOOT_PATH = "dm_app_config";
    public static final String DIAG_JSON_NAME = "dm_config.json";
    public static final String DOIP_JSON_NAME = "doip_config_";
    public static final String DIAG_FOOT_PATH = "dm_config";

    // 功能寻址
    public static final String FUNCTIONAL_SERVICE = "FUNCTIONAL";

    // 物理寻址
    public static final String PHYSICAL_SERVICE = "PHYSICAL";

    private DiagCommonConstant() {
    }
}
