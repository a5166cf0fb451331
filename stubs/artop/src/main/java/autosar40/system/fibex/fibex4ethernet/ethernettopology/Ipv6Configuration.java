// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology;

import java.net.Inet6Address;

public interface Ipv6Configuration extends NetworkEndpointAddress {
    Inet6Address getIpv6Address();
    boolean isSetIpv6Address();
}
