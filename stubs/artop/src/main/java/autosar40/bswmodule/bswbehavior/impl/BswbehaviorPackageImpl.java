// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.bswmodule.bswbehavior.impl;

import autosar40.bswmodule.bswbehavior.BswbehaviorPackage;
import autosar40.util.standin.ArPackageImpl;

public class BswbehaviorPackageImpl extends ArPackageImpl implements BswbehaviorPackage {
    public BswbehaviorPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
