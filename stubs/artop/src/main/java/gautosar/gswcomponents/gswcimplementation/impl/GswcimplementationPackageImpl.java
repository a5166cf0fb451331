// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gswcimplementation.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gswcomponents.gswcimplementation.GswcimplementationPackage;

public class GswcimplementationPackageImpl extends ArPackageImpl implements GswcimplementationPackage {
    public GswcimplementationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
