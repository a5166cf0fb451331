// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.modedeclaration;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface ModeDeclaration extends Identifiable {
    ModeConflict getConflict();
    EList<ModeDependency> getDependencies();
    ModeDeclarationGroup getModeDeclarationGroup();
}
