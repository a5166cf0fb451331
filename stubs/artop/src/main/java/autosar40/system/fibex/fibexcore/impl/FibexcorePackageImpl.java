// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.PackageableElement;
import autosar40.system.fibex.fibexcore.FibexElement;
import autosar40.system.fibex.fibexcore.FibexElementRefConditional;
import autosar40.system.fibex.fibexcore.FibexcorePackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class FibexcorePackageImpl extends ArPackageImpl implements FibexcorePackage {
    public FibexcorePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(FibexElement.class).abstractClass().sup(PackageableElement.class);
        type(FibexElementRefConditional.class).sup(ARObject.class)
            .ref("fibexElement", FibexElement.class);
    }

    @Override
    public EClass getFibexElement() {
        return eclass("FibexElement");
    }

    @Override
    public EClass getFibexElementRefConditional() {
        return eclass("FibexElementRefConditional");
    }
}
