// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gdatatype.gunits.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gswcomponents.gdatatype.gunits.GunitsPackage;

public class GunitsPackageImpl extends ArPackageImpl implements GunitsPackage {
    public GunitsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
