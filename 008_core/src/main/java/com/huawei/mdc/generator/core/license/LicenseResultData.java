/*
 * Carries the outcome of a license check as a notification text and a success flag, both set
 * through plain setters after the no-argument constructor; until set, the text is null and the
 * flag is false.
 */
package com.huawei.mdc.generator.core.license;

/**
 * <License返回信息实体>
 *
 */
public class LicenseResultData {
    /**
     * 提示信息
     */
    private String notifyInfo;
    /**
     * 是否成功
     */
    private boolean isSuccess;

    /**
     * <默认构造函数>
     */
    public LicenseResultData() {
    }

    /**
     * <获取返回信息函数>
     */
    public String getNotifyInfo() {
        return notifyInfo;
    }

    /**
     * <设置返回信息函数>
     */
    public void setNotifyInfo(String notifyInfo) {
        this.notifyInfo = notifyInfo;
    }

    /**
     * <是否成功认证函数>
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * <设置认证结果>
     */
    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
