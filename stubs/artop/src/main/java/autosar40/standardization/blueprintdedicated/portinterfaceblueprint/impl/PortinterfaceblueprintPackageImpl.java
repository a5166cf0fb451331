// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintdedicated.portinterfaceblueprint.impl;

import autosar40.standardization.blueprintdedicated.portinterfaceblueprint.PortinterfaceblueprintPackage;
import autosar40.util.standin.ArPackageImpl;

public class PortinterfaceblueprintPackageImpl extends ArPackageImpl implements PortinterfaceblueprintPackage {
    public PortinterfaceblueprintPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
