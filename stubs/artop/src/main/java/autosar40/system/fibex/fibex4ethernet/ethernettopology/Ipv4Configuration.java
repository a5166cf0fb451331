// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology;

import java.net.Inet4Address;

public interface Ipv4Configuration extends NetworkEndpointAddress {
    Inet4Address getIpv4Address();
    boolean isSetIpv4Address();
    Inet4Address getNetworkMask();
}
