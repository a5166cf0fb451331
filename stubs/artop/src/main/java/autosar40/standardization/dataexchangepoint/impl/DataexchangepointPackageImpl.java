// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.dataexchangepoint.impl;

import autosar40.standardization.dataexchangepoint.DataexchangepointPackage;
import autosar40.util.standin.ArPackageImpl;

public class DataexchangepointPackageImpl extends ArPackageImpl implements DataexchangepointPackage {
    public DataexchangepointPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
