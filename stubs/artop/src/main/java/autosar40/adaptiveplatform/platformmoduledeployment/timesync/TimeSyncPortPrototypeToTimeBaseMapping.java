// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.timesync;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.RPortPrototypeInExecutableInstanceRef;

public interface TimeSyncPortPrototypeToTimeBaseMapping extends UploadablePackageElement {
    Process getProcess();
    void setProcess(Process value);
    TimeBaseResource getTimeBaseResource();
    RPortPrototypeInExecutableInstanceRef getTimeSyncPortPrototype();
}
