// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ttcan.ttcancommunication;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

/**
 * Literals is empty here, unlike Artop's, which names each class.
 */
public interface TtcancommunicationPackage extends EPackage {
    String eNAME = "ttcancommunication";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibex4ttcan/ttcancommunication";

    String eNS_PREFIX = "ttcancommunication";

    TtcancommunicationPackage eINSTANCE = (TtcancommunicationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
