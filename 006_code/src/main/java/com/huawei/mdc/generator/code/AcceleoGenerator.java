package com.huawei.mdc.generator.code;

import autosar40.util.Autosar40Package;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.acceleo.engine.service.AbstractAcceleoGenerator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Base Acceleo launcher for this bundle: subclasses supply the module path and template names, and
 * this class registers the AUTOSAR 4.0 package so models can be loaded.
 */
public class AcceleoGenerator extends AbstractAcceleoGenerator {

    /**
     * @Fields MODULE_FILE_NAME : Generate module file name.
     */
    public static final String MODULE_FILE_NAME = "";

    /**
     * @Fields TEMPLATE_NAMES : Generate template name.
     */
    public static final String[] TEMPLATE_NAMES = {""};

    /**
     * Paths added here are only collected; nothing in this class reads the list.
     */
    private List<String> propertiesFiles = new ArrayList<String>();

    /**
     * constructor.
     */
    public AcceleoGenerator() {
        super();
    }

    /**
     * constructor.
     * @param model input model
     * @param targetFolder output directory
     * @param arguments arguments
     * @throws IOException read io exception
     */
    public AcceleoGenerator(URI model, File targetFolder, List<?> arguments)
            throws IOException {
        super();
        // Must run after super() so the subclass overrides of getModuleName and getTemplateNames
        // are used when the module is loaded.
        initialize(model, targetFolder, arguments);
    }

    /**
     * constructor.
     * @param model input model
     * @param targetFolder output directory
     * @param arguments arguments
     * @throws IOException read io exception
     */
    public AcceleoGenerator(EObject model, File targetFolder, List<?> arguments)
            throws IOException {
        super();
        initialize(model, targetFolder, arguments);
    }

    @Override
    public String getModuleName() {
        return MODULE_FILE_NAME;
    }

    /**
    *
    * Add custom properties file.
    * 
    * @param propertiesFile path to the property file
    */
    public void addPropertiesFile(String propertiesFile) {
        this.propertiesFiles.add(propertiesFile);
    }

    @Override
    public String[] getTemplateNames() {
        return TEMPLATE_NAMES;
    }

    @Override
    public void registerPackages(final ResourceSet resourceSet) {
        super.registerPackages(resourceSet);
        // Only registers the AUTOSAR 4.0 package when the class is not resolved from the
        // workspace, keeping the workspace copy of the package from being overridden.
        if (!isInWorkspace(Autosar40Package.class)) {
            resourceSet.getPackageRegistry().put(Autosar40Package.eINSTANCE.getNsURI(), 
                Autosar40Package.eINSTANCE);
        }
    }
}
