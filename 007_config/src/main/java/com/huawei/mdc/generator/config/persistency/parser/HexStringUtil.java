/*
 * Converts configuration values into fixed-width hexadecimal text and into binary text.
 * basicDataTypeByteLengthMap gives the width, mapping each supported type name, in two spellings,
 * to its byte count. Hex output uses two digits per byte, so number2HexStr pads shorter results
 * with leading zeros and cuts longer ones down to their low-order digits. A string is written as
 * an eight-digit byte-count prefix, then its UTF-8 bytes, then a "00" terminator. The binary
 * helpers render booleans, integers, decimals and text as bit strings, and decimals are split into
 * four-bit groups around a dot.
 */
package com.huawei.mdc.generator.config.persistency.parser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 16进制字符串辅助类
 *
 */
public class HexStringUtil {
    /**
     * 基础数据类型字节长度匹配关系
     */
    public static final Map<String, Integer> basicDataTypeByteLengthMap = new HashMap<>();

    /**
     * 数据类型的十六进制长度
     */
    public static final int DATA_TYPE_HEX_LENGTH = 8;


    /**
     * 16进制
     */
    private static final int HEXADECIMAL_16 = 16;

    /**
     * 10进制
     */
    private static final int DECIMAL_10 = 10;

    /**
     * INT16或者UINT16的长度
     */
    private static final int INT16_OR_UINT16_LENGHT = 2;

    /**
     * int32或者uint32的长度
     */
    private static final int INT32_OR_UINT32_LENGHT = 4;

    /**
     * int64或者uint64的长度
     */
    private static final int INT64_OR_UINT64_LENGHT = 8;

    /**
     * long类型的长度
     */
    private static final int LONG_DATA_TYPE_LENGHT = 8;

    /**
     * flaot类型的长度
     */
    private static final int FLOAT_DATA_TYPE_LENGHT = 4;

    /**
     * double类型的长度
     */
    private static final int DOUBLE_DATA_TYPE_LENGHT = 8;

    /**
     * string类型的长度
     */
    private static final int STRING_DATA_TYPE_LENGHT = 4;

    /**
     * int32
     */
    private static final String INT32_T = "int32_t";

    /**
     * bool类型0的十六进制字符串
     */
    private static final String FALSE_BIN_STR = "00";

    /**
     * 每个字节对应的十六进制字符数
     */
    private static final int HEX_BIN_LENGTH_TIME = 2;

    /**
     * 小数字符串中"0."的长度
     */
    private static final int DEFAULT_DECIMAL_LENGTH = 2;

    /**
     * 16进制转化为二进制时跟着的数字
     */
    private static final int HEX_TO_BIN_LENGTH = 4;

    /**
     * 所占的位数用完后进行进位
     */
    private static final int BIN_MAX = 2;

    // 初始化赋值长度
    static {
        // Byte widths for the lower-case type names. string maps to 4 because a string's width
        // here is the width of its length prefix: stringToHex pads that prefix under the string
        // type to 8 hex digits.
        basicDataTypeByteLengthMap.put("bool", 1);
        basicDataTypeByteLengthMap.put("int8_t", 1);
        basicDataTypeByteLengthMap.put("int16_t", INT16_OR_UINT16_LENGHT);
        basicDataTypeByteLengthMap.put(INT32_T, INT32_OR_UINT32_LENGHT);
        basicDataTypeByteLengthMap.put("int64_t", INT64_OR_UINT64_LENGHT);
        basicDataTypeByteLengthMap.put("uint8_t", 1);
        basicDataTypeByteLengthMap.put("uint16_t", INT16_OR_UINT16_LENGHT);
        basicDataTypeByteLengthMap.put("uint32_t", INT32_OR_UINT32_LENGHT);
        basicDataTypeByteLengthMap.put("uint64_t", INT64_OR_UINT64_LENGHT);
        basicDataTypeByteLengthMap.put("long", LONG_DATA_TYPE_LENGHT);
        basicDataTypeByteLengthMap.put("float", FLOAT_DATA_TYPE_LENGHT);
        basicDataTypeByteLengthMap.put("double", DOUBLE_DATA_TYPE_LENGHT);
        basicDataTypeByteLengthMap.put(KeyValuePairParseConstant.STRING, STRING_DATA_TYPE_LENGHT);

        // The capitalised spellings get the same widths, so either naming style looks up the same
        // size.
        basicDataTypeByteLengthMap.put("Boolean", 1);
        basicDataTypeByteLengthMap.put("Int8", 1);
        basicDataTypeByteLengthMap.put("Int16", INT16_OR_UINT16_LENGHT);
        basicDataTypeByteLengthMap.put("Int32", INT32_OR_UINT32_LENGHT);
        basicDataTypeByteLengthMap.put("Int64", INT64_OR_UINT64_LENGHT);
        basicDataTypeByteLengthMap.put("UInt8", 1);
        basicDataTypeByteLengthMap.put("UInt16", INT16_OR_UINT16_LENGHT);
        basicDataTypeByteLengthMap.put("UInt32", INT32_OR_UINT32_LENGHT);
        basicDataTypeByteLengthMap.put("UInt64", INT64_OR_UINT64_LENGHT);
        basicDataTypeByteLengthMap.put("Float", FLOAT_DATA_TYPE_LENGHT);
        basicDataTypeByteLengthMap.put("Double", DOUBLE_DATA_TYPE_LENGHT);
        basicDataTypeByteLengthMap.put("String", STRING_DATA_TYPE_LENGHT);
    }

