// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest.instancerefs;

import autosar40.commonstructure.modedeclaration.ModeDeclaration;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface ModeInProcessInstanceRef extends ARObject {
    ModeDeclarationGroupPrototype getContextModeDeclarationGroupPrototype();
    ModeDeclaration getTargetModeDeclaration();
}
