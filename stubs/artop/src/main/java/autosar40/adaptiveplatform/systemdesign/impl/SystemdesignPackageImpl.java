// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.systemdesign.impl;

import autosar40.adaptiveplatform.systemdesign.SystemdesignPackage;
import autosar40.util.standin.ArPackageImpl;

public class SystemdesignPackageImpl extends ArPackageImpl implements SystemdesignPackage {
    public SystemdesignPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
