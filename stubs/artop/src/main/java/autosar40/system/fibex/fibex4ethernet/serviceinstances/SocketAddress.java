// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.serviceinstances;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.ApplicationEndpoint;

public interface SocketAddress extends Identifiable {
    ApplicationEndpoint getApplicationEndpoint();
}
