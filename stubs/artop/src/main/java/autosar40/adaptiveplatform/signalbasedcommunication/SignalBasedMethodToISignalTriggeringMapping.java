// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.signalbasedcommunication;

import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTriggering;

public interface SignalBasedMethodToISignalTriggeringMapping extends AbstractSignalBasedToISignalTriggeringMapping {
    ISignalTriggering getCallSignalTriggering();
    ClientServerOperation getMethod();
    ISignalTriggering getReturnSignalTriggering();
}
