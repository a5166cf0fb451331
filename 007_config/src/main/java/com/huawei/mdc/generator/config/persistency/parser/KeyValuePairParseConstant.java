/*
 * Shared string and number constants for the key-value persistency parsers: type category names,
 * boolean texts, one-byte hex literals and a log format.
 */
package com.huawei.mdc.generator.config.persistency.parser;

public class KeyValuePairParseConstant {


    /* 数据类型是string的二进制字符串 */
    public static final String BINARY_STRING = "binary";

    /* 数据类型是string的字符串 */
    public static final String TYPE_STRING = "STRING";

    /* 可变容器的元素前预占的长度，这里预占四位10进制 */
    public static final int VARIABLE_CONTAINER_LENGTH = 4;


    /* string类型结尾的标志占的长度 */
    public static final int STIRNG_END_CHARACTER_LENGTH = 1;

    /* 未置位的默认值  */
    public static final int UNSATISFIED_DEFAULT_VALUE = -1;

    /*十六进制转化为二进制数据时的一组数字的长度*/
    public static final int HEX_TO_BIN_TIME = 2;

    public static final String SHORT_NAME = "shortName";

    /**
     * HexStringUtil compares FALSE and TRUE ignoring case, so "TRUE" and "False" also match.
     */
    public static final String FALSE = "false";

    public static final String TRUE = "true";

    /**
     * STRING_00 and STRING_01 are one-byte hex texts. HexStringUtil uses them for booleans, and
     * uses STRING_00 as the string terminator too.
     */
    public static final String STRING_00 = "00";

    public static final String STRING_01 = "01";

    public static final int MAP_KEY_VALUE_NUM = 2;


    /**
     * Takes two %s arguments for String.format.
     */
    public static final String VALUE_DATA_TYPE_DIFFERENT_EXPECTED_LOG = "The Category of Value Data Type <%s> expected %s";




    /**数组类型*/
    public static final String TYPE_ARRAY = "ARRAY";

    /**结构体类型*/
    public static final String TYPE_STRUCTURE = "STRUCTURE";

    /**普通VALUE类型*/
    public static final String TYPE_VALUE = "VALUE";

    public static final String ARRAY_BRACKET = "[]";

    /**map类型*/
    public static final String TYPE_MAP = "ASSOCIATIVE_MAP";

    /**vector类型*/
    public static final String TYPE_VECTOR = "VECTOR";

    /**基础数据类型string*/
    public static final String STRING = "string";


}
