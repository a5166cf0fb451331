// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationstructure.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.util.standin.ArPackageImpl;

public class ApplicationstructurePackageImpl extends ArPackageImpl implements ApplicationstructurePackage {
    public ApplicationstructurePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
