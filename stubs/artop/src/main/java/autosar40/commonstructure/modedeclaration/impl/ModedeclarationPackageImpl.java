// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.modedeclaration.impl;

import autosar40.commonstructure.modedeclaration.ModeConflict;
import autosar40.commonstructure.modedeclaration.ModeDeclaration;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroup;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;
import autosar40.commonstructure.modedeclaration.ModeDependency;
import autosar40.commonstructure.modedeclaration.ModeTransition;
import autosar40.commonstructure.modedeclaration.ModedeclarationPackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ModedeclarationPackageImpl extends ArPackageImpl implements ModedeclarationPackage {
    public ModedeclarationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(ModeDeclarationGroup.class).sup(ARElement.class)
            .ref("initialMode", ModeDeclaration.class)
            .contains("modeDeclarations", ModeDeclaration.class).opposite("modeDeclarationGroup")
            .contains("modeTransitions", ModeTransition.class).opposite("modeDeclarationGroup");
        type(ModeDeclaration.class).sup(Identifiable.class)
            .contain("conflict", ModeConflict.class)
            .contains("dependencies", ModeDependency.class)
            .ref("modeDeclarationGroup", ModeDeclarationGroup.class).opposite("modeDeclarations");
        type(ModeDeclarationGroupPrototype.class).sup(Identifiable.class)
            .ref("type", ModeDeclarationGroup.class).xml("TYPE-TREF");
        type(ModeTransition.class).sup(Identifiable.class)
            .ref("enteredMode", ModeDeclaration.class)
            .ref("exitedMode", ModeDeclaration.class)
            .refs("actions", ModeDeclaration.class)
            .ref("modeDeclarationGroup", ModeDeclarationGroup.class).opposite("modeTransitions");
        type(ModeDependency.class).sup(Identifiable.class)
            .refs("states", ModeDeclaration.class);
        type(ModeConflict.class).sup(ARObject.class)
            .refs("states", ModeDeclaration.class);
    }

    @Override
    public EClass getModeDeclarationGroup() {
        return eclass("ModeDeclarationGroup");
    }

    @Override
    public EClass getModeDeclaration() {
        return eclass("ModeDeclaration");
    }

    @Override
    public EClass getModeDeclarationGroupPrototype() {
        return eclass("ModeDeclarationGroupPrototype");
    }

    @Override
    public EClass getModeTransition() {
        return eclass("ModeTransition");
    }

    @Override
    public EClass getModeDependency() {
        return eclass("ModeDependency");
    }

    @Override
    public EClass getModeConflict() {
        return eclass("ModeConflict");
    }
}
