// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.rolesandrights.impl;

import autosar40.genericstructure.rolesandrights.RolesandrightsPackage;
import autosar40.util.standin.ArPackageImpl;

public class RolesandrightsPackageImpl extends ArPackageImpl implements RolesandrightsPackage {
    public RolesandrightsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Registers no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
