/*
 * Converts an integer literal written in hexadecimal, binary, octal or signed decimal form into
 * plain decimal text, using BigInteger so the value has no size limit.
 */
package com.huawei.vrtf.generator.engine;

import java.math.BigInteger;
import java.util.Locale;

/**
 * radix utils
 *
 */
public class ApRadixUtils {
    private static boolean onlyContainsBinChar(String radixText) {
        return radixText.matches("0b[0-1]+");
    }

    private static boolean onlyContainsOctChar(String radixText) {
        return radixText.matches("0[0-7]+");
    }

    private static boolean onlyContainsHexChar(String radixText) {
        return radixText.matches("0x[0-9a-f]+");
    }

    private static boolean onlyContainsDecChar(String radixText) {
        return radixText.matches("[-+]?[0-9]+");
    }

    /**
     * 根据数值，若存在负数、浮点数，则原数保持不变返回；非负数、浮点数，非dec类型均转换为dec数值，并进行返回
     *
     * @param radixText 目标数值
     */
    public static String getDecString(String radixText) {
        String newValue = "";
        // Any text holding a minus sign or a dot is returned unchanged, so negatives and decimals
        // are never converted.
        if (radixText.contains("-") || radixText.contains(".")) {
            return radixText;
        }
        radixText = radixText.toLowerCase(Locale.ROOT);
        // Hex and binary are tried before octal because their 0x and 0b prefixes also start with
        // the octal 0. Example: "0X1F" is lowered to "0x1f" and becomes "31"; "017" gives "15".
        if (onlyContainsHexChar(radixText)) {
            String validStr = radixText.substring(2, radixText.length());
            newValue = new BigInteger(validStr, 16).toString();
        } else if (onlyContainsBinChar(radixText)) {
            String validStr = radixText.substring(2, radixText.length());
            newValue = new BigInteger(validStr, 2).toString();
        } else if (radixText.startsWith(ApRadixEnum.OCT.getPrefix())
                && radixText.length() > 1) {
            String validStr = radixText.substring(1, radixText.length());
            if (onlyContainsOctChar(radixText)) {
                newValue = new BigInteger(validStr, 8).toString();
            }
        } else if (radixText.startsWith("+") && onlyContainsDecChar(radixText)) {
            newValue = radixText.substring(1, radixText.length());
        } else {
            newValue = radixText;
        }
        return newValue;
    }
}
