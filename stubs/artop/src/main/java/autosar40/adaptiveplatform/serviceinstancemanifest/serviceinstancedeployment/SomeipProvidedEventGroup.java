// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventGroup;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdServerEventGroupTimingConfig;
import java.net.Inet4Address;
import java.net.Inet6Address;

public interface SomeipProvidedEventGroup extends Identifiable {
    SomeipEventGroup getEventGroup();
    Long getEventMulticastUdpPort();
    boolean isSetEventMulticastUdpPort();
    Inet4Address getIpv4MulticastIpAddress();
    boolean isSetIpv4MulticastIpAddress();
    Inet6Address getIpv6MulticastIpAddress();
    boolean isSetIpv6MulticastIpAddress();
    Long getMulticastThreshold();
    boolean isSetMulticastThreshold();
    SomeipSdServerEventGroupTimingConfig getSdServerEventGroupTimingConfig();
}
