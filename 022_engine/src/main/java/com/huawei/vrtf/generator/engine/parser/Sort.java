package com.huawei.vrtf.generator.engine.parser;

/**
 * 接口描述
 *               用于排序
 */

public interface Sort {
    /**
     * 排序函数
     */
    void sort();
}
