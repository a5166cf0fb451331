// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.impl;

import autosar40.system.globaltime.GlobaltimePackage;
import autosar40.util.standin.ArPackageImpl;

public class GlobaltimePackageImpl extends ArPackageImpl implements GlobaltimePackage {
    public GlobaltimePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
