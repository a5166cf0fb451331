// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.instantiationdatadefprops.impl;

import autosar40.swcomponent.swcinternalbehavior.instantiationdatadefprops.InstantiationdatadefpropsPackage;
import autosar40.util.standin.ArPackageImpl;

public class InstantiationdatadefpropsPackageImpl extends ArPackageImpl implements InstantiationdatadefpropsPackage {
    public InstantiationdatadefpropsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop package defines several.
     */
    @Override
    protected void declare() {
    }

}
