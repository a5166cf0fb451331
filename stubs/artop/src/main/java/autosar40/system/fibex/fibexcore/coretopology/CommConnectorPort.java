// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.coretopology;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibexcore.corecommunication.CommunicationDirectionType;

public interface CommConnectorPort extends Identifiable {
    CommunicationDirectionType getCommunicationDirection();
}
