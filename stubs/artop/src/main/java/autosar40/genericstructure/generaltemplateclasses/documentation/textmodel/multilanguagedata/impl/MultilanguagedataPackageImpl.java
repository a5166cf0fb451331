// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.multilanguagedata.impl;

import autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.multilanguagedata.MultilanguagedataPackage;
import autosar40.util.standin.ArPackageImpl;

public class MultilanguagedataPackageImpl extends ArPackageImpl implements MultilanguagedataPackage {
    public MultilanguagedataPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares nothing, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
