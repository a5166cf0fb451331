// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.abstractblueprintstructure.impl;

import autosar40.standardization.abstractblueprintstructure.AbstractblueprintstructurePackage;
import autosar40.util.standin.ArPackageImpl;

public class AbstractblueprintstructurePackageImpl extends ArPackageImpl implements AbstractblueprintstructurePackage {
    public AbstractblueprintstructurePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
