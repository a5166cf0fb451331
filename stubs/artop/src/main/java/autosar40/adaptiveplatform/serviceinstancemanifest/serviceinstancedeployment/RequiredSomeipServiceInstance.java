// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

import autosar40.system.fibex.fibex4ethernet.serviceinstances.ServiceVersionAcceptanceKindEnum;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdClientServiceInstanceConfig;
import org.eclipse.emf.common.util.EList;

public interface RequiredSomeipServiceInstance extends RequiredApServiceInstance {
    EList<SomeipMethodProps> getMethodRequestProps();
    EList<SomeipRequiredEventGroup> getRequiredEventGroups();
    String getRequiredMinorVersion();
    boolean isSetRequiredMinorVersion();
    String getRequiredServiceInstanceId();
    boolean isSetRequiredServiceInstanceId();
    SomeipSdClientServiceInstanceConfig getSdClientConfig();
    ServiceVersionAcceptanceKindEnum getVersionDrivenFindBehavior();
    boolean isSetVersionDrivenFindBehavior();
}
