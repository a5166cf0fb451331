// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface ISignalTriggering extends Identifiable {
    EList<ISignalPort> getISignalPorts();
    ISignal getISignal();
}
