// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.swmapping.impl;

import autosar40.system.swmapping.SwmappingPackage;
import autosar40.util.standin.ArPackageImpl;

public class SwmappingPackageImpl extends ArPackageImpl implements SwmappingPackage {
    public SwmappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
