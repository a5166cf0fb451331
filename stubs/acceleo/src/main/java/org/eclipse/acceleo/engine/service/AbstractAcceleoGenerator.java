// Stand-in for Acceleo 3: holds only what this project calls; the project ships no templates, so generation writes no files.
package org.eclipse.acceleo.engine.service;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * A generator of one template module: a subclass names the module (getModuleName) and the templates
 * of it to run (getTemplateNames). initialize takes the model and the target folder, lets the
 * subclass register its packages and resource factories in the model's resource set, and reads the
 * module's name and templates; generate then runs those templates. This stand-in evaluates no template
 * language and the project ships no module, so generate only reports each template on the monitor and
 * writes no file.
 */
public abstract class AbstractAcceleoGenerator {
    private String moduleName;

    private String[] templateNames = new String[0];

    /**
     * Loads the model from its URI into a new resource set, after the subclass has registered its
     * packages and resource factories there; the templates would run on the resource's first object.
     *
     * @param modelURI the model's URI
     * @param targetFolder the folder the generated files go to
     * @param arguments the arguments given to the templates
     * @throws IOException when the model cannot be loaded
     */
    public void initialize(URI modelURI, File targetFolder, List<?> arguments) throws IOException {
        ResourceSet resourceSet = new ResourceSetImpl();
        register(resourceSet);
        Resource resource = resourceSet.createResource(modelURI);
        resource.load(resourceSet.getLoadOptions());
        readModule();
    }

    /**
     * Initializes the generator on a loaded model: the subclass registers its packages and resource
     * factories in the model's resource set (a new one when the model lies in none).
     *
     * @param model the model the templates run on
     * @param targetFolder the folder the generated files go to
     * @param arguments the arguments given to the templates
     * @throws IOException when the module cannot be read (never here: no module is read)
     */
    public void initialize(EObject model, File targetFolder, List<?> arguments) throws IOException {
        Resource resource = model.eResource();
        ResourceSet resourceSet = resource != null && resource.getResourceSet() != null
                ? resource.getResourceSet() : new ResourceSetImpl();
        register(resourceSet);
        readModule();
    }

    private void register(ResourceSet resourceSet) {
        registerPackages(resourceSet);
        registerResourceFactories(resourceSet);
    }

    /**
     * Reads the module's name and templates from the subclass. With no template to run, nothing reads
     * the model, the target folder or the arguments, so they are not kept.
     */
    private void readModule() {
        this.moduleName = getModuleName();
        this.templateNames = getTemplateNames();
    }

    /**
     * Runs the module's templates on the model. No template is evaluated, so each template is only
     * reported as done on the monitor, and no file is written.
     *
     * @param monitor the progress monitor
     * @throws IOException when a generated file cannot be written (never here: none is written)
     */
    public void generate(Monitor monitor) throws IOException {
        monitor.beginTask("Generating " + moduleName, templateNames.length);
        for (String templateName : templateNames) {
            monitor.subTask(templateName);
            monitor.worked(1);
        }
        monitor.done();
    }

    /**
     * The module's path without file extension, e.g. /com/example/main/generate.
     *
     * @return the module name
     */
    public abstract String getModuleName();

    /**
     * The names of the module's templates that generate runs.
     *
     * @return the template names
     */
    public abstract String[] getTemplateNames();

    /**
     * Registers in the resource set the packages the model needs; the base needs none of its own.
     *
     * @param resourceSet the model's resource set
     */
    public void registerPackages(ResourceSet resourceSet) {
    }

    /**
     * Registers in the resource set the resource factories the model needs; the base needs none of its
     * own.
     *
     * @param resourceSet the model's resource set
     */
    public void registerResourceFactories(ResourceSet resourceSet) {
    }

    /**
     * Whether the class comes from a project of the running workspace rather than from an installed
     * bundle. The product runs installed bundles only, so no class does.
     *
     * @param clazz the class, e.g. a package's interface
     * @return false
     */
    protected boolean isInWorkspace(Class<?> clazz) {
        return false;
    }
}
