// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComFindServiceGrantDesign;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;

public interface ComFindServiceGrant extends Grant {
    ComFindServiceGrantDesign getDesign();
    AdaptivePlatformServiceInstance getServiceInstance();
}
