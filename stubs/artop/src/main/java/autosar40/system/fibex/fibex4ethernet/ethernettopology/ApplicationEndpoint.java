// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface ApplicationEndpoint extends Identifiable {
    NetworkEndpoint getNetworkEndpoint();
    TransportProtocolConfiguration getTpConfiguration();
    void setTpConfiguration(TransportProtocolConfiguration value);
}
