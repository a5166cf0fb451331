// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.engineeringobject.impl;

import autosar40.genericstructure.generaltemplateclasses.engineeringobject.EngineeringobjectPackage;
import autosar40.util.standin.ArPackageImpl;

public class EngineeringobjectPackageImpl extends ArPackageImpl implements EngineeringobjectPackage {
    public EngineeringobjectPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Registers no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
