// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.impl;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ServiceinstancedeploymentPackageImpl extends ArPackageImpl implements ServiceinstancedeploymentPackage {
    public ServiceinstancedeploymentPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(AdaptivePlatformServiceInstance.class).abstractClass().sup(ARElement.class);
    }

    @Override
    public EClass getAdaptivePlatformServiceInstance() {
        return eclass("AdaptivePlatformServiceInstance");
    }
}
