// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.composition.impl;

import autosar40.swcomponent.composition.CompositionPackage;
import autosar40.util.standin.ArPackageImpl;

public class CompositionPackageImpl extends ArPackageImpl implements CompositionPackage {
    public CompositionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
