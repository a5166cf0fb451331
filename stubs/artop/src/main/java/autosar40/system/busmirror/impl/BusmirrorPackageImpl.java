// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.busmirror.impl;

import autosar40.system.busmirror.BusmirrorPackage;
import autosar40.util.standin.ArPackageImpl;

public class BusmirrorPackageImpl extends ArPackageImpl implements BusmirrorPackage {
    public BusmirrorPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
