// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.modedeclarationgroup.impl;

import autosar40.swcomponent.swcinternalbehavior.modedeclarationgroup.ModedeclarationgroupPackage;
import autosar40.util.standin.ArPackageImpl;

public class ModedeclarationgroupPackageImpl extends ArPackageImpl implements ModedeclarationgroupPackage {
    public ModedeclarationgroupPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop package defines several.
     */
    @Override
    protected void declare() {
    }

}
