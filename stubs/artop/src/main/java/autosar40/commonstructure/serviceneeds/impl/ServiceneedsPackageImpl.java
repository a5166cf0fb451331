// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.serviceneeds.impl;

import autosar40.commonstructure.serviceneeds.ServiceneedsPackage;
import autosar40.util.standin.ArPackageImpl;

public class ServiceneedsPackageImpl extends ArPackageImpl implements ServiceneedsPackage {
    public ServiceneedsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
