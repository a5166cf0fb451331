// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInProcessInstanceRef;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface ExecutionDependency extends ARObject {
    ModeInProcessInstanceRef getProcessState();
}
