// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.timesync;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;
import org.eclipse.emf.common.util.EList;

public interface TimeSyncModuleInstantiation extends NonOsModuleInstantiation {
    EList<TimeBaseResource> getTimeBases();
}
