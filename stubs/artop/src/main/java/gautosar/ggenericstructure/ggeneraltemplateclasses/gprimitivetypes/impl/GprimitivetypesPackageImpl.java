// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.ggeneraltemplateclasses.gprimitivetypes.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.ggenericstructure.ggeneraltemplateclasses.gprimitivetypes.GprimitivetypesPackage;

public class GprimitivetypesPackageImpl extends ArPackageImpl implements GprimitivetypesPackage {
    public GprimitivetypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
