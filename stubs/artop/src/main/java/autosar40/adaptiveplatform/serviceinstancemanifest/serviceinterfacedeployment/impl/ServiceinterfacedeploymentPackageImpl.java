// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.impl;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.util.standin.ArPackageImpl;

public class ServiceinterfacedeploymentPackageImpl extends ArPackageImpl implements ServiceinterfacedeploymentPackage {
    public ServiceinterfacedeploymentPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
