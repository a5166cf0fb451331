// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.dlt.impl;

import autosar40.system.dlt.DltPackage;
import autosar40.util.standin.ArPackageImpl;

public class DltPackageImpl extends ArPackageImpl implements DltPackage {
    public DltPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
