// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4can.cantopology.impl;

import autosar40.system.fibex.fibex4can.cantopology.CantopologyPackage;
import autosar40.util.standin.ArPackageImpl;

public class CantopologyPackageImpl extends ArPackageImpl implements CantopologyPackage {
    public CantopologyPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
