// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.machinemanifest;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface EnterExitTimeout extends ARObject {
    Double getEnterTimeoutValue();
    boolean isSetEnterTimeoutValue();
    Double getExitTimeoutValue();
    boolean isSetExitTimeoutValue();
}
