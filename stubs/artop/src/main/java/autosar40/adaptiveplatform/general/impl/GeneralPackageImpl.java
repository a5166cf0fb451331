// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.impl;

import autosar40.adaptiveplatform.general.GeneralPackage;
import autosar40.util.standin.ArPackageImpl;

public class GeneralPackageImpl extends ArPackageImpl implements GeneralPackage {
    public GeneralPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
