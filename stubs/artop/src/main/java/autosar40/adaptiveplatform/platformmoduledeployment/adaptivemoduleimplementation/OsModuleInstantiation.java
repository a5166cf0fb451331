// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation;

import org.eclipse.emf.common.util.EList;

public interface OsModuleInstantiation extends AdaptiveModuleInstantiation {
    EList<ResourceGroup> getResourceGroups();
}
