// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.bswmodule.bswimplementation.impl;

import autosar40.bswmodule.bswimplementation.BswimplementationPackage;
import autosar40.util.standin.ArPackageImpl;

public class BswimplementationPackageImpl extends ArPackageImpl implements BswimplementationPackage {
    public BswimplementationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