    /**
     * Each element becomes "01" or "00", one byte per boolean; a null element fails when it is
     * unboxed.
     */
    public static List<String> booleanArray2HexStr(List<Boolean> boolArray) {
        List<String> boolArrayBinList = new ArrayList<>();
        for (Boolean bool : boolArray) {
            if (bool) {
                boolArrayBinList.add(KeyValuePairParseConstant.STRING_01);
            } else {
                boolArrayBinList.add(KeyValuePairParseConstant.STRING_00);
            }
        }
        return boolArrayBinList;
    }

    /**
     * Each number goes through its toString form, so that text must parse for the category. For
     * example, a Double 3.0 gives "3.0", which Integer.valueOf rejects for int32_t. The category
     * must also be a key of basicDataTypeByteLengthMap, or the width lookup in number2HexStr
     * unboxes null.
     */
    public static List<String> numberArray2HexStrings(List<Number> numbers, String category) {
        List<String> numberArrayBinList = new ArrayList<>();
        for (Number number : numbers) {
            numberArrayBinList.add(nubmerAppendZero(number2HexStr(number.toString(), category), category));
        }
        return numberArrayBinList;
    }

    /**
     * Pads with leading zeros to two digits per byte of the type, e.g. "1f" as uint16_t becomes
     * "001f". An unknown type, or a string that is already long enough, is returned unchanged and
     * is never truncated.
     */
    public static String nubmerAppendZero(String numberStr, String basicDataType) {
        if (!basicDataTypeByteLengthMap.containsKey(basicDataType)) {
            return numberStr;
        }
        int totolLength = basicDataTypeByteLengthMap.get(basicDataType) * HEX_BIN_LENGTH_TIME;
        if (totolLength <= numberStr.length()) {
            return numberStr;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < totolLength - numberStr.length(); index ++) {
            stringBuilder.append('0');
        }
        stringBuilder.append(numberStr);
        return stringBuilder.toString();
    }

