// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucdescription.impl;

import autosar40.ecucdescription.EcucdescriptionPackage;
import autosar40.util.standin.ArPackageImpl;

public class EcucdescriptionPackageImpl extends ArPackageImpl implements EcucdescriptionPackage {
    public EcucdescriptionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
