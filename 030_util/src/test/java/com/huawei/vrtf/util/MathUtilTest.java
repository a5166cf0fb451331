package com.huawei.vrtf.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MathUtilTest {
    @Test
    void isNumericAcceptsOnlyPlainDigits() {
        assertTrue(MathUtil.isNumeric("12"));
        // A twenty-digit string counts as numeric even though it cannot fit in a long, so this
        // check looks at characters only.
        assertTrue(MathUtil.isNumeric("99999999999999999999"));
        for (String text : new String[] {"", "abc", "-1", "+1", "0x1f", "1.5", " 1"}) {
            assertFalse(MathUtil.isNumeric(text), text);
        }
    }

    @Test
    void isPositiveIntegerNeedsALongAboveZero() {
        assertTrue(MathUtil.isPositiveInteger("4"));
        // 9223372036854775807 is Long.MAX_VALUE and passes. One more overflows a long and fails,
        // as do zero and a leading sign.
        assertTrue(MathUtil.isPositiveInteger("9223372036854775807"));
        for (String text : new String[] {"", "0", "-3", "+4", "4a", "9223372036854775808"}) {
            assertFalse(MathUtil.isPositiveInteger(text), text);
        }
    }
}
