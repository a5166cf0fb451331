// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping;

import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import org.eclipse.emf.common.util.EList;

public interface ServiceInstanceToMachineMapping extends UploadablePackageElement {
    CommunicationConnector getCommunicationConnector();
    EList<SecureComProps> getSecureComPropsForTcps();
    EList<SecureComProps> getSecureComPropsForUdps();
    EList<AdaptivePlatformServiceInstance> getServiceInstances();
}
