// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.specialdatadef.impl;

import autosar40.genericstructure.generaltemplateclasses.specialdatadef.SpecialdatadefPackage;
import autosar40.util.standin.ArPackageImpl;

public class SpecialdatadefPackageImpl extends ArPackageImpl implements SpecialdatadefPackage {
    public SpecialdatadefPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Registers no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
