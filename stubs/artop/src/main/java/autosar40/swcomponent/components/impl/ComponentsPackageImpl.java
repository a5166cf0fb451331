// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.components.impl;

import autosar40.commonstructure.implementation.ImplementationProps;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.components.AtomicSwComponentType;
import autosar40.swcomponent.components.ComponentsPackage;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PRPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.components.SymbolProps;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.swcomponent.swcinternalbehavior.SwcInternalBehavior;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class ComponentsPackageImpl extends ArPackageImpl implements ComponentsPackage {
    public ComponentsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(SwComponentType.class).abstractClass().sup(ARElement.class)
            .contains("ports", PortPrototype.class).opposite("swComponentType");
        type(AtomicSwComponentType.class).abstractClass().sup(SwComponentType.class)
            .contains("internalBehaviors", SwcInternalBehavior.class);
        type(PortPrototype.class).abstractClass().sup(Identifiable.class)
            .ref("swComponentType", SwComponentType.class).opposite("ports");
        type(PPortPrototype.class).sup(PortPrototype.class)
            .ref("providedInterface", PortInterface.class).xml("PROVIDED-INTERFACE-TREF");
        type(RPortPrototype.class).sup(PortPrototype.class)
            .ref("requiredInterface", PortInterface.class).xml("REQUIRED-INTERFACE-TREF");
        type(PRPortPrototype.class).sup(PortPrototype.class)
            .ref("providedRequiredInterface", PortInterface.class).xml("PROVIDED-REQUIRED-INTERFACE-TREF");
        type(SymbolProps.class).sup(ImplementationProps.class);
    }

    @Override
    public EClass getSwComponentType() {
        return eclass("SwComponentType");
    }

    @Override
    public EReference getSwComponentType_Ports() {
        return reference("SwComponentType", "ports");
    }

    @Override
    public EClass getAtomicSwComponentType() {
        return eclass("AtomicSwComponentType");
    }

    @Override
    public EClass getPortPrototype() {
        return eclass("PortPrototype");
    }

    @Override
    public EClass getPPortPrototype() {
        return eclass("PPortPrototype");
    }

    @Override
    public EReference getPPortPrototype_ProvidedInterface() {
        return reference("PPortPrototype", "providedInterface");
    }

    @Override
    public EClass getRPortPrototype() {
        return eclass("RPortPrototype");
    }

    @Override
    public EReference getRPortPrototype_RequiredInterface() {
        return reference("RPortPrototype", "requiredInterface");
    }

    @Override
    public EClass getPRPortPrototype() {
        return eclass("PRPortPrototype");
    }

    @Override
    public EReference getPRPortPrototype_ProvidedRequiredInterface() {
        return reference("PRPortPrototype", "providedRequiredInterface");
    }

    @Override
    public EClass getSymbolProps() {
        return eclass("SymbolProps");
    }
}
