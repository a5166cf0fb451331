// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

import autosar40.adaptiveplatform.machinemanifest.ServiceDiscoveryConfiguration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;

public interface DdsServiceDiscovery extends ServiceDiscoveryConfiguration {
    NetworkEndpoint getMulticastSdIpAddress();
}
