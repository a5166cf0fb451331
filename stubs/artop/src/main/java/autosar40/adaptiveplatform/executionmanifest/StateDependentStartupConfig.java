// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.ResourceGroup;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import org.eclipse.emf.common.util.EList;

public interface StateDependentStartupConfig extends ARObject {
    EList<ExecutionDependency> getExecutionDependencies();
    EList<ModeInMachineInstanceRef> getFunctionGroupStates();
    Process getProcess();
    void setProcess(Process value);
    ResourceGroup getResourceGroup();
    StartupConfig getStartupConfig();
}
