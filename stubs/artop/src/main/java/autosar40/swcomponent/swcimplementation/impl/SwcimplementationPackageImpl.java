// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcimplementation.impl;

import autosar40.swcomponent.swcimplementation.SwcimplementationPackage;
import autosar40.util.standin.ArPackageImpl;

public class SwcimplementationPackageImpl extends ArPackageImpl implements SwcimplementationPackage {
    public SwcimplementationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop swcimplementation package defines several.
     */
    @Override
    protected void declare() {
    }

}
