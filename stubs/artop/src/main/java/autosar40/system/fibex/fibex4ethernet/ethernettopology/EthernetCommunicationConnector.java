// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology;

import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import java.math.BigInteger;

public interface EthernetCommunicationConnector extends CommunicationConnector {
    BigInteger getPncFilterDataMask();
    boolean isSetPncFilterDataMask();
    NetworkEndpoint getUnicastNetworkEndpoint();
}
