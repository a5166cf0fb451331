// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.modedeclaration;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ModedeclarationPackage extends EPackage {
    String eNAME = "modedeclaration";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/modedeclaration";

    String eNS_PREFIX = "modedeclaration";

    ModedeclarationPackage eINSTANCE = (ModedeclarationPackage) MetaModel.pkg(eNS_URI);

    EClass getModeDeclarationGroup();

    EClass getModeDeclaration();

    EClass getModeDeclarationGroupPrototype();

    EClass getModeTransition();

    EClass getModeDependency();

    EClass getModeConflict();

    interface Literals {
        EClass MODE_DECLARATION_GROUP = eINSTANCE.getModeDeclarationGroup();
        EClass MODE_DECLARATION = eINSTANCE.getModeDeclaration();
        EClass MODE_DECLARATION_GROUP_PROTOTYPE = eINSTANCE.getModeDeclarationGroupPrototype();
        EClass MODE_TRANSITION = eINSTANCE.getModeTransition();
        EClass MODE_DEPENDENCY = eINSTANCE.getModeDependency();
        EClass MODE_CONFLICT = eINSTANCE.getModeConflict();
    }
}
