// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucparameterdef.impl;

import autosar40.ecucparameterdef.EcucparameterdefPackage;
import autosar40.util.standin.ArPackageImpl;

public class EcucparameterdefPackageImpl extends ArPackageImpl implements EcucparameterdefPackage {
    public EcucparameterdefPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
