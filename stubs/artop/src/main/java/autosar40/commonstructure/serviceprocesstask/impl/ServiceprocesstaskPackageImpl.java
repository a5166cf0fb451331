// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.serviceprocesstask.impl;

import autosar40.commonstructure.serviceprocesstask.ServiceprocesstaskPackage;
import autosar40.util.standin.ArPackageImpl;

public class ServiceprocesstaskPackageImpl extends ArPackageImpl implements ServiceprocesstaskPackage {
    public ServiceprocesstaskPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
