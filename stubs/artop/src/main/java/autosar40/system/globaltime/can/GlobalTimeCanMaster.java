// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.can;

import autosar40.system.globaltime.GlobalTimeCrcSupportEnum;
import autosar40.system.globaltime.GlobalTimeMaster;

public interface GlobalTimeCanMaster extends GlobalTimeMaster {
    GlobalTimeCrcSupportEnum getCrcSecured();
    boolean isSetCrcSecured();
}
