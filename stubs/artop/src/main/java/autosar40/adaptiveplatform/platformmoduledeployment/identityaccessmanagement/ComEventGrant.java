// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.GrantDesign;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;

public interface ComEventGrant extends Grant {
    GrantDesign getDesign();
    ServiceEventDeployment getServiceDeployment();
    AdaptivePlatformServiceInstance getServiceInstance();
}
