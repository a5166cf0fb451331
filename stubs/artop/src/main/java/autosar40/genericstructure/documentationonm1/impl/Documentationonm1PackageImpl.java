// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.documentationonm1.impl;

import autosar40.genericstructure.documentationonm1.Documentation;
import autosar40.genericstructure.documentationonm1.Documentationonm1Package;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class Documentationonm1PackageImpl extends ArPackageImpl implements Documentationonm1Package {
    public Documentationonm1PackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(Documentation.class).sup(ARElement.class);
    }

    @Override
    public EClass getDocumentation() {
        return eclass("Documentation");
    }
}
