// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.generalannotation.impl;

import autosar40.genericstructure.generaltemplateclasses.generalannotation.GeneralannotationPackage;
import autosar40.util.standin.ArPackageImpl;

public class GeneralannotationPackageImpl extends ArPackageImpl implements GeneralannotationPackage {
    public GeneralannotationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Registers no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
