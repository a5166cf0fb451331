// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.basetypes.impl;

import autosar40.commonstructure.basetypes.BasetypesPackage;
import autosar40.util.standin.ArPackageImpl;

public class BasetypesPackageImpl extends ArPackageImpl implements BasetypesPackage {
    public BasetypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
