// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gecucparameterdef.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gecucparameterdef.GecucparameterdefPackage;

public class GecucparameterdefPackageImpl extends ArPackageImpl implements GecucparameterdefPackage {
    public GecucparameterdefPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classifiers, unlike Artop's package, which holds the generic ECU parameter
     * definition classes.
     */
    @Override
    protected void declare() {
    }

}
