// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.rest.restdeployment.impl;

import autosar40.adaptiveplatform.rest.restdeployment.RestdeploymentPackage;
import autosar40.util.standin.ArPackageImpl;

public class RestdeploymentPackageImpl extends ArPackageImpl implements RestdeploymentPackage {
    public RestdeploymentPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
