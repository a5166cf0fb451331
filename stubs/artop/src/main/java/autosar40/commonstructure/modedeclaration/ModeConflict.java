// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.modedeclaration;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import org.eclipse.emf.common.util.EList;

public interface ModeConflict extends ARObject {
    EList<ModeDeclaration> getStates();
}
