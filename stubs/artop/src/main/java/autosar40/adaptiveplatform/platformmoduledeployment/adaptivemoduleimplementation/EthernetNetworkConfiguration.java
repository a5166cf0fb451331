// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation;

import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import java.net.Inet4Address;

public interface EthernetNetworkConfiguration extends NetworkConfiguration {
    EthernetCommunicationConnector getCommunicationConnector();
    Inet4Address getIpv4MulticastIpAddress();
    boolean isSetIpv4MulticastIpAddress();
    Long getTcpPort();
    boolean isSetTcpPort();
    Long getUdpPort();
    boolean isSetUdpPort();
}
