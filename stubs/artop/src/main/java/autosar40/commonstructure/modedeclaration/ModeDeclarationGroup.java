// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.modedeclaration;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import org.eclipse.emf.common.util.EList;

public interface ModeDeclarationGroup extends ARElement {
    ModeDeclaration getInitialMode();
    EList<ModeDeclaration> getModeDeclarations();
    EList<ModeTransition> getModeTransitions();
}