    /**
     * The text "true" or "false", in any letter case, gives "01" or "00" before the type is looked
     * at, so no width lookup happens for these.
     */
    public static String number2HexStr(String number, String type) {
        if (KeyValuePairParseConstant.TRUE.equalsIgnoreCase(number)) {
            return KeyValuePairParseConstant.STRING_01;
        }
        if (KeyValuePairParseConstant.FALSE.equalsIgnoreCase(number)) {
            return KeyValuePairParseConstant.STRING_00;
        }
        String resultString = "";
        if (isInt(type) || isUint(type)) {
            // Types of up to 32 bits fit in an int and parse through Integer. Negatives give
            // eight-digit two's complement, e.g. -1 as int16_t gives "ffffffff", which is cut
            // below to "ffff".
            resultString = String.valueOf(Integer.toHexString(Integer.valueOf(number)));
        } else if ("int64_t".equals(type) || "long".equals(type)
                || "uint32_t".equals(type) || "Int64".equals(type) || "UInt32".equals(type)) {
            // uint32_t sits with the 64-bit types because its largest value, 4294967295, does not
            // fit in an int; Long parses it and gives "ffffffff".
            resultString = String.valueOf(Long.toHexString(Long.valueOf(number)));
        } else if ("uint64_t".equals(type) || "UInt64".equals(type)) {
            // uint64_t uses BigInteger because values above Long.MAX_VALUE, e.g.
            // 18446744073709551615, do not fit in a long; that value gives "ffffffffffffffff".
            resultString = bigInteger2Hex(number);
        } else if ("float".equals(type) || "Float".equals(type)) {
            int numberOfFloat = Float.floatToIntBits(Float.valueOf(number));
            // The float and double forms are the raw bit patterns in hex, padded by the width
            // check below.
            resultString = Integer.toHexString(numberOfFloat);
        } else if ("double".equals(type) || "Double".equals(type)) {
            // Takes the 64-bit pattern, e.g. 1.0 gives "3ff0000000000000", which already has all
            // 16 digits.
            long numberOfLong = Double.doubleToLongBits(Double.valueOf(number));
            resultString = Long.toHexString(numberOfLong);
        }
        // A type that matches none of the branches above leaves resultString empty, so the output
        // is all zeros at the type's width. A type missing from the map fails here when null is
        // unboxed.
        int totalLength = basicDataTypeByteLengthMap.get(type) * HEX_BIN_LENGTH_TIME;
        if (resultString.length() < totalLength) {
            StringBuilder stringBuilder = new StringBuilder();
            // For example, 5 as int8_t gives "5", which is padded to "05".
            for (int index = 0;index < totalLength - resultString.length();index++) {
                stringBuilder.append('0');
            }
            stringBuilder.append(resultString);
            return stringBuilder.toString();
        } else if (resultString.length() > totalLength) {
            // Keeps the low-order digits, e.g. "ffffffff" for -1 as int8_t cut to 2 digits gives
            // "ff".
            return resultString.substring(resultString.length() - totalLength);
        }
        return resultString;
    }

    /**
     * BigInteger的值转换为16进制
     *
     * @param bigInteger BigInteger类型的数据
     * @return 十六进制字符串
     */
    private static String bigInteger2Hex(String bigInteger){
        return new BigInteger(bigInteger, DECIMAL_10).toString(HEXADECIMAL_16);
    }

    /**
     * bool and Boolean are listed here so that numeric text such as "1" parses through Integer and
     * is padded to "01".
     */
    private static boolean isUint(String type) {
        return "uint8_t".equals(type) || "uint16_t".equals(type) || "bool".equals(type)
                || "Boolean".equals(type) || "UInt8".equals(type) || "UInt16".equals(type);
    }

    private static boolean isInt(String type) {
        return "int8_t".equals(type) || "int16_t".equals(type)
                || INT32_T.equals(type) || "Int8".equals(type) || "Int16".equals(type)
                || "Int32".equals(type);
    }

