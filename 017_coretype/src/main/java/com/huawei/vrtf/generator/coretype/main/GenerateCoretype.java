/*
 * Acceleo generator that points the engine at the GenerateCoretype module and its one template,
 * main; GeneratorCoreType runs it on the whole loaded model.
 */
package com.huawei.vrtf.generator.coretype.main;

import com.huawei.vrtf.generator.engine.acceleo.AcceleoGeneratorImpl;

import java.io.IOException;

/**
 * Generator class
 **/
public class GenerateCoretype  extends AcceleoGeneratorImpl {

    static final String MODULE_FILE_NAME_CORETYPE = "/com/huawei/vrtf/generator/coretype/main/GenerateCoretype";

    static final String[] TEMPLATE_NAMES_CORETYPE = {"main"};

    public GenerateCoretype() throws IOException {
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
