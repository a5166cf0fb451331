// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.auxillaryobjects.impl;

import autosar40.commonstructure.auxillaryobjects.AuxillaryobjectsPackage;
import autosar40.util.standin.ArPackageImpl;

public class AuxillaryobjectsPackageImpl extends ArPackageImpl implements AuxillaryobjectsPackage {
    public AuxillaryobjectsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
