// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.primitivetypes.impl;

import autosar40.genericstructure.generaltemplateclasses.primitivetypes.PrimitivetypesPackage;
import autosar40.util.standin.ArPackageImpl;

public class PrimitivetypesPackageImpl extends ArPackageImpl implements PrimitivetypesPackage {
    public PrimitivetypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
