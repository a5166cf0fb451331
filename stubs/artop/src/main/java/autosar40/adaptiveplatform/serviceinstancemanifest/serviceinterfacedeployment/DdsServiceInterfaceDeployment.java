// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

import org.eclipse.emf.common.util.EList;

public interface DdsServiceInterfaceDeployment extends ServiceInterfaceDeployment {
    EList<DdsRpcServiceDeployment> getDdsRpcServices();
    String getServiceInterfaceId();
    void setServiceInterfaceId(String value);
    boolean isSetServiceInterfaceId();
}
