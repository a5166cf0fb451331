/*
 * Holds one key-value entry as parsed: the key text with its type name, and a ValueSpecification
 * value with its type name. All four are set once in the constructor and read through getters.
 */
package com.huawei.mdc.generator.config.persistency.parser;

import autosar40.commonstructure.constants.ValueSpecification;

public class KeyValueMapModel {
    private String key;

    private String keyType;

    private ValueSpecification value;

    private String valueType;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public KeyValueMapModel(String key, String keyType, ValueSpecification value, String valueType) {
        this.key = key;
        this.keyType = keyType;
        this.value = value;
        this.valueType = valueType;
    }

    public String getKey() {
        return key;
    }

    public String getKeyType() {
        return keyType;
    }

    public ValueSpecification getValue() {
        return value;
    }

    public String getValueType() {
        return valueType;
    }
}
