// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.impl;

import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IdentityaccessmanagementPackage;
import autosar40.util.standin.ArPackageImpl;

public class IdentityaccessmanagementPackageImpl extends ArPackageImpl implements IdentityaccessmanagementPackage {
    public IdentityaccessmanagementPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
