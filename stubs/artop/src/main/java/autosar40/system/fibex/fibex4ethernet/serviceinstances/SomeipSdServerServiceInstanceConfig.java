// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.serviceinstances;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface SomeipSdServerServiceInstanceConfig extends ARElement {
    InitialSdDelayConfig getInitialOfferBehavior();
    Double getOfferCyclicDelay();
    boolean isSetOfferCyclicDelay();
    RequestResponseDelay getRequestResponseDelay();
    Long getServiceOfferTimeToLive();
    boolean isSetServiceOfferTimeToLive();
}
