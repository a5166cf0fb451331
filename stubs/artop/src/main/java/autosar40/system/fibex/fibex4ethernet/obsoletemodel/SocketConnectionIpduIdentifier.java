// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.obsoletemodel;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;

public interface SocketConnectionIpduIdentifier extends ARObject {
    PduTriggering getPduTriggering();
}
