// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.ggeneraltemplateclasses.gspecialdata.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.ggenericstructure.ggeneraltemplateclasses.gspecialdata.GspecialdataPackage;

public class GspecialdataPackageImpl extends ArPackageImpl implements GspecialdataPackage {
    public GspecialdataPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
