// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.includeddatatypes.impl;

import autosar40.swcomponent.swcinternalbehavior.includeddatatypes.IncludeddatatypesPackage;
import autosar40.util.standin.ArPackageImpl;

public class IncludeddatatypesPackageImpl extends ArPackageImpl implements IncludeddatatypesPackage {
    public IncludeddatatypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop package defines several.
     */
    @Override
    protected void declare() {
    }

}
