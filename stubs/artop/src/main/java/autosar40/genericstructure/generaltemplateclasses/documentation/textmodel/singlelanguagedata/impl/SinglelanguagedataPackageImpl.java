// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.singlelanguagedata.impl;

import autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.singlelanguagedata.SinglelanguagedataPackage;
import autosar40.util.standin.ArPackageImpl;

public class SinglelanguagedataPackageImpl extends ArPackageImpl implements SinglelanguagedataPackage {
    public SinglelanguagedataPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares nothing, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
