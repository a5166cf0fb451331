/*
 * Holds one nullable Integer alignment value; the setter stores it unchanged and the getter
 * returns it as stored.
 */
package com.huawei.vrtf.generator.dfx.msg;

/**
 * 设置align_num默认class的值
 */
public class AlignNum {
    private Integer value;

    /**
     * 设置class的值
     */
    public void setAlignNum(Integer alignNum) {
        this.value = alignNum;
    }

    /**
     * 返回class的值
     */
    public Integer getAlignNum() {
        return value;
    }
}
