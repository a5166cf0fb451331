// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.machinemanifest;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue.TagWithOptionalValue;
import org.eclipse.emf.common.util.EList;

public interface Machine extends ARElement {
    EnterExitTimeout getDefaultApplicationTimeout();
    EList<TagWithOptionalValue> getEnvironmentVariables();
    EList<ModeDeclarationGroupPrototype> getFunctionGroups();
    MachineDesign getMachineDesign();
    EList<AdaptiveModuleInstantiation> getModuleInstantiations();
    EList<Processor> getProcessors();
}
