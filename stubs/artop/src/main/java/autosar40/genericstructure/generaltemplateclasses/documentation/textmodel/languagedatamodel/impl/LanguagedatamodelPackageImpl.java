// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.languagedatamodel.impl;

import autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.languagedatamodel.LanguagedatamodelPackage;
import autosar40.util.standin.ArPackageImpl;

public class LanguagedatamodelPackageImpl extends ArPackageImpl implements LanguagedatamodelPackage {
    public LanguagedatamodelPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares nothing, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
