// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.gvarianthandling.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.ggenericstructure.gvarianthandling.GvarianthandlingPackage;

public class GvarianthandlingPackageImpl extends ArPackageImpl implements GvarianthandlingPackage {
    public GvarianthandlingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
