// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.modedeclaration.impl;

import autosar40.commonstructure.modedeclaration.ModedeclarationPackage;
import autosar40.util.standin.ArPackageImpl;

public class ModedeclarationPackageImpl extends ArPackageImpl implements ModedeclarationPackage {
    public ModedeclarationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
