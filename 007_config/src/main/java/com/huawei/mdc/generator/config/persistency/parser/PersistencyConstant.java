/*
 * Keys and settings for persistency configuration output: path names; the Uri, MaxAllowSize,
 * Redundancy and OriginalFilePath keys that FileStoragePortParser writes; type category names; and
 * a log format.
 */
package com.huawei.mdc.generator.config.persistency.parser;

/**
 * ORIGINAL_FILE_PATH_STRING and ORIGINAL_FILE_PATH_KEY hold the same text, and several values here
 * equal those in KeyValuePairParseConstant, so changing one copy does not change the other.
 */
public class PersistencyConstant {

    /**
     * 持久化配置的部署文件路径
     */
    public static final String PERSISTENCY_PATH_STRING = "PersistencyPath";

    /**
     * 原始路径
     */
    public static final String ORIGINAL_FILE_PATH_STRING = "OriginalFilePath";

    /**
     * 原始路径
     */
    public static final String ORIGINAL_FILE_PATH_KEY = "OriginalFilePath";

    /**
     * 冗余保护路径
     */
    public static final String REDUNDANT_PATH_STRING = "RedundantPath";

    /**
     * 冗余保护
     */
    public static final String REDUNDANT_STRING = "Redundant";

    /**
     * 备份路径
     */
    public static final String BACKUP_FILE_PATH_STRING = "BackupFilePath";

    /**
     * uri的key
     */
    public static final String URI_KEY = "Uri";

    /**
     * 最大允许大小
     */
    public static final String MAX_ALLOW_SIZE_KEY = "MaxAllowSize";

    /**
     * 冗余保护
     */
    public static final String REDUNDANCY_KEY = "Redundancy";

    /**
     * 数据类型是string的二进制字符串
     */
    public static final String BINARY_STRING = "binary";

    /**
     * 普通VALUE类型
     */
    public static final String TYPE_VALUE = "VALUE";

    /**
     * 十六进制转化为二进制数据时的一组数字的长度
     */
    public static final int HEX_TO_BIN_TIME = 2;

    /**
     * 数据类型不符期望的log
     */
    public static final String VALUE_DATA_TYPE_DIFFERENT_EXPECTED_LOG = "The Category of Value Data Type <%s> expected %s";

    /**
     * 数据类型是string的字符串
     */
    public static final String TYPE_STRING = "STRING";

    /**
     * string类型结尾的标志占的长度
     */
    public static final int STIRNG_END_CHARACTER_LENGTH = 1;

    /**
     * 可变容器的元素前预占的长度，这里预占四位10进制
     */
    public static final int VARIABLE_CONTAINER_LENGTH = 4;
}
