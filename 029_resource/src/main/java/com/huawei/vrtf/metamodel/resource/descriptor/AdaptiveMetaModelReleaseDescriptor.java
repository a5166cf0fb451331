/*
 * Describes the adaptive metamodel to Sphinx through a shared instance. It passes a fixed id, base
 * namespace and display name to the base descriptor and names the hxml content type as the default
 * for its files. MetaModelAPUtil finds a project's model by testing its metamodel descriptor
 * against this class with instanceof.
 */
package com.huawei.vrtf.metamodel.resource.descriptor;

import org.eclipse.sphinx.emf.metamodel.AbstractMetaModelDescriptor;
import org.eclipse.sphinx.emf.metamodel.MetaModelVersionData;

/**
 * 定制Sphinx与元模型相关的节点对应的内容。
 */
public class AdaptiveMetaModelReleaseDescriptor extends AbstractMetaModelDescriptor {
    public static final AdaptiveMetaModelReleaseDescriptor INSTANCE = new AdaptiveMetaModelReleaseDescriptor();
    public static final String HXML_CONTENT_TYPE_ID = "com.huawei.has.adaptive.extension.metamodel.adaptiveXMLFile";

    private static final String ID = "adaptive.has.huawei.com.metamodel.1x";
    private static final String BASE_NAMESPACE = "http://adaptive.metamodel.example/metamodel";

    public AdaptiveMetaModelReleaseDescriptor() {
        super(ID, BASE_NAMESPACE, "ADAPTIVE META MODEL");
    }

    /**
     * Lets subclasses supply their own id, namespace and version data; their instances still pass
     * the instanceof test in MetaModelAPUtil.
     */
    protected AdaptiveMetaModelReleaseDescriptor(String id, String baseNamespace, MetaModelVersionData metaModelVersionData) {
        super(id, baseNamespace, metaModelVersionData);
    }

    @Override
    public String getDefaultContentTypeId() {
        return HXML_CONTENT_TYPE_ID;
    }

}
