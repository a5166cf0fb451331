// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface PersistencyRedundancyHandling extends ARObject {
}
