// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.securecommunication.SecOcCryptoServiceMapping;
import org.eclipse.emf.common.util.EList;

public interface PduTriggering extends Identifiable {
    EList<IPduPort> getIPduPorts();
    Pdu getIPdu();
    SecOcCryptoServiceMapping getSecOcCryptoMapping();
}
