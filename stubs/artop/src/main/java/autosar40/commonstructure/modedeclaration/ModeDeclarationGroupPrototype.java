// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.modedeclaration;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface ModeDeclarationGroupPrototype extends Identifiable {
    ModeDeclarationGroup getType();
    void setType(ModeDeclarationGroup value);
}
