// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.resourceconsumption.stackusage.impl;

import autosar40.commonstructure.resourceconsumption.stackusage.StackusagePackage;
import autosar40.util.standin.ArPackageImpl;

public class StackusagePackageImpl extends ArPackageImpl implements StackusagePackage {
    public StackusagePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
