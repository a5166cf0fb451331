// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology;

import autosar40.system.fibex.fibex4ethernet.serviceinstances.SoAdConfig;
import autosar40.system.fibex.fibexcore.coretopology.PhysicalChannel;
import org.eclipse.emf.common.util.EList;

public interface EthernetPhysicalChannel extends PhysicalChannel {
    EList<NetworkEndpoint> getNetworkEndpoints();
    SoAdConfig getSoAdConfig();
}
