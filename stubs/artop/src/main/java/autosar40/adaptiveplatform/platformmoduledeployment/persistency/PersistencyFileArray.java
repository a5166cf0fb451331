// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency;

import java.net.URI;
import org.eclipse.emf.common.util.EList;

public interface PersistencyFileArray extends PersistencyDeployment {
    EList<PersistencyFile> getFiles();
    URI getUri();
    void setUri(URI value);
    boolean isSetUri();
    void unsetUri();
}
