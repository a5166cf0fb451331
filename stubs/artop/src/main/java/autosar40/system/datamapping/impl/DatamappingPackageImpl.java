// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.datamapping.impl;

import autosar40.system.datamapping.DatamappingPackage;
import autosar40.util.standin.ArPackageImpl;

public class DatamappingPackageImpl extends ArPackageImpl implements DatamappingPackage {
    public DatamappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
