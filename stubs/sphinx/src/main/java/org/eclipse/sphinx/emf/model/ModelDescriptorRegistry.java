// Stand-in for Sphinx: holds only what this project calls.
package org.eclipse.sphinx.emf.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.sphinx.emf.metamodel.AbstractMetaModelDescriptor;
import org.eclipse.sphinx.emf.scoping.ProjectResourceScopeProvider;

/**
 * The models of the workspace's projects. The metamodels come from the extension point
 * org.eclipse.sphinx.standin.metaModelDescriptors (element descriptor: class, the metamodel's
 * AbstractMetaModelDescriptor; scopeProvider, optional, its ProjectResourceScopeProvider). A
 * project holds one model of a metamodel when some of its files are in that metamodel's scope; the
 * model loads those files when it is first found, and later calls answer the same model.
 */
public class ModelDescriptorRegistry {
    public static final ModelDescriptorRegistry INSTANCE = new ModelDescriptorRegistry();

    private static final String META_MODEL_DESCRIPTORS = "org.eclipse.sphinx.standin.metaModelDescriptors";

    private List<ProjectResourceScopeProvider> metaModels;
    private final Map<String, ModelDescriptor> models = new HashMap<>();

    public synchronized Collection<IModelDescriptor> getModels(IProject project) {
        List<IModelDescriptor> result = new ArrayList<>();
        if (!project.isAccessible()) {
            return result;
        }
        for (ProjectResourceScopeProvider metaModel : getMetaModels()) {
            ModelDescriptor model = models.get(key(metaModel, project));
            if (model == null) {
                model = new ModelDescriptor(metaModel, project);
                if (model.getFiles().isEmpty()) {
                    continue;
                }
                model.getLoadedResources(true);
                models.put(key(metaModel, project), model);
            }
            result.add(model);
        }
        return result;
    }

    private static String key(ProjectResourceScopeProvider metaModel, IProject project) {
        return metaModel.getMetaModelDescriptor().getIdentifier() + "@" + project.getName();
    }

    /** The scope provider of each registered metamodel, which knows its metamodel. */
    private List<ProjectResourceScopeProvider> getMetaModels() {
        if (metaModels == null) {
            metaModels = new ArrayList<>();
            for (IConfigurationElement element : Platform.getExtensionRegistry()
                .getConfigurationElementsFor(META_MODEL_DESCRIPTORS)) {
                try {
                    AbstractMetaModelDescriptor descriptor = (AbstractMetaModelDescriptor) element
                        .createExecutableExtension("class");
                    ProjectResourceScopeProvider provider = element.getAttribute("scopeProvider") == null
                        ? new ProjectResourceScopeProvider()
                        : (ProjectResourceScopeProvider) element.createExecutableExtension("scopeProvider");
                    provider.setMetaModelDescriptor(descriptor);
                    metaModels.add(provider);
                } catch (CoreException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return metaModels;
    }

    private static final class ModelDescriptor implements IModelDescriptor {
        private final ProjectResourceScopeProvider metaModel;
        private final IProject project;
        private final ResourceSet resourceSet = new ResourceSetImpl();

        ModelDescriptor(ProjectResourceScopeProvider metaModel, IProject project) {
            this.metaModel = metaModel;
            this.project = project;
        }

        @Override
        public AbstractMetaModelDescriptor getMetaModelDescriptor() {
            return metaModel.getMetaModelDescriptor();
        }

        @Override
        public Collection<Resource> getLoadedResources(boolean loadOthers) {
            if (loadOthers) {
                for (IFile file : getFiles()) {
                    resourceSet.getResource(URI.createPlatformResourceURI(file.getFullPath().toString(), true), true);
                }
            }
            List<Resource> loaded = new ArrayList<>();
            for (Resource resource : resourceSet.getResources()) {
                if (resource.isLoaded()) {
                    loaded.add(resource);
                }
            }
            return loaded;
        }

        /** The project's files in the metamodel's scope. */
        List<IFile> getFiles() {
            List<IFile> files = new ArrayList<>();
            try {
                project.accept(resource -> {
                    if (resource.getType() == IResource.FILE && metaModel.getScope(resource).exists()) {
                        files.add((IFile) resource);
                    }
                    return true;
                });
            } catch (CoreException e) {
                throw new IllegalStateException(e);
            }
            return files;
        }
    }
}
