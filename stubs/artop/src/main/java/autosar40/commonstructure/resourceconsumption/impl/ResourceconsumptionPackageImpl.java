// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.resourceconsumption.impl;

import autosar40.commonstructure.resourceconsumption.ResourceconsumptionPackage;
import autosar40.util.standin.ArPackageImpl;

public class ResourceconsumptionPackageImpl extends ArPackageImpl implements ResourceconsumptionPackage {
    public ResourceconsumptionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
