// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import org.eclipse.emf.common.util.EList;

public interface End2EndMethodProtectionProps extends ARObject {
    AdaptivePlatformServiceInstance getAdaptivePlatformServiceInstance();
    EList<Long> getDataIds();
    Long getDataLength();
    boolean isSetDataLength();
    E2EProfileConfiguration getE2eProfileConfiguration();
    Long getMaxDataLength();
    boolean isSetMaxDataLength();
    ServiceMethodDeployment getMethod();
    Long getMinDataLength();
    boolean isSetMinDataLength();
    Long getSourceId();
    boolean isSetSourceId();
}
