// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.signalbasedcommunication;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface AbstractSignalBasedToISignalTriggeringMapping extends Identifiable {
}
