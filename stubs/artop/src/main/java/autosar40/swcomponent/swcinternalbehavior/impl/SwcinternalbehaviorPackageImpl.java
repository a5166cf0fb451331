// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.impl;

import autosar40.swcomponent.swcinternalbehavior.SwcinternalbehaviorPackage;
import autosar40.util.standin.ArPackageImpl;

public class SwcinternalbehaviorPackageImpl extends ArPackageImpl implements SwcinternalbehaviorPackage {
    public SwcinternalbehaviorPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
