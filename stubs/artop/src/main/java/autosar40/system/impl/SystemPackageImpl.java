// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.impl;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.system.System;
import autosar40.system.SystemPackage;
import autosar40.system.fibex.fibexcore.FibexElementRefConditional;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

public class SystemPackageImpl extends ArPackageImpl implements SystemPackage {
    public SystemPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(System.class).sup(ARElement.class)
            .contains("fibexElements", FibexElementRefConditional.class)
            .attr("pncVectorLength", Long.class)
            .attr("pncVectorOffset", Long.class);
    }

    @Override
    public EClass getSystem() {
        return eclass("System");
    }

    @Override
    public EAttribute getSystem_PncVectorLength() {
        return attribute("System", "pncVectorLength");
    }

    @Override
    public EAttribute getSystem_PncVectorOffset() {
        return attribute("System", "pncVectorOffset");
    }
}
