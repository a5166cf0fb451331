// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.units.impl;

import autosar40.swcomponent.datatype.units.UnitsPackage;
import autosar40.util.standin.ArPackageImpl;

public class UnitsPackageImpl extends ArPackageImpl implements UnitsPackage {
    public UnitsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop, whose package defines the unit classes.
     */
    @Override
    protected void declare() {
    }

}
