// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComFieldGrantDesign;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.FieldAccessEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;

public interface ComFieldGrant extends Grant {
    ComFieldGrantDesign getDesign();
    FieldAccessEnum getRole();
    boolean isSetRole();
    ServiceFieldDeployment getServiceDeployment();
    AdaptivePlatformServiceInstance getServiceInstance();
}