    /**
     * Byte count of a string as stringToHex writes it (UTF-8), e.g. "ab" gives 2.
     *
     * @param inputString the string
     * @return the number of bytes
     **/
    public static int stringByteLength(String inputString) {
        // The result can be larger than the char count: "é" has length 1 but takes two UTF-8
        // bytes.
        return inputString.getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * 将string类型的数据转换为16进制
     *
     * @param inputString string类型的数据
     * @return 十六进制数据
     **/
    public static String stringToHex(String inputString) {
        StringBuilder stringBuilder = new StringBuilder();
        // Encoding once here means the prefix count and the written bytes come from the same
        // array.
        byte[] inputBytes = inputString.getBytes(StandardCharsets.UTF_8);
        // The 4-byte length prefix is the count of UTF-8 bytes, e.g. "ab" gives "00000002".
        stringBuilder.append(HexStringUtil.nubmerAppendZero(HexStringUtil.number2HexStr(String.valueOf(inputBytes.length), INT32_T), KeyValuePairParseConstant.STRING));
        for (byte inputByte : inputBytes) {
            // Each byte is written as exactly two hex digits.
            String charToHex= String.format("%02x", inputByte & 0xff);
            stringBuilder.append(charToHex);
        }
        // The terminator comes after the bytes and is not counted in the prefix, e.g. "ab" gives
        // 00000002, 6162 and 00, joined as "00000002616200".
        stringBuilder.append(KeyValuePairParseConstant.STRING_00);
        return stringBuilder.toString();
    }

    /**
     * 为值补0
     *
     * @param str        原先的值
     * @param dataLength 指定的长度
     * @return 补完之后的值
     */
    public static String nubmerAppendZeroWithLength(String str, int dataLength) {
        // Unlike nubmerAppendZero, this takes the digit count directly. Longer input is returned
        // as is, e.g. ("7", 4) gives "0007".
        if (dataLength <= str.length()) {
            return str;
        }
        StringBuilder sBuilder = new StringBuilder();
        for (int index = 0; index < dataLength - str.length(); index++) {
            sBuilder.append('0');
        }
        sBuilder.append(str);
        return sBuilder.toString();
    }

    /**
     * 基础数据string类型存储值转化为二进制字符串
     *
     * @param basicDataType 基础数据类型
     * @return 基础数据的二进制字符串
     */
    public static String basicDataString2BinStr(String basicDataType) {
        // true and false give an 8-bit pattern; numbers and other text give their bits.
        if (KeyValuePairParseConstant.TRUE.equalsIgnoreCase(basicDataType)) {
            return "00000001";
        }
        if (KeyValuePairParseConstant.FALSE.equalsIgnoreCase(basicDataType)) {
            return "00000000";
        }
        // Text with a sign fails isNumber and falls through to string2BinStr, so only unsigned
        // decimals reach the numeric branches.
        if (isNumber(basicDataType)) {
            if (basicDataType.contains(".")) {
                return doubleString2BinaryStr(basicDataType);
            } else {
                // No padding is added, e.g. "10" gives "1010" and "0" gives "0".
                return new BigInteger(basicDataType, DECIMAL_10).toString(BIN_MAX);
            }
        }
        return string2BinStr(basicDataType);

    }

    /**
     * 判断是否是number类型字符串
     *
     * @param basicDataType 字符串
     * @return 是否是number类型字符串
     */
    public static boolean isNumber(String basicDataType) {
        // Needs at least one digit and at most one dot; signs and exponents do not count.
        int digitCount = 0;
        // Empty input or a lone "." gives false because no digit is counted; Character.isDigit
        // also accepts non-ASCII Unicode digits.
        int dotCount = 0;
        for (int index= 0;index < basicDataType.length();index ++) {
            if (Character.isDigit(basicDataType.charAt(index))) {
                digitCount++;
            } else if (basicDataType.charAt(index) == '.') {
                dotCount++;
            } else {
                return false;
            }
        }
        return digitCount > 0 && dotCount <= 1;
    }

    /**
     * double格式的String转二进制字符串
     *
     * @param doubleString double类型的字符串
     * @return double转化的二进制字符串
     */
    public static String doubleString2BinaryStr(String doubleString) {
        // The result joins the integer bits and the fraction bits, e.g. "2.5" gives "0010" and
        // ".1000", so "0010.1000".
        Double doubleNum = Double.valueOf(doubleString);
        String result = decimal2BinaryStrInteger(doubleNum);
        result = result + decimal2BinaryStrDeci(doubleNum.doubleValue());
        return result;
    }

    /**
     * 获取浮点数的整数部分转换为二进制后的string
     *
     * @param doubleNumber double类型的数字
     * @return 整数部分的二进制string
     */
    private static String decimal2BinaryStrInteger(double doubleNumber) {
        String result = "";
        // The cast drops the fraction. The do-while still emits a digit for zero, so 0 gives
        // "0000".
        long inte = (long) doubleNumber;
        int  index = 0;
        do {
            // Remainders come out least significant first, so the string is built backwards and
            // reversed at the end.
            result = result + (inte % BIN_MAX);
            inte = inte / BIN_MAX;
            index++;
            if (index % HEX_TO_BIN_LENGTH == 0) {
                result = result + " ";
            }
        } while (inte != 0);

        // Zeros added before the reversal end up as leading zeros and fill the last group of four,
        // e.g. 2 builds "01", then "0100", which reverses to "0010".
        while (index++ % HEX_TO_BIN_LENGTH != 0) {
            result = result + "0";
        }
        char[] ch = result.toCharArray();
        char[] cc = new char[ch.length];
        for (int i = ch.length; i > 0; i--) {
            cc[cc.length - i] = ch[i - 1];
        }
        return new String(cc);
    }

    /**
     * 获取浮点数的小数部分转换为二进制后的string
     *
     * @param doubleNumber double类型的数字
     * @return 小数部分的二进制string
     */
    private static String decimal2BinaryStrDeci(double doubleNumber) {
        return decimal2BinaryStrDeci(doubleNumber, 0);
    }

    /**
     * 获取浮点数的小数部分转换为二进制后的string
     *
     * @param doubleNumber double类型的数字
     * @param scale        精度，保留几位小数，若为0，按照double精度进行转换
     * @return 小数部分的二进制string
     */
    private static String decimal2BinaryStrDeci(double doubleNumber, int scale) {
        int length = scale;
        // sub subtracts through decimal text, so 2.1 leaves 0.1 rather than the
        // 0.10000000000000009 that plain double subtraction gives.
        double deci = sub(doubleNumber, (long) doubleNumber);
        if (Double.compare(deci, 0.0) ==0) {
            return "";
        }
        if (length == 0) {
            // With no scale, the bit budget is four bits per decimal digit shown in the fraction,
            // e.g. 0.5 has one digit, so it gets at most four bits.
            length = (String.valueOf(deci).length() - DEFAULT_DECIMAL_LENGTH) * HEX_BIN_LENGTH_TIME * HEX_BIN_LENGTH_TIME;
        }
        int index = 0;
        StringBuilder inteStr = new StringBuilder();
        double tempD = 0.0;
        while (Double.compare(deci, 0.0) != 0 && index != length) {
            if (index == 0) {
                inteStr.append(".");
            }
            // Doubling moves the next binary digit into the integer part, e.g. 0.5 doubles to 1.0,
            // which writes 1 and leaves 0.
            tempD = deci * BIN_MAX;
            inteStr.append((int) tempD);
            deci = sub(tempD, (int) tempD);
            index++;
            if (index % (HEX_BIN_LENGTH_TIME * HEX_BIN_LENGTH_TIME) == 0) {
                inteStr.append(" ");
            }
        }
        // Zeros fill the last group, so ".1" from 0.5 becomes ".1000".
        while (index % (HEX_BIN_LENGTH_TIME * HEX_BIN_LENGTH_TIME) != 0) {
            inteStr.append("0");
            index++;
        }
        return inteStr.toString();
    }

    /**
     * 浮点数减法运算
     *
     * @param v1 第一个数
     * @param v2 第二个数
     * @return 两个参数的差
     */
    private static double sub(double v1, double v2) {
        // Double.toString gives the shortest decimal text for each value, so BigDecimal subtracts
        // those decimals instead of the full binary expansions.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * java字符串转化为二进制
     *
     * @param inputString 输入的字符串
     * @return 转换的二进制字符串
     */
    public static String string2BinStr(String inputString) {
        if (inputString.isEmpty()) {
            return "";
        }
        StringBuilder sBuilder = new StringBuilder();
        char[] strToChar = inputString.toCharArray();
        for (int index = 0; index < strToChar.length; index++) {
            // Each char's bits are written without leading zeros or separators, e.g. "ab" gives
            // "1100001" then "1100010". Chars are UTF-16 units, so a surrogate pair gives two
            // chunks.
            sBuilder.append(Integer.toBinaryString(strToChar[index]));
        }
        return sBuilder.toString();
    }

    /**
     * 由长度（十进制）转换为16进制的字符串
     *
     * @param length 字符串的长度（10进制）
     * @return 长度的16进制字符串
     */
    public static String length2Hex(int length) {
        // Gives eight hex digits, e.g. 300 gives "0000012c". number2HexStr already pads to eight
        // for int32_t, and the outer padding keeps that width.
        return nubmerAppendZeroWithLength(HexStringUtil.number2HexStr(String.valueOf(length),INT32_T), DATA_TYPE_HEX_LENGTH);
    }
}
