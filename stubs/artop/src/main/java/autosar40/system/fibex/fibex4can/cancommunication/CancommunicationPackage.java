// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4can.cancommunication;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface CancommunicationPackage extends EPackage {
    String eNAME = "cancommunication";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibex4can/cancommunication";

    String eNS_PREFIX = "cancommunication";

    CancommunicationPackage eINSTANCE = (CancommunicationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
