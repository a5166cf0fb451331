// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency;

import java.net.URI;
import org.eclipse.emf.common.util.EList;

public interface PersistencyKeyValueDatabase extends PersistencyDeployment {
    EList<PersistencyKeyValuePair> getKeyValuePairs();
    URI getUri();
    void setUri(URI value);
    boolean isSetUri();
    void unsetUri();
}
