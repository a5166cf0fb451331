// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.constants.impl;

import autosar40.commonstructure.constants.ConstantsPackage;
import autosar40.util.standin.ArPackageImpl;

public class ConstantsPackageImpl extends ArPackageImpl implements ConstantsPackage {
    public ConstantsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
