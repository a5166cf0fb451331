// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.anyinstanceref.impl;

import autosar40.genericstructure.generaltemplateclasses.anyinstanceref.AnyinstancerefPackage;
import autosar40.util.standin.ArPackageImpl;

public class AnyinstancerefPackageImpl extends ArPackageImpl implements AnyinstancerefPackage {
    public AnyinstancerefPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
