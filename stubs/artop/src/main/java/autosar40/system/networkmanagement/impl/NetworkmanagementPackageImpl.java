// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.networkmanagement.impl;

import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.util.standin.ArPackageImpl;

public class NetworkmanagementPackageImpl extends ArPackageImpl implements NetworkmanagementPackage {
    public NetworkmanagementPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
