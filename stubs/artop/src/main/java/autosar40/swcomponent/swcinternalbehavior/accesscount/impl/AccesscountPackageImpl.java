// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.accesscount.impl;

import autosar40.swcomponent.swcinternalbehavior.accesscount.AccesscountPackage;
import autosar40.util.standin.ArPackageImpl;

public class AccesscountPackageImpl extends ArPackageImpl implements AccesscountPackage {
    public AccesscountPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop accesscount package defines several.
     */
    @Override
    protected void declare() {
    }

}
