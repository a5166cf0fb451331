// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.measurementcalibrationsupport.rptsupport.impl;

import autosar40.commonstructure.measurementcalibrationsupport.rptsupport.RptsupportPackage;
import autosar40.util.standin.ArPackageImpl;

public class RptsupportPackageImpl extends ArPackageImpl implements RptsupportPackage {
    public RptsupportPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
