// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import autosar40.adaptiveplatform.executionmanifest.Process;

public interface ProcessPhmActionItem extends PhmActionItem {
    ProcessPhmActionTypeEnum getActionType();
    boolean isSetActionType();
    Process getProcess();
    void setProcess(Process value);
}
