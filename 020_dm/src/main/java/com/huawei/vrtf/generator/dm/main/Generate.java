package com.huawei.vrtf.generator.dm.main;

import com.huawei.vrtf.generator.engine.acceleo.AcceleoGeneratorImpl;

import java.io.IOException;

public class Generate extends AcceleoGeneratorImpl {
    /**
     * The name of the module file of this generator.
     */
    static final String MODULE_FILE_NAME_DM = "/com/huawei/vrtf/generator/dm/main/generate";

    /**
     * The names of the public templates of this module. Its clone is returned by the same-named operation.
     */
    static final String[] TEMPLATE_NAMES_DM = {"main"};

    /**
     * Returns a new instance of Generate.
     * 
     * @throws IOException
     *             if the generator cannot be created.
     */
    public Generate() throws IOException {
        super();
    }

    /**
     * Returns the module file name.
     * 
     * @return the module file name.
     */
    public String getModuleName() {
        // This path names the module resource the Acceleo engine loads, so it must match the
        // location of the generate module within this package.
        return MODULE_FILE_NAME_DM;
    }

    /**
     * Returns the list of the public templates this module exposes.
     * 
     * @return <code>TEMPLATE_NAMES_DM.clone()</code>.
     */
    public String[] getTemplateNames() {
        // A copy is returned so that a caller changing the array cannot alter the shared template
        // list seen by later calls.
        return TEMPLATE_NAMES_DM.clone();
    }
}
