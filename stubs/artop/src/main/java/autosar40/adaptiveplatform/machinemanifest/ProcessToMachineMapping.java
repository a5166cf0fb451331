// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.machinemanifest;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface ProcessToMachineMapping extends Identifiable {
    Machine getMachine();
    NonOsModuleInstantiation getNonOsModuleInstantiation();
    Process getProcess();
    void setProcess(Process value);
    EList<ProcessorCore> getShallNotRunOns();
    EList<ProcessorCore> getShallRunOns();
}
