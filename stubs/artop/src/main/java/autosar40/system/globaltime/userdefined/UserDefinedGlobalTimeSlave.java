// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.userdefined;

import autosar40.system.globaltime.GlobalTimeSlave;

public interface UserDefinedGlobalTimeSlave extends GlobalTimeSlave {
}
