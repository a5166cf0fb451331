// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintgenerator.impl;

import autosar40.standardization.blueprintgenerator.BlueprintgeneratorPackage;
import autosar40.util.standin.ArPackageImpl;

public class BlueprintgeneratorPackageImpl extends ArPackageImpl implements BlueprintgeneratorPackage {
    public BlueprintgeneratorPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
