// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecuresource.hwelementcategory.impl;

import autosar40.ecuresource.hwelementcategory.HwelementcategoryPackage;
import autosar40.util.standin.ArPackageImpl;

public class HwelementcategoryPackageImpl extends ArPackageImpl implements HwelementcategoryPackage {
    public HwelementcategoryPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
