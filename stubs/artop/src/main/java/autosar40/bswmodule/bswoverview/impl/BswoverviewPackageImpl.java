// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.bswmodule.bswoverview.impl;

import autosar40.bswmodule.bswoverview.BswoverviewPackage;
import autosar40.util.standin.ArPackageImpl;

public class BswoverviewPackageImpl extends ArPackageImpl implements BswoverviewPackage {
    public BswoverviewPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
