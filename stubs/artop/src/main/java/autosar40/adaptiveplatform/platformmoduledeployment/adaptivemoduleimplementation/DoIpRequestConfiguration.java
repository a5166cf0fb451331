// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface DoIpRequestConfiguration extends ARObject {
    Long getEndAddress();
    boolean isSetEndAddress();
    RequestTypeEnum getRequestType();
    boolean isSetRequestType();
    Long getStartAddress();
    boolean isSetStartAddress();
}
