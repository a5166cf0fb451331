// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.serviceinstances;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface SomeipSdClientServiceInstanceConfig extends ARElement {
    InitialSdDelayConfig getInitialFindBehavior();
    Long getServiceFindTimeToLive();
    boolean isSetServiceFindTimeToLive();
}
