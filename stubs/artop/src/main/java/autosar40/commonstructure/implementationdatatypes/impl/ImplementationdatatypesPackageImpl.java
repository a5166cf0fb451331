// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.implementationdatatypes.impl;

import autosar40.commonstructure.implementationdatatypes.ImplementationdatatypesPackage;
import autosar40.util.standin.ArPackageImpl;

public class ImplementationdatatypesPackageImpl extends ArPackageImpl implements ImplementationdatatypesPackage {
    public ImplementationdatatypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
