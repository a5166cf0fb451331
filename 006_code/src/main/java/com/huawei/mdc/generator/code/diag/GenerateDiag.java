package com.huawei.mdc.generator.code.diag;

import com.huawei.mdc.generator.code.AcceleoGenerator;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * Acceleo launcher for diagnostic code; the module path and template name must match the
 * GenerateDiag module compiled into the bundle.
 */
public class GenerateDiag extends AcceleoGenerator {

    /**
     * @Fields MODULE_FILE_NAME : Generate module file name.
     */
    public static final String MODULE_FILE_NAME =
        "/com/huawei/mdc/generator/code/diag/GenerateDiag";

    /**
     * @Fields TEMPLATE_NAMES : Generate template name.
     */
    public static final String[] TEMPLATE_NAMES = {"generateDiag"};

    /**
     * constructor.
     */
    public GenerateDiag() {
        super();
    }

    /**
     * constructor.
     * @param model input model
     * @param targetFolder output directory
     * @param arguments arguments
     * @throws IOException read io exception
     */
    public GenerateDiag(URI model, File targetFolder, List<?> arguments)
            throws IOException {
        super();
        // Runs after super() so this class's module name and template names are used when the
        // model is loaded.
        initialize(model, targetFolder, arguments);
    }

    /**
     * constructor.
     * @param model input model
     * @param targetFolder output directory
     * @param arguments arguments
     * @throws IOException read io exception
     */
    public GenerateDiag(EObject model, File targetFolder, List<?> arguments)
            throws IOException {
        super();
        initialize(model, targetFolder, arguments);
    }

    @Override
    public String getModuleName() {
        return MODULE_FILE_NAME;
    }

    @Override
    public String[] getTemplateNames() {
        return TEMPLATE_NAMES;
    }
}
