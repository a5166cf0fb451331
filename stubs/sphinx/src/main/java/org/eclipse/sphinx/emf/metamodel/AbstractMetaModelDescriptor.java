// Stand-in for Sphinx: holds only what this project calls.
package org.eclipse.sphinx.emf.metamodel;

/**
 * Describes one metamodel: its identifier, its base namespace and its release. A metamodel is
 * registered at the extension point org.eclipse.sphinx.standin.metaModelDescriptors, and
 * ModelDescriptorRegistry then finds its models, made of the files of its content type.
 */
public abstract class AbstractMetaModelDescriptor {
    private final String identifier;
    private final String namespace;
    private final MetaModelVersionData versionData;

    /**
     * The descriptor of the release with the given name.
     */
    protected AbstractMetaModelDescriptor(String identifier, String namespace, String name) {
        this(identifier, namespace, new MetaModelVersionData(name));
    }

    protected AbstractMetaModelDescriptor(String identifier, String namespace, MetaModelVersionData versionData) {
        this.identifier = identifier;
        this.namespace = namespace;
        this.versionData = versionData;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNamespace() {
        return namespace;
    }

    public MetaModelVersionData getVersionData() {
        return versionData;
    }

    /**
     * The content type of this metamodel's files: a file of another content type belongs to none of
     * its models.
     */
    public abstract String getDefaultContentTypeId();
}
