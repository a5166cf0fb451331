// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.serviceinstances.impl;

import autosar40.system.fibex.fibex4ethernet.serviceinstances.ServiceinstancesPackage;
import autosar40.util.standin.ArPackageImpl;

public class ServiceinstancesPackageImpl extends ArPackageImpl implements ServiceinstancesPackage {
    public ServiceinstancesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
