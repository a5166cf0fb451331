// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.timesync;

import autosar40.system.globaltime.GlobalTimeSlave;

public interface SynchronizedSlaveTimeBase extends TimeBaseResource {
    GlobalTimeSlave getNetworkTimeSlave();
}
