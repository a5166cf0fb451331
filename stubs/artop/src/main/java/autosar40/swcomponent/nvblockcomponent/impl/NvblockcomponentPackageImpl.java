// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.nvblockcomponent.impl;

import autosar40.swcomponent.nvblockcomponent.NvblockcomponentPackage;
import autosar40.util.standin.ArPackageImpl;

public class NvblockcomponentPackageImpl extends ArPackageImpl implements NvblockcomponentPackage {
    public NvblockcomponentPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop, whose package defines the NV block component classes.
     */
    @Override
    protected void declare() {
    }

}
