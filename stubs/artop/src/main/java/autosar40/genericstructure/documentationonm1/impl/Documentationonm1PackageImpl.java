// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.documentationonm1.impl;

import autosar40.genericstructure.documentationonm1.Documentationonm1Package;
import autosar40.util.standin.ArPackageImpl;

public class Documentationonm1PackageImpl extends ArPackageImpl implements Documentationonm1Package {
    public Documentationonm1PackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
