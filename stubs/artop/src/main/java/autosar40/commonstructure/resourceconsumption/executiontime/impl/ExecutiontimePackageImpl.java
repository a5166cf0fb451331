// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.resourceconsumption.executiontime.impl;

import autosar40.commonstructure.resourceconsumption.executiontime.ExecutiontimePackage;
import autosar40.util.standin.ArPackageImpl;

public class ExecutiontimePackageImpl extends ArPackageImpl implements ExecutiontimePackage {
    public ExecutiontimePackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop's executiontime package.
     */
    @Override
    protected void declare() {
    }

}
