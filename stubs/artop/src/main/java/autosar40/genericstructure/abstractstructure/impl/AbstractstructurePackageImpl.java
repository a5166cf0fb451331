// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.abstractstructure.impl;

import autosar40.genericstructure.abstractstructure.AbstractstructurePackage;
import autosar40.util.standin.ArPackageImpl;

public class AbstractstructurePackageImpl extends ArPackageImpl implements AbstractstructurePackage {
    public AbstractstructurePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
