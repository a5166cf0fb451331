// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.e2e.impl;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.util.standin.ArPackageImpl;

public class E2ePackageImpl extends ArPackageImpl implements E2ePackage {
    public E2ePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
