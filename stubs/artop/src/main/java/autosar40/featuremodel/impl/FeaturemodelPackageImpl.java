// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.featuremodel.impl;

import autosar40.featuremodel.FeaturemodelPackage;
import autosar40.util.standin.ArPackageImpl;

public class FeaturemodelPackageImpl extends ArPackageImpl implements FeaturemodelPackage {
    public FeaturemodelPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
