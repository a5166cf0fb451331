/*
 * EMF enumerator for the kind of crypto object, with six constants that each carry an int value, a
 * name and a literal. The static lookups map each of these back to a constant and return null when
 * nothing matches.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CryptoObjectTypeEnum implements Enumerator {

    UNDEFINED(0, "undefined", "UNDEFINED"),

    SYMMETRIC_KEY(1, "SymmetricKey", "SYMMETRIC-KEY"),

    PRIVATE_KEY(2, "PrivateKey", "PRIVATE-KEY"),

    PUBLIC_KEY(3, "PublicKey", "PUBLIC-KEY"),

    SIGNATURE(4, "Signature", "SIGNATURE"),

    SECRET_SEED(5, "SecretSeed", "SECRET-SEED");

    /**
     * These int constants must equal the values passed to the constructors, because get(int)
     * switches on them.
     */
    public static final int UNDEFINED_VALUE = 0;

    public static final int SYMMETRIC_KEY_VALUE = 1;

    public static final int PRIVATE_KEY_VALUE = 2;

    public static final int PUBLIC_KEY_VALUE = 3;

    public static final int SIGNATURE_VALUE = 4;

    public static final int SECRET_SEED_VALUE = 5;

    /**
     * Index i holds the constant with value i. This is the order the string lookups scan and the
     * order VALUES exposes.
     */
    private static final CryptoObjectTypeEnum[] VALUES_ARRAY = new CryptoObjectTypeEnum[]{UNDEFINED, SYMMETRIC_KEY,
            PRIVATE_KEY, PUBLIC_KEY, SIGNATURE, SECRET_SEED,};

    public static final List<CryptoObjectTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches against the literal, because toString returns it: get("PUBLIC-KEY") yields
     * PUBLIC_KEY, but get("PublicKey") yields null. A null argument also yields null, since
     * equals(null) is false.
     */
    public static CryptoObjectTypeEnum get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            CryptoObjectTypeEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Matches against the name instead: getByName("PublicKey") yields PUBLIC_KEY, and
     * getByName("PUBLIC-KEY") yields null.
     */
    public static CryptoObjectTypeEnum getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            CryptoObjectTypeEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Any value outside 0 to 5, such as 6 or -1, falls to the default case and returns null.
     */
    public static CryptoObjectTypeEnum get(int value) {
        switch (value) {
            case UNDEFINED_VALUE:
                return UNDEFINED;
            case SYMMETRIC_KEY_VALUE:
                return SYMMETRIC_KEY;
            case PRIVATE_KEY_VALUE:
                return PRIVATE_KEY;
            case PUBLIC_KEY_VALUE:
                return PUBLIC_KEY;
            case SIGNATURE_VALUE:
                return SIGNATURE;
            case SECRET_SEED_VALUE:
                return SECRET_SEED;
            default:
                break;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    CryptoObjectTypeEnum(int value, String name, String literal) {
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

    public String toString() {
        return this.literal;
    }

}
