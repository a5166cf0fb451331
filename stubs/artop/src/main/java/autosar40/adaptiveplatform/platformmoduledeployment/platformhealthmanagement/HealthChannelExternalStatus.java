// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmHealthChannelStatusInExecutableInstanceRef;

public interface HealthChannelExternalStatus extends HealthChannel {
    HCConditionEnum getModeCondition();
    Process getProcess();
    void setProcess(Process value);
    PhmHealthChannelStatusInExecutableInstanceRef getStatus();
}
