// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.modelrestrictiontypes.impl;

import autosar40.genericstructure.generaltemplateclasses.modelrestrictiontypes.ModelrestrictiontypesPackage;
import autosar40.util.standin.ArPackageImpl;

public class ModelrestrictiontypesPackageImpl extends ArPackageImpl implements ModelrestrictiontypesPackage {
    public ModelrestrictiontypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Registers no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
