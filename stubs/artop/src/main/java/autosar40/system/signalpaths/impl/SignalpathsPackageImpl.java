// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.signalpaths.impl;

import autosar40.system.signalpaths.SignalpathsPackage;
import autosar40.util.standin.ArPackageImpl;

public class SignalpathsPackageImpl extends ArPackageImpl implements SignalpathsPackage {
    public SignalpathsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
