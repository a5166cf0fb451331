// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.general.UploadablePackageElement;

public interface PersistencyPortPrototypeToKeyValueDatabaseMapping extends UploadablePackageElement {
    PersistencyKeyValueDatabase getKeyValueStorage();
    PortPrototypeInExecutableInstanceRef getPortPrototype();
    void setPortPrototype(PortPrototypeInExecutableInstanceRef value);
    Process getProcess();
    void setProcess(Process value);
}
