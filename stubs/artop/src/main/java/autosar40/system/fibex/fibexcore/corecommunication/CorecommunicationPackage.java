// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface CorecommunicationPackage extends EPackage {
    String eNAME = "corecommunication";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibexcore/corecommunication";

    String eNS_PREFIX = "corecommunication";

    CorecommunicationPackage eINSTANCE = (CorecommunicationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
