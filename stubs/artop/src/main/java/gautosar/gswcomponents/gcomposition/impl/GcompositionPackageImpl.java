// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gcomposition.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gswcomponents.gcomposition.GcompositionPackage;

public class GcompositionPackageImpl extends ArPackageImpl implements GcompositionPackage {
    public GcompositionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
