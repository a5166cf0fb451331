// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndEventProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.ServiceInterfaceElementSecureComConfig;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import org.eclipse.emf.common.util.EList;

public interface AdaptivePlatformServiceInstance extends UploadablePackageElement {
    EList<End2EndEventProtectionProps> getE2eEventProtectionProps();
    EList<End2EndMethodProtectionProps> getE2eMethodProtectionProps();
    EList<ServiceInterfaceElementSecureComConfig> getSecureComConfigs();
    ServiceInterfaceDeployment getServiceInterfaceDeployment();
}
