// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import java.net.URI;

public interface PersistencyFile extends Identifiable {
    URI getContentUri();
    boolean isSetContentUri();
    String getFileName();
    boolean isSetFileName();
    PersistencyElementLevelUpdateStrategyEnum getUpdateStrategy();
    boolean isSetUpdateStrategy();
}
