// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.grantdesign.impl;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.GrantdesignPackage;
import autosar40.util.standin.ArPackageImpl;

public class GrantdesignPackageImpl extends ArPackageImpl implements GrantdesignPackage {
    public GrantdesignPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
