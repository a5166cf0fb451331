// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gecucdescription.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gecucdescription.GecucdescriptionPackage;

public class GecucdescriptionPackageImpl extends ArPackageImpl implements GecucdescriptionPackage {
    public GecucdescriptionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classifiers, unlike Artop's package, which holds the generic ECU configuration
     * classes.
     */
    @Override
    protected void declare() {
    }

}
