// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.globalconstraints.impl;

import autosar40.commonstructure.globalconstraints.GlobalconstraintsPackage;
import autosar40.util.standin.ArPackageImpl;

public class GlobalconstraintsPackageImpl extends ArPackageImpl implements GlobalconstraintsPackage {
    public GlobalconstraintsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop's globalconstraints package.
     */
    @Override
    protected void declare() {
    }

}
