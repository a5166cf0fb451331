// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.blueprintformula.impl;

import autosar40.standardization.blueprintformula.BlueprintformulaPackage;
import autosar40.util.standin.ArPackageImpl;

public class BlueprintformulaPackageImpl extends ArPackageImpl implements BlueprintformulaPackage {
    public BlueprintformulaPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
