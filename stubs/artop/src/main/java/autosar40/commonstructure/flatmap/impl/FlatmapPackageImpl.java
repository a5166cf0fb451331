// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.flatmap.impl;

import autosar40.commonstructure.flatmap.FlatmapPackage;
import autosar40.util.standin.ArPackageImpl;

public class FlatmapPackageImpl extends ArPackageImpl implements FlatmapPackage {
    public FlatmapPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop's flatmap package.
     */
    @Override
    protected void declare() {
    }

}
