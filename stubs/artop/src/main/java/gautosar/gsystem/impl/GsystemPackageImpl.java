// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gsystem.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gsystem.GsystemPackage;

public class GsystemPackageImpl extends ArPackageImpl implements GsystemPackage {
    public GsystemPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
