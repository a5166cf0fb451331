// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.can;

import autosar40.system.globaltime.GlobalTimeCrcValidationEnum;
import autosar40.system.globaltime.GlobalTimeSlave;

public interface GlobalTimeCanSlave extends GlobalTimeSlave {
    GlobalTimeCrcValidationEnum getCrcValidated();
    boolean isSetCrcValidated();
}
