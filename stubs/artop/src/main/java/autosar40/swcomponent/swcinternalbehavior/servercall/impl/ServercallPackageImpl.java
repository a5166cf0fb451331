// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.servercall.impl;

import autosar40.swcomponent.swcinternalbehavior.servercall.ServercallPackage;
import autosar40.util.standin.ArPackageImpl;

public class ServercallPackageImpl extends ArPackageImpl implements ServercallPackage {
    public ServercallPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop servercall package defines several.
     */
    @Override
    protected void declare() {
    }

}
