// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4flexray.flexraytopology.impl;

import autosar40.system.fibex.fibex4flexray.flexraytopology.FlexraytopologyPackage;
import autosar40.util.standin.ArPackageImpl;

public class FlexraytopologyPackageImpl extends ArPackageImpl implements FlexraytopologyPackage {
    public FlexraytopologyPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Registers no types, unlike the real Artop package.
     */
    @Override
    protected void declare() {
    }

}
