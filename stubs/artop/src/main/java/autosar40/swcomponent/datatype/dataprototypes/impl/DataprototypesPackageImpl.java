// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.dataprototypes.impl;

import autosar40.swcomponent.datatype.dataprototypes.DataprototypesPackage;
import autosar40.util.standin.ArPackageImpl;

public class DataprototypesPackageImpl extends ArPackageImpl implements DataprototypesPackage {
    public DataprototypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
