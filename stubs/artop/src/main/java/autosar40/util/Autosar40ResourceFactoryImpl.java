// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/** Creates ARXML resources ({@link Autosar40ResourceImpl}) with their default options. */
public class Autosar40ResourceFactoryImpl extends ResourceFactoryImpl {
    @Override
    public Resource createResource(URI uri) {
        XMLResource resource = new Autosar40ResourceImpl(uri);
        initResource(resource);
        return resource;
    }

    protected void initResource(XMLResource resource) {
        initDefaultOptions(resource);
    }

    protected void initDefaultOptions(XMLResource resource) {
        resource.setEncoding("UTF-8");
    }
}
