// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.swcbswmapping.impl;

import autosar40.commonstructure.swcbswmapping.SwcbswmappingPackage;
import autosar40.util.standin.ArPackageImpl;

public class SwcbswmappingPackageImpl extends ArPackageImpl implements SwcbswmappingPackage {
    public SwcbswmappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
