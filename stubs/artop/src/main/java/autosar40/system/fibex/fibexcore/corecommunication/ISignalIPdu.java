// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import org.eclipse.emf.common.util.EList;

public interface ISignalIPdu extends Pdu {
    EList<ISignalToIPduMapping> getISignalToPduMappings();
}
