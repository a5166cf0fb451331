// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gswcinternalbehavior.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gswcomponents.gswcinternalbehavior.GswcinternalbehaviorPackage;

public class GswcinternalbehaviorPackageImpl extends ArPackageImpl implements GswcinternalbehaviorPackage {
    public GswcinternalbehaviorPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
