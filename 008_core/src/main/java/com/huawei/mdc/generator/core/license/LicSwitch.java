/*
 * Holds a process-wide license switch as a string that starts at "1" and can only be turned to "0"
 * here, never back.
 */
package com.huawei.mdc.generator.core.license;

/**
 * <开关类>
 *
 */
public class LicSwitch {

    /**
     * 开关变量
     */
    private static String licSwitch = "1";

    /**
     * <开关的获取函数>
     *
     * @return 返回零或者壹
     */
    public static String getLicSwitch() {
        return licSwitch;
    }

    /**
     * <设置为关闭的函数>
     */
    public static void setLicSwitchClose() {
        licSwitch = "0";
    }
}
