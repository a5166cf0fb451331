// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.pncmapping.impl;

import autosar40.system.pncmapping.PncmappingPackage;
import autosar40.util.standin.ArPackageImpl;

public class PncmappingPackageImpl extends ArPackageImpl implements PncmappingPackage {
    public PncmappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, unlike Artop.
     */
    @Override
    protected void declare() {
    }

}
