// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintdedicated.consistencyneedsblueprintset.impl;

import autosar40.standardization.blueprintdedicated.consistencyneedsblueprintset.ConsistencyneedsblueprintsetPackage;
import autosar40.util.standin.ArPackageImpl;

public class ConsistencyneedsblueprintsetPackageImpl extends ArPackageImpl implements ConsistencyneedsblueprintsetPackage {
    public ConsistencyneedsblueprintsetPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
