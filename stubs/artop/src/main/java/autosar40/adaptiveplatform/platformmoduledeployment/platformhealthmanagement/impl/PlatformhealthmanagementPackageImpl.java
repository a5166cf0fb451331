// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.impl;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;
import autosar40.util.standin.ArPackageImpl;

public class PlatformhealthmanagementPackageImpl extends ArPackageImpl implements PlatformhealthmanagementPackage {
    public PlatformhealthmanagementPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
