// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.perinstancememory.impl;

import autosar40.swcomponent.swcinternalbehavior.perinstancememory.PerinstancememoryPackage;
import autosar40.util.standin.ArPackageImpl;

public class PerinstancememoryPackageImpl extends ArPackageImpl implements PerinstancememoryPackage {
    public PerinstancememoryPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop package defines several.
     */
    @Override
    protected void declare() {
    }

}
