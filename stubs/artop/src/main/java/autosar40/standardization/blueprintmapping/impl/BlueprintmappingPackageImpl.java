// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintmapping.impl;

import autosar40.standardization.blueprintmapping.BlueprintmappingPackage;
import autosar40.util.standin.ArPackageImpl;

public class BlueprintmappingPackageImpl extends ArPackageImpl implements BlueprintmappingPackage {
    public BlueprintmappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
