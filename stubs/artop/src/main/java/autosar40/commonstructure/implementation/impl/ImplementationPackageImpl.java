// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.implementation.impl;

import autosar40.commonstructure.implementation.ImplementationPackage;
import autosar40.util.standin.ArPackageImpl;

public class ImplementationPackageImpl extends ArPackageImpl implements ImplementationPackage {
    public ImplementationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
