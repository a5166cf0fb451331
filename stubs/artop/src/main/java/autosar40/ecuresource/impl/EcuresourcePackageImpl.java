// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecuresource.impl;

import autosar40.ecuresource.EcuresourcePackage;
import autosar40.util.standin.ArPackageImpl;

public class EcuresourcePackageImpl extends ArPackageImpl implements EcuresourcePackage {
    public EcuresourcePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
