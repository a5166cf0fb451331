/*
 * Points the Acceleo-based generator base class at a single template module and names the one
 * template inside it to run.
 */
package com.huawei.mdc.generator.crypto.code;

import com.huawei.mdc.generator.code.AcceleoGenerator;

/**
 *
 * 基于Acceleo模板生成Crypto代码
 *
 */
public class GenerateCrypto extends AcceleoGenerator {
    public static final String MODULE_FILE_NAME = "/com/huawei/mdc/generator/crypto/code/generateCrypto";
    public static final String[] TEMPLATE_NAMES = {"generateCrypto"};

    @Override
    public String getModuleName() {
        return MODULE_FILE_NAME;
    }

    @Override
    public String[] getTemplateNames() {
        return TEMPLATE_NAMES;
    }
}
