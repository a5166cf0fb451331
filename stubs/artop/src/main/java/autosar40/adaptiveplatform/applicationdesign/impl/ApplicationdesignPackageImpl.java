// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.impl;

import autosar40.adaptiveplatform.applicationdesign.ApplicationdesignPackage;
import autosar40.util.standin.ArPackageImpl;

public class ApplicationdesignPackageImpl extends ArPackageImpl implements ApplicationdesignPackage {
    public ApplicationdesignPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
