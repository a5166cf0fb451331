// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.impl;

import autosar40.system.fibex.fibexcore.FibexcorePackage;
import autosar40.util.standin.ArPackageImpl;

public class FibexcorePackageImpl extends ArPackageImpl implements FibexcorePackage {
    public FibexcorePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
