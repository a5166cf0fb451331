/*
 * Maps a product identifier string to a constant: only the exact string "faw" yields FAW, and
 * anything else, including null, yields ALL.
 */
package com.huawei.vrtf.generator.engine.enums;

/**
 * 描述
 * 正式版本标识枚举值
 */

public enum ProductType {
    ALL("all"),
    FAW("faw");
    private String name;

    ProductType(String name) {
        this.name = name;
    }

    /**
     * 获取值
     *
     * @param type type
     * @return ProductType
     */
    public ProductType getProductType(String type) {
        if (FAW.name.equals(type)) {
            return FAW;
        }
        return ALL;
    }
}
