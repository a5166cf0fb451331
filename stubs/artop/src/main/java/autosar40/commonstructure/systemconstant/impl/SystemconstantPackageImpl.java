// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.systemconstant.impl;

import autosar40.commonstructure.systemconstant.SystemconstantPackage;
import autosar40.util.standin.ArPackageImpl;

public class SystemconstantPackageImpl extends ArPackageImpl implements SystemconstantPackage {
    public SystemconstantPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
