// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.timesync;

import autosar40.system.globaltime.GlobalTimeMaster;

public interface SynchronizedMasterTimeBase extends TimeBaseResource {
    GlobalTimeMaster getNetworkTimeMaster();
    TimeSyncCorrection getTimeSyncCorrection();
}
