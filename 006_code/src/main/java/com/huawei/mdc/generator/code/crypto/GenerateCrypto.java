package com.huawei.mdc.generator.code.crypto;

import com.huawei.mdc.generator.code.AcceleoGenerator;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * Acceleo launcher for crypto code; the module path and template name must match the
 * generateCrypto module compiled into the bundle.
 */
public class GenerateCrypto extends AcceleoGenerator {

    /**
     * @Fields MODULE_FILE_NAME : crypto generate module name.
     */
    public static final String MODULE_FILE_NAME = "/com/huawei/mdc/generator/code/crypto/generateCrypto";

    /**
     * @Fields TEMPLATE_NAMES : crypto template name.
     */
    public static final String[] TEMPLATE_NAMES = {"generateCrypto"};

    /**
     *
     * constructor function.
     */
    public GenerateCrypto() {
        super();
    }

    /**
     *
     * the constructor.
     * 
     * @param model
     *        URI
     * @param targetFolder output folder for crypto
     * @param arguments arguments
     * @throws IOException  the IO exception
     */
    public GenerateCrypto(URI model, File targetFolder,
        List<?> arguments) throws IOException {
        super();
        // Runs after super() so this class's module name and template names are picked up when the
        // model is loaded.
        initialize(model, targetFolder, arguments);
    }

    /**
     *
     * the constructor.
     * 
     * @param model
     *        EObject
     * @param targetFolder output folder for crypto
     * @param arguments arguments
     * @throws IOException the IO exception
     */
    public GenerateCrypto(EObject model, File targetFolder,
        List<?> arguments) throws IOException {
        super();
        initialize(model, targetFolder, arguments);
    }

    /**
     * 
     * Get the module name.
     * 
     * @return String
     * @see com.huawei.mdc.generator.code.AcceleoGenerator#getModuleName()
     */
    @Override
    public String getModuleName() {
        return MODULE_FILE_NAME;
    }

    /**
     * 
     * Get the generate template names.
     * 
     * @return String[]
     * @see com.huawei.mdc.generator.code.AcceleoGenerator#getTemplateNames()
     */
    @Override
    public String[] getTemplateNames() {
        return TEMPLATE_NAMES;
    }
}
