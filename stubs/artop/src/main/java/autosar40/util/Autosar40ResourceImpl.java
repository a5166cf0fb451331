// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.util.standin.ArxmlReader;
import autosar40.util.standin.ArxmlWriter;

/**
 * An ARXML file. Loading and saving go through the stand-in's ARXML reader and writer; a
 * referrable's URI fragment is its AUTOSAR path with its class, /Pkg/…/Name?type=EClassName.
 */
public class Autosar40ResourceImpl extends XMLResourceImpl {
    /** Load option: the XML parser features, a Map of feature name to Boolean. */
    public static final String OPTION_PARSER_FEATURES = "PARSER_FEATURES";

    public Autosar40ResourceImpl(URI uri) {
        super(uri);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
        Object features = options == null ? null : options.get(OPTION_PARSER_FEATURES);
        getContents().addAll(ArxmlReader.read(inputStream, (Map<String, Boolean>) features));
    }

    @Override
    public void doSave(OutputStream outputStream, Map<?, ?> options) throws IOException {
        if (!getContents().isEmpty()) {
            ArxmlWriter.write(getContents().get(0), outputStream);
        }
    }

    @Override
    public String getURIFragment(EObject eObject) {
        String path = ArxmlWriter.path(eObject);
        if (eObject instanceof Referrable && !path.isEmpty() && eObject.eResource() == this) {
            return path + "?type=" + eObject.eClass().getName();
        }
        return super.getURIFragment(eObject);
    }

    @Override
    public EObject getEObject(String uriFragment) {
        if (uriFragment == null || !uriFragment.startsWith("/") || uriFragment.startsWith("//")) {
            return super.getEObject(uriFragment);
        }
        int type = uriFragment.lastIndexOf("?type=");
        String path = type < 0 ? uriFragment : uriFragment.substring(0, type);
        for (EObject root : getContents()) {
            EObject found = find(root, path);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The referrable at the AUTOSAR path below the given object. */
    static EObject find(EObject root, String path) {
        for (TreeIterator<EObject> it = root.eAllContents(); it.hasNext();) {
            EObject next = it.next();
            if (next instanceof Referrable) {
                String nextPath = ArxmlWriter.path(next);
                if (nextPath.equals(path)) {
                    return next;
                }
                if (!path.startsWith(nextPath + "/")) {
                    it.prune();
                }
            }
        }
        return null;
    }
}
