// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.dataelements.impl;

import autosar40.swcomponent.swcinternalbehavior.dataelements.DataelementsPackage;
import autosar40.util.standin.ArPackageImpl;

public class DataelementsPackageImpl extends ArPackageImpl implements DataelementsPackage {
    public DataelementsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop dataelements package defines several.
     */
    @Override
    protected void declare() {
    }

}
