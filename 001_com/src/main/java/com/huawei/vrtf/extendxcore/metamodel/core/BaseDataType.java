package com.huawei.vrtf.extendxcore.metamodel.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * 全部基础数据类型
 */
public enum BaseDataType implements Enumerator {
    /**
     * NULL类型
     */
    NULL(-1,"NULL","NULL"),
    /**
     * String类型
     */
    STRING(0, "STRING", "STRING"),

    /**
     * bool类型
     */
    BOOL(1, "BOOL", "BOOL"),

    /**
     * float类型
     */
    FLOAT(2, "FLOAT", "FLOAT"),

    /**
     * DOUBLE类型
     */
    DOUBLE(3, "DOUBLE", "DOUBLE"),

    /**
     * int8类型
     */
    INT8(4, "INT8", "INT8"),

    /**
     * uint8类型
     */
    UINT8(5, "UINT8", "UINT8"),

    /**
     * int16类型
     */
    INT16(6, "INT16", "INT16"),

    /**
     * uint16类型
     */
    UINT16(7, "UINT16", "UINT16"),

    /**
     * int32类型
     */
    INT32(8, "INT32", "INT32"),

    /**
     * uint32类型
     */
    UINT32(9, "UINT32", "UINT32"),

    /**
     * int64类型
     */
    INT64(10, "INT64", "INT64"),

    /**
     * uint64类型
     */
    UINT64(11, "UINT64", "UINT64");

    public static final int NULL_VALUE=-1;

    /**
     * String类型
     */
    public static final int STRING_VALUE = 0;

    /**
     * bool类型
     */
    public static final int BOOL_VALUE = 1;

    /**
     * float类型
     */
    public static final int FLOAT_VALUE = 2;

    /**
     * DOUBLE类型
     */
    public static final int DOUBLE_VALUE = 3;

    /**
     * int8类型
     */
    public static final int INT8_VALUE = 4;

    /**
     * uint8类型
     */
    public static final int UINT8_VALUE = 5;

    /**
     * int16类型
     */
    public static final int INT16_VALUE = 6;

    /**
     * uint16类型
     */
    public static final int UINT16_VALUE = 7;

    /**
     * int32类型
     */
    public static final int INT32_VALUE = 8;

    /**
     * uint32类型
     */
    public static final int UINT32_VALUE = 9;

    /**
     * int64类型
     */
    public static final int INT64_VALUE = 10;

    /**
     * uint64类型
     */
    public static final int UINT64_VALUE = 11;


    /**
     * An array of all the '<em><b>Data Type</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final BaseDataType[] VALUES_ARRAY =
            new BaseDataType[] {
                    NULL,
                    STRING,
                    BOOL,
                    FLOAT,
                    DOUBLE,
                    INT8,
                    UINT8,
                    INT16,
                    UINT16,
                    INT32,
                    UINT32,
                    INT64,
                    UINT64
            };

    /**
     * A public read-only list of all the '<em><b>Data Type</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List<BaseDataType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Data Type</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static BaseDataType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            BaseDataType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Data Type</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static BaseDataType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            BaseDataType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Data Type</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static BaseDataType get(int value) {
        switch (value) {
            case NULL_VALUE:
                return NULL;
            case STRING_VALUE:
                return STRING;
            case BOOL_VALUE:
                return BOOL;
            case FLOAT_VALUE:
                return FLOAT;
            case DOUBLE_VALUE:
                return DOUBLE;
            case INT8_VALUE:
                return INT8;
            case UINT8_VALUE:
                return UINT8;
            case INT16_VALUE:
                return INT16;
            case UINT16_VALUE:
                return UINT16;
            case INT32_VALUE:
                return INT32;
            case UINT32_VALUE:
                return UINT32;
            case INT64_VALUE:
                return INT64;
            case UINT64_VALUE:
                return UINT64;
            default:
                return null;
        }
    }

    /**
     * The value.
     *
     * @generated
     */
    private final int value;

    /**
     * The name.
     *
     * @generated
     */
    private final String name;

    /**
     * The literal.
     *
     * @generated
     */
    private final String literal;

    /**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    BaseDataType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getValue() {
        return value;
    }

    /**
     * Returns the name of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the literal of the enumerator, which is its string representation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        return literal;
    }
}
