// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import org.eclipse.emf.common.util.EList;

public interface End2EndEventProtectionProps extends ARObject {
    AdaptivePlatformServiceInstance getAdaptivePlatformServiceInstance();
    EList<Long> getDataIds();
    Long getDataLength();
    boolean isSetDataLength();
    E2EProfileConfiguration getE2eProfileConfiguration();
    ServiceEventDeployment getEvent();
    Long getMaxDataLength();
    boolean isSetMaxDataLength();
    Long getMinDataLength();
    boolean isSetMinDataLength();
}
