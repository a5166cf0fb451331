// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.doip.impl;

import autosar40.system.doip.DoipPackage;
import autosar40.util.standin.ArPackageImpl;

public class DoipPackageImpl extends ArPackageImpl implements DoipPackage {
    public DoipPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
