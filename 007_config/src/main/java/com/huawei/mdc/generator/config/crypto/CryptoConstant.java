/*
 * Holds the version number and file name of the generated crypto JSON manifest.
 */
package com.huawei.mdc.generator.config.crypto;

public class CryptoConstant {
    /**
     * 生成的json版本号
     */
    public static final double API_VERSION = 1.0;
    
    /**
     * 生成的json文件名称
     */
    public static final String FILE_NAME = "crypto_manifest.json";
}
