// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.portinterface.impl;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.standardization.abstractblueprintstructure.AtpBlueprint;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.swcomponent.portinterface.PortinterfacePackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

public class PortinterfacePackageImpl extends ArPackageImpl implements PortinterfacePackage {
    public PortinterfacePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(PortInterface.class).abstractClass().impl(PortInterfaceImpl.class).sup(ARElement.class, AtpBlueprint.class)
            .g("gIsService", "isService")
            .attr("isService", Boolean.class)
            .attr("namespaces", String.class)
            .attr("serviceKind", String.class);
    }

    @Override
    public EClass getPortInterface() {
        return eclass("PortInterface");
    }

    @Override
    public EAttribute getPortInterface_Namespaces() {
        return attribute("PortInterface", "namespaces");
    }
}
