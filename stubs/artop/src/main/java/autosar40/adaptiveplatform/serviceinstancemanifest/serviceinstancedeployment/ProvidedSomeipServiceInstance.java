// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdServerServiceInstanceConfig;
import org.eclipse.emf.common.util.EList;

public interface ProvidedSomeipServiceInstance extends ProvidedApServiceInstance {
    EList<SomeipEventProps> getEventProps();
    EList<SomeipMethodProps> getMethodResponseProps();
    EList<SomeipProvidedEventGroup> getProvidedEventGroups();
    SomeipSdServerServiceInstanceConfig getSdServerConfig();
    Long getServiceInstanceId();
    void setServiceInstanceId(Long value);
    boolean isSetServiceInstanceId();
}
