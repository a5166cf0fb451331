// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintdedicated.portprotoypeblueprint.impl;

import autosar40.standardization.blueprintdedicated.portprotoypeblueprint.PortprotoypeblueprintPackage;
import autosar40.util.standin.ArPackageImpl;

public class PortprotoypeblueprintPackageImpl extends ArPackageImpl implements PortprotoypeblueprintPackage {
    public PortprotoypeblueprintPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
