// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.mcgroups.impl;

import autosar40.commonstructure.mcgroups.McgroupsPackage;
import autosar40.util.standin.ArPackageImpl;

public class McgroupsPackageImpl extends ArPackageImpl implements McgroupsPackage {
    public McgroupsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop's mcgroups package.
     */
    @Override
    protected void declare() {
    }

}
