/*
 * Creates an AdaptiveXMLResourceImpl for each URI and stores a new BasicResourceHandler under the
 * RESOURCE_HANDLER key of its default save options, so each resource gets its own handler.
 */
package com.huawei.vrtf.metamodel.resource.xml;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.BasicResourceHandler;

public class AdaptiveXMLResourceFactoryImpl extends ResourceFactoryImpl {

    @Override
    public Resource createResource(URI uri) {
        BasicResourceHandler handler = new BasicResourceHandler();
        AdaptiveXMLResourceImpl resource = new AdaptiveXMLResourceImpl(uri);
        if (null != resource)
        {
            resource.getDefaultSaveOptions().put("RESOURCE_HANDLER", handler);
        }
        return resource;
    }

}
