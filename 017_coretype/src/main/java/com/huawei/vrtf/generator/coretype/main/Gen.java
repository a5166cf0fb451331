/*
 * Acceleo generator that points the engine at the Gen module and its one template, main;
 * GeneratorCoreType uses it for a package built from given data types.
 */
package com.huawei.vrtf.generator.coretype.main;

import com.huawei.vrtf.generator.engine.acceleo.AcceleoGeneratorImpl;

import java.io.IOException;

/**
 * Generator class
 **/
public class Gen extends AcceleoGeneratorImpl {

    static final String MODULE_FILE_NAME_CORETYPE = "/com/huawei/vrtf/generator/coretype/main/Gen";

    static final String[] TEMPLATE_NAMES_CORETYPE = { "main" };

    public Gen() throws IOException{
        super();
    }

    @Override
    public String getModuleName() {
        return MODULE_FILE_NAME_CORETYPE;
    }

    @Override
    public String[] getTemplateNames() {
        // Returns a copy so that callers cannot change the shared static array.
        return TEMPLATE_NAMES_CORETYPE.clone();
    }
}
