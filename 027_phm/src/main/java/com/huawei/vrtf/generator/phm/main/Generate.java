package com.huawei.vrtf.generator.phm.main;

import com.huawei.vrtf.generator.engine.acceleo.AcceleoGeneratorImpl;

import java.io.IOException;

/**
 * This class is the implementation of a code generator for the module
 * generate of package com::huawei::vrtf::generator::phm::main
 */
public class Generate extends AcceleoGeneratorImpl {

    /**
     * Module path without a file extension, returned as the module name; it must match where the
     * compiled generate module sits on the classpath.
     */
    static final String MODULE_FILE_NAME_PHM = "/com/huawei/vrtf/generator/phm/main/generate";

    /**
     * The names of the templates that can be called on this module.
     */
    static final String[] TEMPLATE_NAMES_PHM = { "main" };

    /**
     * Constructs a new Generate code generator.
     */
    public Generate() throws IOException {
        super();
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vrtf.generator.engine.acceleo.AcceleoGeneratorImpl#getModuleName()
     */
    public String getModuleName() {
        return MODULE_FILE_NAME_PHM;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vrtf.generator.engine.acceleo.AcceleoGeneratorImpl#getTemplateNames()
     */
    public String[] getTemplateNames() {
        // Returns a copy so callers cannot change the shared static array; without clone, writing
        // into the result would alter the template names seen by every Generate instance.
        return TEMPLATE_NAMES_PHM.clone();
    }
}
