package com.huawei.vrtf.generator.crypto.code;

import com.huawei.mdc.generator.code.AcceleoGenerator;

/**
 * GenerateCryptoEntry
 *
 */
public class GenerateCryptoEntry extends AcceleoGenerator {
    /**
     * Module path and template names select the template that GenerateCryptoEntry runs; they must
     * match an existing module and template.
     */
    public static final String MODULE_FILE_NAME =
            "/com/huawei/vrtf/generator/crypto/code/GenerateCryptoEntry";
    public static final String[] TEMPLATE_NAMES = {
            "generateCrypto"
    };

    /**
     * Returns Module name.
     *
     * @return module name
     */
    @Override
    public String getModuleName() {
        return MODULE_FILE_NAME;
    }

    /**
     * Returns the names of the templates to generate.
     *
     * @return object related Template name array.
     */
    @Override
    public String[] getTemplateNames() {
        return TEMPLATE_NAMES;
    }
}
