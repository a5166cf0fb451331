// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.resourceconsumption.memorysectionusage.impl;

import autosar40.commonstructure.resourceconsumption.memorysectionusage.MemorysectionusagePackage;
import autosar40.util.standin.ArPackageImpl;

public class MemorysectionusagePackageImpl extends ArPackageImpl implements MemorysectionusagePackage {
    public MemorysectionusagePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
