// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.endtoendprotection.impl;

import autosar40.swcomponent.endtoendprotection.EndtoendprotectionPackage;
import autosar40.util.standin.ArPackageImpl;

public class EndtoendprotectionPackageImpl extends ArPackageImpl implements EndtoendprotectionPackage {
    public EndtoendprotectionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop, whose package defines the end-to-end protection classes.
     */
    @Override
    protected void declare() {
    }

}
