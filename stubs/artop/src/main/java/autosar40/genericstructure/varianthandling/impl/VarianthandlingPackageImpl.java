// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.varianthandling.impl;

import autosar40.genericstructure.varianthandling.VarianthandlingPackage;
import autosar40.util.standin.ArPackageImpl;

public class VarianthandlingPackageImpl extends ArPackageImpl implements VarianthandlingPackage {
    public VarianthandlingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
