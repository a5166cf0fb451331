// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.impl;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.util.standin.ArPackageImpl;

public class ServiceinstancedeploymentPackageImpl extends ArPackageImpl implements ServiceinstancedeploymentPackage {
    public ServiceinstancedeploymentPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
