// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmCheckpointInExecutableInstanceRef;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface SupervisionCheckpoint extends Identifiable {
    PhmCheckpointInExecutableInstanceRef getPhmCheckpoint();
    Process getProcess();
    void setProcess(Process value);
}
