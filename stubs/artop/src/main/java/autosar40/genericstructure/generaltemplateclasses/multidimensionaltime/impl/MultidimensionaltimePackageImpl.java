// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.multidimensionaltime.impl;

import autosar40.genericstructure.generaltemplateclasses.multidimensionaltime.MultidimensionaltimePackage;
import autosar40.util.standin.ArPackageImpl;

public class MultidimensionaltimePackageImpl extends ArPackageImpl implements MultidimensionaltimePackage {
    public MultidimensionaltimePackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Registers no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
