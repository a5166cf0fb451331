// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintdedicated.genericblueprint.impl;

import autosar40.standardization.blueprintdedicated.genericblueprint.GenericblueprintPackage;
import autosar40.util.standin.ArPackageImpl;

public class GenericblueprintPackageImpl extends ArPackageImpl implements GenericblueprintPackage {
    public GenericblueprintPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
