// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.systemdesign;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import java.net.Inet4Address;

public interface UdpNmNetworkConfiguration extends ARObject {
    Inet4Address getIpv4MulticastIpAddress();
    boolean isSetIpv4MulticastIpAddress();
    Long getUdpPort();
    boolean isSetUdpPort();
}
