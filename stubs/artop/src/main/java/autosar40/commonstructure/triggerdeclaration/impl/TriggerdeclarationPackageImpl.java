// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.triggerdeclaration.impl;

import autosar40.commonstructure.triggerdeclaration.TriggerdeclarationPackage;
import autosar40.util.standin.ArPackageImpl;

public class TriggerdeclarationPackageImpl extends ArPackageImpl implements TriggerdeclarationPackage {
    public TriggerdeclarationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
