package com.huawei.vrtf.extendxcore.metamodel.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Types of number systems
 */
public enum NumberSystem implements Enumerator {
    /**
     * No number system
     */
    NULL(0, "NULL", "NULL"),

    /**
     * System with 0 and 1 of binary
     */
    BINARY(2, "BINARY", "BINARY"),

    /**
     * Octal numeral system, also known as base-8.
     */
    OCTAL(8, "OCTAL", "OCTAL"),

    /**
     * Decimal
     */
    DECIMAL(10, "DECIMAL", "DECIMAL"),

    /**
     * Hexadecimal, also known as base-16 number system
     */
    HEXADECIMAL(16, "HEXADECIMAL", "HEXADECIMAL");

    /**
     * Null value
     */
    public static final int NULL_VALUE = 0;

    /**
     * Binary value
     */
    public static final int BINARY_VALUE = 2;

    /**
     * Octal value
     */
    public static final int OCTAL_VALUE = 8;

    /**
     * Decimal value
     */
    public static final int DECIMAL_VALUE = 10;

    /**
     * Hexadecimal value
     */
    public static final int HEXADECIMAL_VALUE = 16;

    /**
     * The order here fixes the order of VALUES and the order in which get(String) and getByName
     * search. Every constant must appear here, or neither lookup can find it.
     */
    private static final NumberSystem[] VALUES_ARRAY = new NumberSystem[]{
        NULL, BINARY, OCTAL, DECIMAL, HEXADECIMAL,
    };

    /**
     * Constant List
     */
    public static final List<NumberSystem> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Get the number system by its literal
     * @param literal Literal of the number system
     * @return Matching number system, or null if none matches
     */
    public static NumberSystem get(String literal) {
        for (int i = 0;i < VALUES_ARRAY.length;i++) {

            NumberSystem result = VALUES_ARRAY [i];
            // This compares against toString(), which returns the literal, so this lookup goes by
            // literal and not by name. A null or unknown literal never matches, and the method
            // returns null.
            if (result.toString().equals(literal)) {
                return result;

            }
        }
        return null;
    }

    /**
     * Get data by name
     * @param name Ordinal name
     * @return Value corresponding to ordinal name
     */
    public static NumberSystem getByName(String name) {
        for (int i = 0;i < VALUES_ARRAY.length;i++) {

            NumberSystem result = VALUES_ARRAY [i];
            // Name and literal are currently equal for every constant, so both lookups give the
            // same result. If they ever differ, the two lookups will diverge.
            if (result.getName().equals(name)) {
                return result;

            }
        }
        return null;
    }

    /**
     * Get value according to integer
     * @param value Integer
     * @return Instance object of enumeration
     */
    public static NumberSystem get(int value) {
        // The cases use the *_VALUE constants, which must stay equal to the constructor arguments
        // above. An input of 0 returns the NULL constant, not Java null. An unlisted number, such
        // as 3, falls through and returns null.
        switch (value) {
            case NULL_VALUE:
                return NULL;
            case BINARY_VALUE:
                return BINARY;
            case OCTAL_VALUE:
                return OCTAL;
            case DECIMAL_VALUE:
                return DECIMAL;
            case HEXADECIMAL_VALUE:
                return HEXADECIMAL;
            default:
                break;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    /**
     * The three fields are final, so a constant's value, name and literal cannot change after the
     * enum is loaded.
     */
    NumberSystem(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    public int getValue() {
      return value;

    }

    public String getName() {
      return name;

    }

    public String getLiteral() {
      return literal;

    }

    /**
     * Returns the literal of the number system
     * @return Literal
     */
    @Override
    public String toString() {
        return literal;

    }
}
