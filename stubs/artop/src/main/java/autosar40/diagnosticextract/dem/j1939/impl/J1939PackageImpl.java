// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.j1939.impl;

import autosar40.diagnosticextract.dem.j1939.J1939Package;
import autosar40.util.standin.ArPackageImpl;

public class J1939PackageImpl extends ArPackageImpl implements J1939Package {
    public J1939PackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
