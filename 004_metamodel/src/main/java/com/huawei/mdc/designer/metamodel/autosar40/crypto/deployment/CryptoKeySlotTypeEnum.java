package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant has three forms: an int value, a name (for example "Machine") and a serialized
 * literal (for example "MACHINE").
 */
public enum CryptoKeySlotTypeEnum implements Enumerator {

    /**
     * Name and literal differ only in case, and both lookups are case sensitive.
     */
    MACHINE(0, "Machine", "MACHINE"),

    APPLICATION(1, "Application", "APPLICATION");

    /**
     * Must equal the int passed to MACHINE, because get(int) switches on these constants rather
     * than on getValue().
     */
    public static final int MACHINE_VALUE = 0;

    public static final int APPLICATION_VALUE = 1;

    /**
     * The order must match the int values 0 to 1, because lookups walk this array.
     */
    private static final CryptoKeySlotTypeEnum[] VALUES_ARRAY = new CryptoKeySlotTypeEnum[]{MACHINE, APPLICATION,};

    /**
     * A read-only view: add or remove throws UnsupportedOperationException.
     */
    public static final List<CryptoKeySlotTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches the literal, not the name: "MACHINE" finds MACHINE, while "Machine" returns null. A
     * null or unknown input also returns null.
     */
    public static CryptoKeySlotTypeEnum get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            CryptoKeySlotTypeEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Matches the name, not the literal. A null or unknown name returns null.
     */
    public static CryptoKeySlotTypeEnum getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            CryptoKeySlotTypeEnum result = VALUES_ARRAY[i];
            // The stored name is compared to the argument, so a null argument never throws; it
            // just matches nothing.
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Any value outside 0 to 1 returns null instead of throwing.
     */
    public static CryptoKeySlotTypeEnum get(int value) {
        // Case labels need compile-time constants, which is why the _VALUE fields exist alongside
        // the enum constants.
        switch (value) {
            case MACHINE_VALUE:
                return MACHINE;
            case APPLICATION_VALUE:
                return APPLICATION;
            default:
                break;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    CryptoKeySlotTypeEnum(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    public int getValue() {
        return this.value;
    }

    public String getName() {
        return this.name;
    }

    public String getLiteral() {
        return this.literal;
    }

    /**
     * Returns the literal, which is what get(String) compares against.
     */
    public String toString() {
        return this.literal;
    }

}
