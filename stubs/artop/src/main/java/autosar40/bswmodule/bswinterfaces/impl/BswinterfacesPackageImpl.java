// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.bswmodule.bswinterfaces.impl;

import autosar40.bswmodule.bswinterfaces.BswinterfacesPackage;
import autosar40.util.standin.ArPackageImpl;

public class BswinterfacesPackageImpl extends ArPackageImpl implements BswinterfacesPackage {
    public BswinterfacesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
