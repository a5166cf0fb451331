package com.huawei.vrtf.generator.engine.acceleo;

import autosar40.util.Autosar40Package;

import org.eclipse.acceleo.engine.service.AbstractAcceleoGenerator;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Acceleo生成器基类
 * Subclasses name the module and its templates; CodeGenEngine.doGenerate initializes them on the
 * loaded model and runs them. This base registers the AUTOSAR 4.0 package so the model's resource set
 * knows it.
 *
 */
public abstract class AcceleoGeneratorImpl extends AbstractAcceleoGenerator {
    /**
     * constructor.
     */
    public AcceleoGeneratorImpl() {
        super();
    }

    /**
     * Returns the module file name, the module's path without file extension.
     *
     * @return the module file name
     */
    @Override
    public abstract String getModuleName();

    /**
     * Returns the names of the public templates of the module.
     *
     * @return the template names
     */
    @Override
    public abstract String[] getTemplateNames();

    @Override
    public void registerPackages(ResourceSet resourceSet) {
        // The base registrations come first; the AUTOSAR package is then added under its namespace
        // URI.
        super.registerPackages(resourceSet);
        // Only registers the AUTOSAR 4.0 package when the class is not resolved from the
        // workspace, keeping the workspace copy of the package from being overridden.
        if (!isInWorkspace(Autosar40Package.class)) {
            // Keyed by the namespace URI, so resources naming that URI resolve to this package
            // instance.
            resourceSet.getPackageRegistry().put(Autosar40Package.eINSTANCE.getNsURI(),
                Autosar40Package.eINSTANCE);
        }
    }
}
