// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.GrantDesign;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;

public interface ComMethodGrant extends Grant {
    GrantDesign getDesign();
    ServiceMethodDeployment getServiceDeployment();
    AdaptivePlatformServiceInstance getServiceInstance();
}
