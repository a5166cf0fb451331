// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.bswmodule.bswoverview.instancerefs.impl;

import autosar40.bswmodule.bswoverview.instancerefs.InstancerefsPackage;
import autosar40.util.standin.ArPackageImpl;

public class InstancerefsPackageImpl extends ArPackageImpl implements InstancerefsPackage {
    public InstancerefsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
