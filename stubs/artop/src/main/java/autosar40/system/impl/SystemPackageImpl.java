// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.impl;

import autosar40.system.SystemPackage;
import autosar40.util.standin.ArPackageImpl;

public class SystemPackageImpl extends ArPackageImpl implements SystemPackage {
    public SystemPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
