// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.ucm;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;

public interface UcmModuleInstantiation extends NonOsModuleInstantiation {
    String getIdentifier();
    boolean isSetIdentifier();
}
