// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.components.impl;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.swcomponent.components.ComponentsPackage;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ComponentsPackageImpl extends ArPackageImpl implements ComponentsPackage {
    public ComponentsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(SwComponentType.class).abstractClass().sup(ARElement.class);
    }

    @Override
    public EClass getSwComponentType() {
        return eclass("SwComponentType");
    }
}
