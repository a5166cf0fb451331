// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.ecuresourcemapping.impl;

import autosar40.system.ecuresourcemapping.EcuresourcemappingPackage;
import autosar40.util.standin.ArPackageImpl;

public class EcuresourcemappingPackageImpl extends ArPackageImpl implements EcuresourcemappingPackage {
    public EcuresourcemappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
