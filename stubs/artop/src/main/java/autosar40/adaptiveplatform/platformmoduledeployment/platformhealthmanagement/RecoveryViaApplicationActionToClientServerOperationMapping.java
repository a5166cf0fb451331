// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.methodinexecutable.ProvidedMethodInExecutableInstanceRef;

public interface RecoveryViaApplicationActionToClientServerOperationMapping extends UploadablePackageElement {
    Process getProcess();
    void setProcess(Process value);
    ProvidedMethodInExecutableInstanceRef getRecoveryAction();
    RecoveryViaApplicationAction getRecoveryViaApplicationAction();
}
