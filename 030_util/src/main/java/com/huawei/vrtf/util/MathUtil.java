package com.huawei.vrtf.util;

/**
 * Numeric text checks
 *
 */
public final class MathUtil {
    private MathUtil() {
    }

    /**
     * Checks that the text is one or more ASCII digits, with no sign, space or decimal point
     *
     * @param str text to check
     * @return true if str is non-empty and holds only the digits 0-9; false for null
     */
    public static boolean isNumeric(String str) {
        // Length is not limited: a value too large for a long is still numeric, and callers that
        // parse it catch the NumberFormatException.
        return str != null && str.matches("[0-9]+");
    }

    /**
     * Checks that the text is a decimal integer greater than 0 that fits in a long
     *
     * @param str text to check
     * @return true for "1" to "9223372036854775807", leading zeros allowed; false otherwise
     */
    public static boolean isPositiveInteger(String str) {
        // Signs and spaces fail here, so "-5" and "+5" are never parsed.
        if (!isNumeric(str)) {
            return false;
        }
        try {
            // "0" and "000" give false. "9223372036854775808" overflows, throws, and gives false.
            return Long.parseLong(str) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
