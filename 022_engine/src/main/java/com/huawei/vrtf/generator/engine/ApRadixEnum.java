package com.huawei.vrtf.generator.engine;

/**
 * ap radix enum
 *
 */
public enum ApRadixEnum {
    /**
     * bin radix
     */
    BIN("0b"),
    /**
     * oct radix
     */
    OCT("0"),
    /**
     * dec radix
     */
    DEC(""),
    /**
     * hex x radix
     */
    HEX("0x"),
    /**
     * null
     */
    NULL("NULL");
    /**
     * The prefix is a textual marker only. DEC is empty, and NULL carries the literal text "NULL".
     */
    private String prefix;

    public String getPrefix() {
        return this.prefix;
    }

    ApRadixEnum(String prefix) {
        this.prefix = prefix;
    }
}
