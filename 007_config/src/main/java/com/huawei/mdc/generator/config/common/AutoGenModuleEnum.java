/*
 * Pairs each platform module with a readable display name and a short alias; it holds only these
 * two strings and their getters, and UNKNOW carries "UNKNOW" for both.
 */
package com.huawei.mdc.generator.config.common;

public enum AutoGenModuleEnum {
    SM("State Management", "sm"),
    PER("Persistency", "per"),
    LOG("Log", "log"),
    CRYPTO("Cryptography R19-11_Legacy", "crypto"),
    CRYPTO_V2("Cryptography R21-11", "crypto_new"),
    NM("Network Management", "nm"),
    MCU("MCU", "mcu"),
    UCM("Update and Config Management", "ucm"),
    TSYNC("Time Synchronization", "tsync"),
    DIAG("Diagnostics", "diag"),
    DIAGAPP("DiagnosticsApp", "diagapp"),
    SCFI("SCFI","scfi"),
    DFX("DFX","dfx"),
    PHM("Platform Health Management","phm"),
    EM("Execution Management","em"),
    CT("Core Types","coretypes"),
    CM("Communication Management","cm"),
    SERIALIZATION("Serialization","serialization"),
    IAM("Identity and Access Management","iam"),
    UNKNOW("UNKNOW", "UNKNOW");
    /**
     * Display name, which may carry a release tag, e.g. "Cryptography R21-11" for CRYPTO_V2.
     */
    private final String moduleName;
    /**
     * Lowercase short identifier that need not match the constant name, e.g. CT uses "coretypes"
     * and CRYPTO_V2 uses "crypto_new".
     */
    private final String aliasName;

    AutoGenModuleEnum(String moduleName, String aliasName) {
        this.moduleName = moduleName;
        this.aliasName = aliasName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getAliasName() {
        return aliasName;
    }
}
