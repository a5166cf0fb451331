// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipServiceVersion;
import org.eclipse.emf.common.util.EList;

public interface SomeipServiceInterfaceDeployment extends ServiceInterfaceDeployment {
    EList<SomeipEventGroup> getEventGroups();
    Long getServiceInterfaceId();
    void setServiceInterfaceId(Long value);
    boolean isSetServiceInterfaceId();
    SomeipServiceVersion getServiceInterfaceVersion();
}
