// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.portinterface.impl;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationError;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.standardization.abstractblueprintstructure.AtpBlueprint;
import autosar40.swcomponent.components.SymbolProps;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.swcomponent.portinterface.PortinterfacePackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class PortinterfacePackageImpl extends ArPackageImpl implements PortinterfacePackage {
    public PortinterfacePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(PortInterface.class).abstractClass().impl(PortInterfaceImpl.class).sup(ARElement.class, AtpBlueprint.class)
            .g("gIsService", "isService")
            .attr("isService", Boolean.class)
            .contains("namespaces", SymbolProps.class)
            .attr("serviceKind", String.class);
        type(ArgumentDataPrototype.class).sup(AutosarDataPrototype.class)
            .attr("direction", ArgumentDirectionEnum.class)
            .ref("clientServerOperation", ClientServerOperation.class).opposite("arguments");
        // Only the listed features are declared here. Artop's ClientServerOperation also has
        // possibleErrors, which this stub leaves out.
        type(ClientServerOperation.class).sup(Identifiable.class)
            .g("gArguments", "arguments")
            .contains("arguments", ArgumentDataPrototype.class).opposite("clientServerOperation")
            .attr("fireAndForget", Boolean.class)
            .refs("possibleApErrors", ApApplicationError.class)
            .refs("possibleApErrorSets", Identifiable.class);
    }

    @Override
    public EClass getPortInterface() {
        return eclass("PortInterface");
    }

    @Override
    public EReference getPortInterface_Namespaces() {
        return reference("PortInterface", "namespaces");
    }

    @Override
    public EClass getArgumentDataPrototype() {
        return eclass("ArgumentDataPrototype");
    }

    @Override
    public EAttribute getArgumentDataPrototype_Direction() {
        return attribute("ArgumentDataPrototype", "direction");
    }

    @Override
    public EClass getClientServerOperation() {
        return eclass("ClientServerOperation");
    }

    @Override
    public EReference getClientServerOperation_Arguments() {
        return reference("ClientServerOperation", "arguments");
    }

    @Override
    public EAttribute getClientServerOperation_FireAndForget() {
        return attribute("ClientServerOperation", "fireAndForget");
    }

    @Override
    public EReference getClientServerOperation_PossibleApErrors() {
        return reference("ClientServerOperation", "possibleApErrors");
    }

    @Override
    public EReference getClientServerOperation_PossibleApErrorSets() {
        return reference("ClientServerOperation", "possibleApErrorSets");
    }
}
