/*
 * Maps each collector module to a numeric code and a collector-count key name, with UNKNOW (-1) as
 * the fallback; getModulCodeByName finds a constant from its key name.
 */
package com.huawei.mdc.generator.config.common;

import java.util.Arrays;

public enum AutoGenCollectorEnum 
{
    SM(0, "SM_COLLECTOR_NUM"), 
    PER(1, "PER_COLLECTOR_NUM"), 
    LOG(2, "LOG_COLLECTOR_NUM"), 
    CRYPTO(3, "CRYPTO_COLLECTOR_NUM"), 
    NM(4, "NM_COLLECTOR_NUM"), 
    UCM(5, "UCM_COLLECTOR_NUM"), 
    TSYNC(6, "TSYNC_COLLECTOR_NUM"), 
    DIAG(7, "DIAG_COLLECTOR_NUM"), 
    CRYPTO_V2(8, "CRYPTO_V2_COLLECTOR_NUM"), 
    UNKNOW(-1, "UNKNOW");

    private final String moduleName;

    private final int modulCode;

    private AutoGenCollectorEnum(int code, String name)
    {
        this.modulCode = code;
        this.moduleName = name;
    }

    public String getModuleName()
    {
        return moduleName;
    }

    public int getModulCode()
    {
        return modulCode;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose name equals the
     * argument, or UNKNOW when none does, including for null; e.g. "PER_COLLECTOR_NUM" yields PER,
     * code 1.
     */
    public static AutoGenCollectorEnum getModulCodeByName(String name)
    {
        return Arrays.asList(AutoGenCollectorEnum.values()).stream()
                .filter(autoGenEnum -> autoGenEnum.getModuleName().equals(name)).findFirst().orElse(UNKNOW);
    }
}
