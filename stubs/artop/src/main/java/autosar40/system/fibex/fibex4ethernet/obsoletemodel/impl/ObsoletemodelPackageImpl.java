// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.obsoletemodel.impl;

import autosar40.system.fibex.fibex4ethernet.obsoletemodel.ObsoletemodelPackage;
import autosar40.util.standin.ArPackageImpl;

public class ObsoletemodelPackageImpl extends ArPackageImpl implements ObsoletemodelPackage {
    public ObsoletemodelPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
