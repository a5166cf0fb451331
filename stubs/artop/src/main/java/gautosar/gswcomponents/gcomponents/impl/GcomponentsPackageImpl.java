// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gcomponents.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gswcomponents.gcomponents.GcomponentsPackage;

public class GcomponentsPackageImpl extends ArPackageImpl implements GcomponentsPackage {
    public GcomponentsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
