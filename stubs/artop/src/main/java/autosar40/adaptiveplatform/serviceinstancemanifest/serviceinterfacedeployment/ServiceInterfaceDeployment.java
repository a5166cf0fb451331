// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import org.eclipse.emf.common.util.EList;

public interface ServiceInterfaceDeployment extends UploadablePackageElement {
    EList<ServiceEventDeployment> getEventDeployments();
    EList<ServiceFieldDeployment> getFieldDeployments();
    EList<ServiceMethodDeployment> getMethodDeployments();
    ServiceInterface getServiceInterface();
}
