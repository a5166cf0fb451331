// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface NetworkEndpoint extends Identifiable {
    EthernetPhysicalChannel getEthernetPhysicalChannel();
    EList<NetworkEndpointAddress> getNetworkEndpointAddress();
    Long getPriority();
    void setPriority(Long value);
    boolean isSetPriority();
    void unsetPriority();
}
