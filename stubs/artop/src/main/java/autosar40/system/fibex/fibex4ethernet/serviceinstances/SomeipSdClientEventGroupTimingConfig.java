// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.serviceinstances;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface SomeipSdClientEventGroupTimingConfig extends ARElement {
    RequestResponseDelay getRequestResponseDelay();
    Double getSubscribeEventgroupRetryDelay();
    boolean isSetSubscribeEventgroupRetryDelay();
    Long getSubscribeEventgroupRetryMax();
    boolean isSetSubscribeEventgroupRetryMax();
    Long getTimeToLive();
    boolean isSetTimeToLive();
}
