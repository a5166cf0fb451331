/*
 * Binds the Acceleo generator base to the cm "generateSeparate" module and names "main" as its
 * only template to run.
 */
package com.huawei.vrtf.generator.cm.main;

import com.huawei.vrtf.generator.engine.acceleo.AcceleoGeneratorImpl;

import java.io.IOException;

public class GenerateSeparate extends AcceleoGeneratorImpl {
    static final String MODULE_FILE_NAME_CM = "/com/huawei/vrtf/generator/cm/main/generateSeparate";
    static final String[] TEMPLATE_NAMES_CM = {"main"};

    public GenerateSeparate() throws IOException {
        super();
    }

    @Override
    public String getModuleName() {
        return MODULE_FILE_NAME_CM;
    }

    @Override
    public String[] getTemplateNames() {
        // Returns a copy, so a caller that changes the returned array leaves the shared static
        // array untouched.
        return TEMPLATE_NAMES_CM.clone();
    }
}
