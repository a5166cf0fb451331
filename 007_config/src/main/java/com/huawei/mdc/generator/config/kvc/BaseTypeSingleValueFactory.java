/*
 * Converts configuration values given as text into typed Java values and pairs them with a
 * normalized data type name for key-value storage. A C-style type key such as "uint8_t" selects
 * both a parser in TYPE_MAP and a renamed type in BASE_TYPE_NAME_MAP. createSingleValue and
 * createSingleValueForBinStr both run the text through createValue and the type through
 * getDataTypeName. Unknown type keys pass through unchanged on both sides. A parse failure is
 * reported through AutoGenTool.error and the raw string is kept as the value.
 */
package com.huawei.mdc.generator.config.kvc;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.persistency.parser.HexStringUtil;
import com.huawei.mdc.generator.util.kvc.SingleValue;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * Factory class to base type single value.
 *
 */
public class BaseTypeSingleValueFactory {
    /**
     * Maps C-style type keys to the type names written out. Keys not listed fall through
     * getOrDefault unchanged, so "uint128_t" would stay "uint128_t".
     */
    private static final Map<String, String> BASE_TYPE_NAME_MAP = new HashMap<String, String>() {
        {
            put("uint8_t", "uint8");
            put("int8_t", "sint8");
            put("uint16_t", "uint16");
            put("int16_t", "sint16");
            put("uint32_t", "uint32");
            put("int32_t", "sint32");
            put("uint64_t", "uint64");
            put("int64_t", "sint64");
            put("float", "float");
            put("double", "double");
            put("bool", "bool");
            put("String", "string");
        }
    };

    /**
     * One parser per type key. Each unsigned type is parsed into a wider Java type so its full
     * range fits: uint16 into Integer, uint32 into Long and uint64 into BigInteger. Only the Java
     * type's own bounds raise NumberFormatException, so "70000" for int16_t fails while it would
     * pass for uint16_t.
     */
    private static final Map<String, Function<String, Serializable>> TYPE_MAP = new HashMap<>();

    static {
        TYPE_MAP.put("uint8_t", (Function<String, Serializable>) value -> Short.valueOf(value));
        TYPE_MAP.put("int8_t", (Function<String, Serializable>) value -> Short.valueOf(value));
        TYPE_MAP.put("uint16_t", (Function<String, Serializable>) value -> Integer.valueOf(value));
        TYPE_MAP.put("int16_t", (Function<String, Serializable>) value -> Short.valueOf(value));
        TYPE_MAP.put("uint32_t", (Function<String, Serializable>) value -> Long.valueOf(value));
        TYPE_MAP.put("int32_t", (Function<String, Serializable>) value -> Integer.valueOf(value));
        TYPE_MAP.put("uint64_t", (Function<String, Serializable>) value -> new BigInteger(value));
        TYPE_MAP.put("int64_t", (Function<String, Serializable>) value -> Long.valueOf(value));
        TYPE_MAP.put("float", (Function<String, Serializable>) value -> getFloatingPointNumberValue(value));
        TYPE_MAP.put("double", (Function<String, Serializable>) value -> getFloatingPointNumberValue(value));
        // Boolean.valueOf never throws: "TRUE" gives true, and anything else, including "yes" or
        // null, gives false.
        TYPE_MAP.put("bool", (Function<String, Serializable>) value -> Boolean.valueOf(value));
        TYPE_MAP.put("String", (Function<String, Serializable>) value -> value);
    }

    private BaseTypeSingleValueFactory() {
    }

    public static String getDataTypeName(String type) {
        return BASE_TYPE_NAME_MAP.getOrDefault(type, type);
    }

    /**
     * Returns the raw string when no parser is registered for the type, including a null type,
     * because HashMap.get returns null for it.
     */
    public static Serializable createValue(String value, String type) {
        try {
            Function<String, Serializable> function = TYPE_MAP.get(type);
            if (function == null) {
                return value;
            }

            return function.apply(value);
        } catch (NumberFormatException exception) {
            // The message joins the value, the expected type and the exception text, for example "
            // Wrong type for value <abc> expected <int32_t>" followed by the parser's message.
            AutoGenTool.error(
                    new IllegalArgumentException(new StringBuilder(" Wrong type for value <")
                            .append(value)
                            .append("> expected <")
                            .append(type)
                            .append(">").append(exception.getMessage()).toString(), exception));
        }

        // Reached only after a NumberFormatException has been reported; the unparsed input string
        // becomes the value.
        return value;
    }

    /**
     * create SingleValue, the default DataTypeName is base type.
     *
     * @param value string single value
     * @param type  data type match KVS type
     * @return parsed KVS base type singleValue
     */
    public static SingleValue<Serializable> createSingleValue(String value, String type) {
        return new SingleValue<>(createValue(value, type), BaseTypeSingleValueFactory.getDataTypeName(type));
    }

    /**
     * The value is parsed first and then rendered back to text before the binary-string
     * conversion, so the text is normalized. For example, "5" with type "double" becomes
     * BigDecimal 5.0 and is passed on as "5.0".
     */
    public static SingleValue<Serializable> createSingleValueForBinStr(String value, String type) {
        return new SingleValue<>(
                HexStringUtil.basicDataString2BinStr(createValue(value, type).toString()),
                BaseTypeSingleValueFactory.getDataTypeName(type));
    }

    /**
     * The pattern matches only non-zero integers without leading zeros: "-12" becomes -12.0 with
     * scale 1, while "0" and "007" stay at scale 0. Text that is already a decimal, such as "2.5"
     * or "1e3", is handed to BigDecimal as is, and malformed text throws NumberFormatException
     * into createValue.
     */
    private static BigDecimal getFloatingPointNumberValue(String value) {
        // non-zero integer values get a ".0" suffix so the BigDecimal carries a decimal part
        String integerRegex = "^-?[1-9]\\d*$";
        String floatingPointNumber = value;
        if (Pattern.matches(integerRegex, value)) {
            floatingPointNumber += ".0";
        }
        return new BigDecimal(floatingPointNumber);
    }
}
