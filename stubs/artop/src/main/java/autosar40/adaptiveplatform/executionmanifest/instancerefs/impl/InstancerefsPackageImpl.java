// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest.instancerefs.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.InstancerefsPackage;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInProcessInstanceRef;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.commonstructure.modedeclaration.ModeDeclaration;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.composition.SwComponentPrototype;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class InstancerefsPackageImpl extends ArPackageImpl implements InstancerefsPackage {
    /**
     * Public and passing eNAME; generated EMF package implementations use a private constructor
     * that is given the package factory.
     */
    public InstancerefsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(PortPrototypeInExecutableInstanceRef.class).sup(ARObject.class)
            .ref("base", Executable.class)
            .refs("contextComponentPrototypes", SwComponentPrototype.class)
            .ref("contextRootSwComponentPrototype", RootSwComponentPrototype.class)
            .ref("targetPortPrototype", PortPrototype.class);
        type(ModeInMachineInstanceRef.class).impl(ModeInMachineInstanceRefImpl.class).sup(ARObject.class)
            .ref("contextModeDeclarationGroupPrototype", ModeDeclarationGroupPrototype.class)
            .ref("targetModeDeclaration", ModeDeclaration.class);
        type(ModeInProcessInstanceRef.class).sup(ARObject.class)
            .ref("contextModeDeclarationGroupPrototype", ModeDeclarationGroupPrototype.class)
            .ref("targetModeDeclaration", ModeDeclaration.class);
    }

    @Override
    public EClass getPortPrototypeInExecutableInstanceRef() {
        return eclass("PortPrototypeInExecutableInstanceRef");
    }

    @Override
    public EReference getPortPrototypeInExecutableInstanceRef_ContextComponentPrototypes() {
        return reference("PortPrototypeInExecutableInstanceRef", "contextComponentPrototypes");
    }

    @Override
    public EReference getPortPrototypeInExecutableInstanceRef_TargetPortPrototype() {
        return reference("PortPrototypeInExecutableInstanceRef", "targetPortPrototype");
    }

    @Override
    public EClass getModeInMachineInstanceRef() {
        return eclass("ModeInMachineInstanceRef");
    }

    @Override
    public EClass getModeInProcessInstanceRef() {
        return eclass("ModeInProcessInstanceRef");
    }
}
